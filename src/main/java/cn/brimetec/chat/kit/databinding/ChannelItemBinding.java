/*
 * Binds the channel_item layout, exposing a name TextView, a portrait ImageView and an
 * unread-count TextView from a LinearLayout root. bind checks the three ids in that order and
 * throws with the first one it cannot find, so a returned binding always holds three non-null
 * views.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

/**
 * Each instance belongs to one inflated item; its fields point at the views found at bind time and
 * are never reassigned.
 */
public final class ChannelItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView channelNameTextView;

  @NonNull
  public final ImageView portraitImageView;

  @NonNull
  public final TextView unreadCountTextView;

  private ChannelItemBinding(@NonNull LinearLayout rootView, @NonNull TextView channelNameTextView,
      @NonNull ImageView portraitImageView, @NonNull TextView unreadCountTextView) {
    this.rootView = rootView;
    this.channelNameTextView = channelNameTextView;
    this.portraitImageView = portraitImageView;
    this.unreadCountTextView = unreadCountTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters that match
    // parent's type. parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.channel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each failed lookup jumps past the constructor call, with id set to that view's id.
    missingId: {
      id = R.id.channelNameTextView;
      TextView channelNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (channelNameTextView == null) {
        break missingId;
      }

      id = R.id.portraitImageView;
      ImageView portraitImageView = ViewBindings.findChildViewById(rootView, id);
      if (portraitImageView == null) {
        break missingId;
      }

      id = R.id.unreadCountTextView;
      TextView unreadCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (unreadCountTextView == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes the layout's root type; a different root throws
      // ClassCastException.
      return new ChannelItemBinding((LinearLayout) rootView, channelNameTextView, portraitImageView,
          unreadCountTextView);
    }
    // The resolved resource name is appended to the message, naming the view that stopped the
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
