/*
 * Binds the av_conference_participant_grid_item layout to typed fields under a RelativeLayout
 * root. The fields are a MicImageView, a portrait ImageView, a user name TextView and a video
 * state ImageView. inflate creates the tree and passes the root to bind. bind looks up the four
 * views in a fixed order and calls the private constructor only when all four are found. Otherwise
 * it throws a NullPointerException naming the first id it could not find.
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
import cn.brimetec.chat.kit.voip.conference.MicImageView;

public final class AvConferenceParticipantGridItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as MicImageView, so callers use that class's own methods on it without a cast.
   */
  @NonNull
  public final MicImageView micImageView;

  @NonNull
  public final ImageView portraitImageView;

  @NonNull
  public final TextView userNameTextView;

  @NonNull
  public final ImageView videoStateImageView;

  private AvConferenceParticipantGridItemBinding(@NonNull RelativeLayout rootView,
      @NonNull MicImageView micImageView, @NonNull ImageView portraitImageView,
      @NonNull TextView userNameTextView, @NonNull ImageView videoStateImageView) {
    this.rootView = rootView;
    this.micImageView = micImageView;
    this.portraitImageView = portraitImageView;
    this.userNameTextView = userNameTextView;
    this.videoStateImageView = videoStateImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvConferenceParticipantGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false produce a detached root without parent-made layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvConferenceParticipantGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching is done below so bind gets the inflated
    // RelativeLayout.
    View root = inflater.inflate(R.layout.av_conference_participant_grid_item, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvConferenceParticipantGridItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The lookup order is mic, portrait, user name, video state. If only videoStateImageView is
    // missing, the first three lookups succeed and the exception names videoStateImageView.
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

      id = R.id.videoStateImageView;
      ImageView videoStateImageView = ViewBindings.findChildViewById(rootView, id);
      if (videoStateImageView == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout for this cast.
      return new AvConferenceParticipantGridItemBinding((RelativeLayout) rootView, micImageView,
          portraitImageView, userNameTextView, videoStateImageView);
    }
    // The name of the failed id is produced in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
