/*
 * Binds the channel_info_activity layout, exposing two TextViews, a Button and an ImageView under
 * a LinearLayout root as final fields. inflate builds the tree and passes its root to bind. bind
 * resolves all four children in declaration order and returns the binding only when every one is
 * found; otherwise it throws with the first missing id. The fields are fixed at construction, so
 * one instance serves one inflated tree.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class ChannelInfoActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView channelDescTextView;

  @NonNull
  public final TextView channelNameTextView;

  @NonNull
  public final Button followChannelButton;

  @NonNull
  public final ImageView portraitImageView;

  private ChannelInfoActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView channelDescTextView, @NonNull TextView channelNameTextView,
      @NonNull Button followChannelButton, @NonNull ImageView portraitImageView) {
    this.rootView = rootView;
    this.channelDescTextView = channelDescTextView;
    this.channelNameTextView = channelNameTextView;
    this.followChannelButton = followChannelButton;
    this.portraitImageView = portraitImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, leaving the caller to add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced off here, so the layout root, not parent, comes back; bind depends on
    // receiving that root.
    View root = inflater.inflate(R.layout.channel_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelInfoActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If, say, followChannelButton is absent, the two TextViews are found and the third lookup
    // fails. id still holds R.id.followChannelButton when control leaves the block.
    missingId: {
      id = R.id.channelDescTextView;
      TextView channelDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (channelDescTextView == null) {
        break missingId;
      }

      id = R.id.channelNameTextView;
      TextView channelNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (channelNameTextView == null) {
        break missingId;
      }

      id = R.id.followChannelButton;
      Button followChannelButton = ViewBindings.findChildViewById(rootView, id);
      if (followChannelButton == null) {
        break missingId;
      }

      id = R.id.portraitImageView;
      ImageView portraitImageView = ViewBindings.findChildViewById(rootView, id);
      if (portraitImageView == null) {
        break missingId;
      }

      return new ChannelInfoActivityBinding((LinearLayout) rootView, channelDescTextView,
          channelNameTextView, followChannelButton, portraitImageView);
    }
    // Runs only after a break, so id is always the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
