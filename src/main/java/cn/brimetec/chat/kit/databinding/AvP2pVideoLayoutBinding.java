/*
 * Wraps the view tree of the av_p2p_video_layout resource in one object whose final fields point
 * at its named children, so callers reach each view without repeated lookups. Both inflate
 * overloads end in bind. bind finds every required child under the root in a fixed order, wraps
 * three of them in nested bindings of their own, and only then builds the instance through the
 * private constructor. If any lookup fails, bind throws instead of returning a partly filled
 * object, so every field is non-null once an instance exists.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class AvP2pVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AvP2pVideoConnectedActionBinding connectedActionContainer;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final FrameLayout fullscreenVideoView;

  @NonNull
  public final AvP2pVideoIncomingActionBinding incomingActionContainer;

  @NonNull
  public final LinearLayout inviteeInfoContainer;

  @NonNull
  public final ImageView minimizeImageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final AvP2pVideoOutgoingActionBinding outgoingActionContainer;

  @NonNull
  public final FrameLayout pipVideoView;

  @NonNull
  public final ImageView portraitImageView;

  /**
   * Private so that instances only come from bind, which has already checked every argument; the
   * constructor just stores them.
   */
  private AvP2pVideoLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AvP2pVideoConnectedActionBinding connectedActionContainer,
      @NonNull TextView descTextView, @NonNull FrameLayout fullscreenVideoView,
      @NonNull AvP2pVideoIncomingActionBinding incomingActionContainer,
      @NonNull LinearLayout inviteeInfoContainer, @NonNull ImageView minimizeImageView,
      @NonNull TextView nameTextView,
      @NonNull AvP2pVideoOutgoingActionBinding outgoingActionContainer,
      @NonNull FrameLayout pipVideoView, @NonNull ImageView portraitImageView) {
    this.rootView = rootView;
    this.connectedActionContainer = connectedActionContainer;
    this.descTextView = descTextView;
    this.fullscreenVideoView = fullscreenVideoView;
    this.incomingActionContainer = incomingActionContainer;
    this.inviteeInfoContainer = inviteeInfoContainer;
    this.minimizeImageView = minimizeImageView;
    this.nameTextView = nameTextView;
    this.outgoingActionContainer = outgoingActionContainer;
    this.pipVideoView = pipVideoView;
    this.portraitImageView = portraitImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvP2pVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout_ attributes have nothing to resolve against, and
    // the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvP2pVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than the parent, while the
    // parent still supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.av_p2p_video_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null in that case or this
      // call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvP2pVideoLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id kept for the error message.
    int id;
    // Lookups run in this order and stop at the first miss, so the error names the earliest absent
    // view; with only descTextView absent, id still holds R.id.descTextView when the block is
    // left.
    missingId: {
      id = R.id.connectedActionContainer;
      View connectedActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectedActionContainer == null) {
        break missingId;
      }
      // If a view inside the nested layout is absent, this bind throws with the nested id before
      // any later view here is looked up.
      AvP2pVideoConnectedActionBinding connectedActionContainerBinding = AvP2pVideoConnectedActionBinding.bind(connectedActionContainer);

      id = R.id.descTextView;
      TextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.fullscreen_video_view;
      FrameLayout fullscreenVideoView = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenVideoView == null) {
        break missingId;
      }

      id = R.id.incomingActionContainer;
      View incomingActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (incomingActionContainer == null) {
        break missingId;
      }
      AvP2pVideoIncomingActionBinding incomingActionContainerBinding = AvP2pVideoIncomingActionBinding.bind(incomingActionContainer);

      id = R.id.inviteeInfoContainer;
      LinearLayout inviteeInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (inviteeInfoContainer == null) {
        break missingId;
      }

      id = R.id.minimizeImageView;
      ImageView minimizeImageView = ViewBindings.findChildViewById(rootView, id);
      if (minimizeImageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.outgoingActionContainer;
      View outgoingActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (outgoingActionContainer == null) {
        break missingId;
      }
      AvP2pVideoOutgoingActionBinding outgoingActionContainerBinding = AvP2pVideoOutgoingActionBinding.bind(outgoingActionContainer);

      id = R.id.pip_video_view;
      FrameLayout pipVideoView = ViewBindings.findChildViewById(rootView, id);
      if (pipVideoView == null) {
        break missingId;
      }

      id = R.id.portraitImageView;
      ImageView portraitImageView = ViewBindings.findChildViewById(rootView, id);
      if (portraitImageView == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new AvP2pVideoLayoutBinding((FrameLayout) rootView, connectedActionContainerBinding,
          descTextView, fullscreenVideoView, incomingActionContainerBinding,
          inviteeInfoContainer, minimizeImageView, nameTextView, outgoingActionContainerBinding,
          pipVideoView, portraitImageView);
    }
    // getResourceName turns the numeric id into its package:type/entry form, one ending in
    // id/descTextView for example, so the message names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
