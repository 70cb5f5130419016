/*
 * Binds the moment_message_item layout, a RelativeLayout with seven required children. They cover
 * sender portrait, sender name, message content, time, a content container and a feed image and
 * text. The inflate overloads build the tree and pass the root to bind. bind looks the seven
 * children up by id in the order of its steps and builds the binding only when every one is found.
 * Otherwise it throws with the resource name of the first id that has no view. getRoot returns the
 * same RelativeLayout that bind cast, so all fields share that one tree.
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

public final class MomentMessageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLinearLayout;

  @NonNull
  public final ImageView feedDescImageView;

  @NonNull
  public final TextView feedDescTextView;

  @NonNull
  public final TextView messageContentTextView;

  @NonNull
  public final TextView messageSenderNameTextView;

  @NonNull
  public final ImageView messageSenderPortraitImageView;

  @NonNull
  public final TextView messageTimeTextView;

  /**
   * Private, so bindings come only through bind, after every argument has been found.
   */
  private MomentMessageItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLinearLayout, @NonNull ImageView feedDescImageView,
      @NonNull TextView feedDescTextView, @NonNull TextView messageContentTextView,
      @NonNull TextView messageSenderNameTextView,
      @NonNull ImageView messageSenderPortraitImageView, @NonNull TextView messageTimeTextView) {
    this.rootView = rootView;
    this.contentLinearLayout = contentLinearLayout;
    this.feedDescImageView = feedDescImageView;
    this.feedDescTextView = feedDescTextView;
    this.messageContentTextView = messageContentTextView;
    this.messageSenderNameTextView = messageSenderNameTextView;
    this.messageSenderPortraitImageView = messageSenderPortraitImageView;
    this.messageTimeTextView = messageTimeTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the RelativeLayout root instead of the parent. The
    // root is added by hand only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.moment_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentMessageItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups start with contentLinearLayout. Because id is set before each search, the first
      // failure ends the block with that id still stored.
      id = R.id.contentLinearLayout;
      LinearLayout contentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLinearLayout == null) {
        break missingId;
      }

      // feedDescImageView and feedDescTextView are both required, so the layout must contain both
      // even if the item shows only one of them.
      id = R.id.feedDescImageView;
      ImageView feedDescImageView = ViewBindings.findChildViewById(rootView, id);
      if (feedDescImageView == null) {
        break missingId;
      }

      id = R.id.feedDescTextView;
      TextView feedDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedDescTextView == null) {
        break missingId;
      }

      id = R.id.messageContentTextView;
      TextView messageContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageContentTextView == null) {
        break missingId;
      }

      id = R.id.messageSenderNameTextView;
      TextView messageSenderNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageSenderNameTextView == null) {
        break missingId;
      }

      id = R.id.messageSenderPortraitImageView;
      // A view with this id that is not an ImageView throws ClassCastException at this assignment
      // instead of the missing-view error.
      ImageView messageSenderPortraitImageView = ViewBindings.findChildViewById(rootView, id);
      if (messageSenderPortraitImageView == null) {
        break missingId;
      }

      id = R.id.messageTimeTextView;
      TextView messageTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTimeTextView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root must be a RelativeLayout or this
      // cast throws.
      return new MomentMessageItemBinding((RelativeLayout) rootView, contentLinearLayout,
          feedDescImageView, feedDescTextView, messageContentTextView, messageSenderNameTextView,
          messageSenderPortraitImageView, messageTimeTextView);
    }
    // If only messageTimeTextView is absent, the six earlier lookups pass and id holds
    // R.id.messageTimeTextView, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
