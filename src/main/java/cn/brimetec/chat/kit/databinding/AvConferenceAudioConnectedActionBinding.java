/*
 * Wraps the av_conference_audio_connected_action layout: a LinearLayout root whose nine required
 * children are exposed as final fields, grouped as image and container pairs plus one text view.
 * The inflate overloads produce the view tree and pass it to bind. bind walks the nine IDs in a
 * fixed order and constructs the object only after every lookup succeeds. A missing ID stops the
 * walk at once and becomes a NullPointerException naming that ID, so no instance ever holds a null
 * field.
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

public final class AvConferenceAudioConnectedActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView hangupImageView;

  @NonNull
  public final LinearLayout hangupView;

  @NonNull
  public final ImageView manageParticipantImageView;

  @NonNull
  public final TextView manageParticipantTextView;

  @NonNull
  public final LinearLayout manageParticipantView;

  @NonNull
  public final ImageView muteImageView;

  @NonNull
  public final LinearLayout muteView;

  @NonNull
  public final ImageView speakerImageView;

  @NonNull
  public final LinearLayout speakerView;

  /**
   * Private, so every instance comes from bind after validation. It only assigns the references it
   * receives.
   */
  private AvConferenceAudioConnectedActionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView hangupImageView, @NonNull LinearLayout hangupView,
      @NonNull ImageView manageParticipantImageView, @NonNull TextView manageParticipantTextView,
      @NonNull LinearLayout manageParticipantView, @NonNull ImageView muteImageView,
      @NonNull LinearLayout muteView, @NonNull ImageView speakerImageView,
      @NonNull LinearLayout speakerView) {
    this.rootView = rootView;
    this.hangupImageView = hangupImageView;
    this.hangupView = hangupView;
    this.manageParticipantImageView = manageParticipantImageView;
    this.manageParticipantTextView = manageParticipantTextView;
    this.manageParticipantView = manageParticipantView;
    this.muteImageView = muteImageView;
    this.muteView = muteView;
    this.speakerImageView = speakerImageView;
    this.speakerView = speakerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvConferenceAudioConnectedActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-based layout parameters. The caller must place
    // getRoot into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvConferenceAudioConnectedActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it only shapes the root's layout
    // parameters. The binding performs any attach itself.
    View root = inflater.inflate(R.layout.av_conference_audio_connected_action, parent, false);
    // Requires a non-null parent when true, or addView on null throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvConferenceAudioConnectedActionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported.
    int id;
    // Each failed lookup breaks here to the shared error path. id always holds the ID of the
    // lookup that just ran.
    missingId: {
      id = R.id.hangupImageView;
      ImageView hangupImageView = ViewBindings.findChildViewById(rootView, id);
      if (hangupImageView == null) {
        break missingId;
      }

      id = R.id.hangupView;
      LinearLayout hangupView = ViewBindings.findChildViewById(rootView, id);
      if (hangupView == null) {
        break missingId;
      }

      id = R.id.manageParticipantImageView;
      ImageView manageParticipantImageView = ViewBindings.findChildViewById(rootView, id);
      if (manageParticipantImageView == null) {
        break missingId;
      }

      id = R.id.manageParticipantTextView;
      TextView manageParticipantTextView = ViewBindings.findChildViewById(rootView, id);
      if (manageParticipantTextView == null) {
        break missingId;
      }

      id = R.id.manageParticipantView;
      LinearLayout manageParticipantView = ViewBindings.findChildViewById(rootView, id);
      if (manageParticipantView == null) {
        break missingId;
      }

      // muteImageView is the sixth check, so it is reported only if the five earlier IDs were all
      // found. For example, if hangupView and muteImageView are both absent, hangupView is named
      // instead.
      id = R.id.muteImageView;
      ImageView muteImageView = ViewBindings.findChildViewById(rootView, id);
      if (muteImageView == null) {
        break missingId;
      }

      id = R.id.muteView;
      LinearLayout muteView = ViewBindings.findChildViewById(rootView, id);
      if (muteView == null) {
        break missingId;
      }

      id = R.id.speakerImageView;
      ImageView speakerImageView = ViewBindings.findChildViewById(rootView, id);
      if (speakerImageView == null) {
        break missingId;
      }

      id = R.id.speakerView;
      LinearLayout speakerView = ViewBindings.findChildViewById(rootView, id);
      if (speakerView == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root must be a LinearLayout or this cast
      // throws a ClassCastException.
      return new AvConferenceAudioConnectedActionBinding((LinearLayout) rootView, hangupImageView,
          hangupView, manageParticipantImageView, manageParticipantTextView, manageParticipantView,
          muteImageView, muteView, speakerImageView, speakerView);
    }
    // Converts the stored integer ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
