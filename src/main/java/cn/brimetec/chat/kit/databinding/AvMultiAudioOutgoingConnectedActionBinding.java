/*
 * Gives typed access to the views of av_multi_audio_outgoing_connected_action: a duration TextView
 * and hangup, mute and speaker ImageViews beneath a LinearLayout root. inflate builds the tree and
 * calls bind, which requires all four children and stops at the first missing one with a
 * NullPointerException naming it.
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

public final class AvMultiAudioOutgoingConnectedActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView durationTextView;

  @NonNull
  public final ImageView hangupImageView;

  @NonNull
  public final ImageView muteImageView;

  @NonNull
  public final ImageView speakerImageView;

  private AvMultiAudioOutgoingConnectedActionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView durationTextView, @NonNull ImageView hangupImageView,
      @NonNull ImageView muteImageView, @NonNull ImageView speakerImageView) {
    this.rootView = rootView;
    this.durationTextView = durationTextView;
    this.hangupImageView = hangupImageView;
    this.muteImageView = muteImageView;
    this.speakerImageView = speakerImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvMultiAudioOutgoingConnectedActionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvMultiAudioOutgoingConnectedActionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below rather than by the inflater; it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.av_multi_audio_outgoing_connected_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvMultiAudioOutgoingConnectedActionBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so that on break it names the missing view; if muteImageView is
    // absent, speakerImageView is not searched and the message reports muteImageView's id.
    missingId: {
      id = R.id.durationTextView;
      TextView durationTextView = ViewBindings.findChildViewById(rootView, id);
      if (durationTextView == null) {
        break missingId;
      }

      id = R.id.hangupImageView;
      ImageView hangupImageView = ViewBindings.findChildViewById(rootView, id);
      if (hangupImageView == null) {
        break missingId;
      }

      id = R.id.muteImageView;
      ImageView muteImageView = ViewBindings.findChildViewById(rootView, id);
      if (muteImageView == null) {
        break missingId;
      }

      id = R.id.speakerImageView;
      ImageView speakerImageView = ViewBindings.findChildViewById(rootView, id);
      if (speakerImageView == null) {
        break missingId;
      }

      // The LinearLayout cast is unchecked and throws ClassCastException for any other root.
      return new AvMultiAudioOutgoingConnectedActionBinding((LinearLayout) rootView,
          durationTextView, hangupImageView, muteImageView, speakerImageView);
    }
    // The resource name, not the raw integer, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
