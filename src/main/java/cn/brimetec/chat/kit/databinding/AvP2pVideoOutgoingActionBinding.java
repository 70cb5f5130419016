/*
 * Binds the av_p2p_video_outgoing_action layout, whose root must be a LinearLayout holding two
 * ImageViews found by id. The layout can be inflated on its own through inflate, or an already
 * inflated container can be passed to bind, as AvP2pVideoLayoutBinding does. Either way bind
 * checks both views before building the object and throws if one is absent.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class AvP2pVideoOutgoingActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView outgoingAudioOnlyImageView;

  @NonNull
  public final ImageView outgoingHangupImageView;

  private AvP2pVideoOutgoingActionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView outgoingAudioOnlyImageView, @NonNull ImageView outgoingHangupImageView) {
    this.rootView = rootView;
    this.outgoingAudioOnlyImageView = outgoingAudioOnlyImageView;
    this.outgoingHangupImageView = outgoingHangupImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvP2pVideoOutgoingActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvP2pVideoOutgoingActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets its layout params shape the root, and the return
    // value stays the inflated root that bind needs.
    View root = inflater.inflate(R.layout.av_p2p_video_outgoing_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvP2pVideoOutgoingActionBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Checked first, so if both views are absent the message names outgoingAudioOnlyImageView.
      id = R.id.outgoingAudioOnlyImageView;
      ImageView outgoingAudioOnlyImageView = ViewBindings.findChildViewById(rootView, id);
      if (outgoingAudioOnlyImageView == null) {
        break missingId;
      }

      id = R.id.outgoingHangupImageView;
      ImageView outgoingHangupImageView = ViewBindings.findChildViewById(rootView, id);
      if (outgoingHangupImageView == null) {
        break missingId;
      }

      // When reached from AvP2pVideoLayoutBinding, rootView is the container found there, so that
      // container must be a LinearLayout or this cast throws ClassCastException.
      return new AvP2pVideoOutgoingActionBinding((LinearLayout) rootView,
          outgoingAudioOnlyImageView, outgoingHangupImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
