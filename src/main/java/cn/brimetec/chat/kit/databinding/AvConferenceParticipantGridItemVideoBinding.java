/*
 * Binds the av_conference_participant_grid_item_video layout to typed fields under a
 * RelativeLayout root. It holds the same four views as the plain participant grid item, looked up
 * by the same id constants, plus a ZoomableFrameLayout called videoContainer. inflate builds the
 * tree and hands it to bind. bind checks all five views before calling the private constructor, so
 * every field is non-null; the first missing view becomes a NullPointerException naming its id.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.voip.ZoomableFrameLayout;
import cn.brimetec.chat.kit.voip.conference.MicImageView;

public final class AvConferenceParticipantGridItemVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MicImageView micImageView;

  @NonNull
  public final ImageView portraitImageView;

  @NonNull
  public final TextView userNameTextView;

  /**
   * Typed as ZoomableFrameLayout, so callers get that class's own methods without casting.
   */
  @NonNull
  public final ZoomableFrameLayout videoContainer;

  @NonNull
  public final ImageView videoStateImageView;

  private AvConferenceParticipantGridItemVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull MicImageView micImageView, @NonNull ImageView portraitImageView,
      @NonNull TextView userNameTextView, @NonNull ZoomableFrameLayout videoContainer,
      @NonNull ImageView videoStateImageView) {
    this.rootView = rootView;
    this.micImageView = micImageView;
    this.portraitImageView = portraitImageView;
    this.userNameTextView = userNameTextView;
    this.videoContainer = videoContainer;
    this.videoStateImageView = videoStateImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvConferenceParticipantGridItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false produce a detached root with no parent-made layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvConferenceParticipantGridItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent, if any, only sets the root's layout params, and
    // bind receives the inflated root itself.
    View root = inflater.inflate(R.layout.av_conference_participant_grid_item_video, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvConferenceParticipantGridItemVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // videoContainer is the fourth of five lookups. A layout that lacks it still passes the mic,
    // portrait and name checks, then reports videoContainer, and videoStateImageView is never
    // searched.
    missingId: {
      id = R.id.micImageView;
      MicImageView micImageView = ViewBindings.findChildViewById(rootView, id);
      if (micImageView == null) {
        break missingId;
      }

      id = R.id.portraitImageView;
      ImageView portraitImageView = ViewBindings.findChildViewById(rootView, id);
      if (portraitImageView == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      ZoomableFrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.videoStateImageView;
      ImageView videoStateImageView = ViewBindings.findChildViewById(rootView, id);
      if (videoStateImageView == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new AvConferenceParticipantGridItemVideoBinding((RelativeLayout) rootView,
          micImageView, portraitImageView, userNameTextView, videoContainer, videoStateImageView);
    }
    // The id left in id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
