/*
 * Binds the circle_host_header layout, a RelativeLayout root carrying seven views: two
 * LinearLayouts, three ImageViews and two TextViews. inflate builds the tree detached from parent
 * and hands it to bind. bind resolves the seven ids in a fixed order, stops at the first one
 * missing and throws with its name. A returned binding therefore holds every view, and its root is
 * typed RelativeLayout rather than LinearLayout.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class CircleHostHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout emptyFeedLayout;

  /**
   * The friend_avatar, friend_wall_pic, host_id and message_avatar ids become camel-case fields.
   * emptyFeedLayout and the two unread-count views keep their id names unchanged.
   */
  @NonNull
  public final ImageView friendAvatar;

  @NonNull
  public final ImageView friendWallPic;

  @NonNull
  public final TextView hostId;

  @NonNull
  public final ImageView messageAvatar;

  @NonNull
  public final LinearLayout unreadFeedMessageCountLinearLayout;

  @NonNull
  public final TextView unreadFeedMessageCountTextView;

  private CircleHostHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout emptyFeedLayout, @NonNull ImageView friendAvatar,
      @NonNull ImageView friendWallPic, @NonNull TextView hostId,
      @NonNull ImageView messageAvatar,
      @NonNull LinearLayout unreadFeedMessageCountLinearLayout,
      @NonNull TextView unreadFeedMessageCountTextView) {
    this.rootView = rootView;
    this.emptyFeedLayout = emptyFeedLayout;
    this.friendAvatar = friendAvatar;
    this.friendWallPic = friendWallPic;
    this.hostId = hostId;
    this.messageAvatar = messageAvatar;
    this.unreadFeedMessageCountLinearLayout = unreadFeedMessageCountLinearLayout;
    this.unreadFeedMessageCountTextView = unreadFeedMessageCountTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleHostHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleHostHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it sets the layout parameters for the RelativeLayout root. Attachment
    // is left to the next step so that bind gets the root itself.
    View root = inflater.inflate(R.layout.circle_host_header, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; calling inflate with attachToParent true and no parent fails
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleHostHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Order matters only for the error. With both friend_avatar and host_id absent, the break
    // comes at friend_avatar and the message names that one.
    missingId: {
      id = R.id.emptyFeedLayout;
      LinearLayout emptyFeedLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyFeedLayout == null) {
        break missingId;
      }

      id = R.id.friend_avatar;
      ImageView friendAvatar = ViewBindings.findChildViewById(rootView, id);
      if (friendAvatar == null) {
        break missingId;
      }

      id = R.id.friend_wall_pic;
      ImageView friendWallPic = ViewBindings.findChildViewById(rootView, id);
      if (friendWallPic == null) {
        break missingId;
      }

      id = R.id.host_id;
      TextView hostId = ViewBindings.findChildViewById(rootView, id);
      if (hostId == null) {
        break missingId;
      }

      id = R.id.message_avatar;
      ImageView messageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (messageAvatar == null) {
        break missingId;
      }

      id = R.id.unreadFeedMessageCountLinearLayout;
      LinearLayout unreadFeedMessageCountLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (unreadFeedMessageCountLinearLayout == null) {
        break missingId;
      }

      id = R.id.unreadFeedMessageCountTextView;
      TextView unreadFeedMessageCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (unreadFeedMessageCountTextView == null) {
        break missingId;
      }

      // The cast to RelativeLayout matches getRoot's return type. A different root type throws
      // ClassCastException after all seven lookups succeed.
      return new CircleHostHeaderBinding((RelativeLayout) rootView, emptyFeedLayout, friendAvatar,
          friendWallPic, hostId, messageAvatar, unreadFeedMessageCountLinearLayout,
          unreadFeedMessageCountTextView);
    }
    // Reached only by a break, so id holds the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
