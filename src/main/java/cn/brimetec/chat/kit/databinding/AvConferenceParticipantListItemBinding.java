/*
 * Gives typed access to the views of one row built from av_conference_participant_list_item: three
 * image views and two text views beneath a LinearLayout root. inflate builds the row and delegates
 * to bind, which must find all five children by id before it constructs the binding. The first
 * child absent stops the lookups and raises a NullPointerException naming its resource.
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

public final class AvConferenceParticipantListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView audioImageView;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ImageView portraitImageView;

  @NonNull
  public final ImageView videoImageView;

  private AvConferenceParticipantListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView audioImageView, @NonNull TextView descTextView,
      @NonNull TextView nameTextView, @NonNull ImageView portraitImageView,
      @NonNull ImageView videoImageView) {
    this.rootView = rootView;
    this.audioImageView = audioImageView;
    this.descTextView = descTextView;
    this.nameTextView = nameTextView;
    this.portraitImageView = portraitImageView;
    this.videoImageView = videoImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvConferenceParticipantListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no LayoutParams for the root, so its layout_
    // attributes from the XML are not kept.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvConferenceParticipantListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied here rather than by the inflater, so the view is inflated with
    // parent-derived layout params either way and added only on request.
    View root = inflater.inflate(R.layout.av_conference_participant_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvConferenceParticipantListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and the first missing view ends them; id keeps that view's
    // resource id, so with portraitImageView absent the thrown message names portraitImageView and
    // videoImageView is never searched.
    missingId: {
      id = R.id.audioImageView;
      ImageView audioImageView = ViewBindings.findChildViewById(rootView, id);
      if (audioImageView == null) {
        break missingId;
      }

      id = R.id.descTextView;
      TextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.portraitImageView;
      ImageView portraitImageView = ViewBindings.findChildViewById(rootView, id);
      if (portraitImageView == null) {
        break missingId;
      }

      id = R.id.videoImageView;
      ImageView videoImageView = ViewBindings.findChildViewById(rootView, id);
      if (videoImageView == null) {
        break missingId;
      }

      // rootView is cast without a check, so binding a view that is not a LinearLayout throws
      // ClassCastException.
      return new AvConferenceParticipantListItemBinding((LinearLayout) rootView, audioImageView,
          descTextView, nameTextView, portraitImageView, videoImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
