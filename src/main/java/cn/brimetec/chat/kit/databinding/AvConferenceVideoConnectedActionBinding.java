/*
 * Gives typed access to the views of av_conference_video_connected_action, which has a
 * LinearLayout root. Mute, video, share-screen and manage-participant each appear as a
 * LinearLayout plus an ImageView, bound as separate fields. Beside them are a hangup ImageView, a
 * manage-participant TextView and a more-action LinearLayout. inflate hands the new tree to bind,
 * which requires all eleven children, checks them in a fixed order and throws a
 * NullPointerException naming the first one absent. Only when all eleven are found does bind call
 * the private constructor.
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

public final class AvConferenceVideoConnectedActionBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as LinearLayout instead of ViewBinding's plain
   * View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView hangupImageView;

  @NonNull
  public final ImageView manageParticipantImageView;

  @NonNull
  public final TextView manageParticipantTextView;

  @NonNull
  public final LinearLayout manageParticipantView;

  @NonNull
  public final LinearLayout moreActionLinearLayout;

  @NonNull
  public final ImageView muteImageView;

  @NonNull
  public final LinearLayout muteView;

  @NonNull
  public final ImageView shareScreenImageView;

  @NonNull
  public final LinearLayout shareScreenView;

  @NonNull
  public final ImageView videoImageView;

  @NonNull
  public final LinearLayout videoView;

  private AvConferenceVideoConnectedActionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView hangupImageView, @NonNull ImageView manageParticipantImageView,
      @NonNull TextView manageParticipantTextView,
      @NonNull LinearLayout manageParticipantView,
      @NonNull LinearLayout moreActionLinearLayout, @NonNull ImageView muteImageView,
      @NonNull LinearLayout muteView, @NonNull ImageView shareScreenImageView,
      @NonNull LinearLayout shareScreenView, @NonNull ImageView videoImageView,
      @NonNull LinearLayout videoView) {
    this.rootView = rootView;
    this.hangupImageView = hangupImageView;
    this.manageParticipantImageView = manageParticipantImageView;
    this.manageParticipantTextView = manageParticipantTextView;
    this.manageParticipantView = manageParticipantView;
    this.moreActionLinearLayout = moreActionLinearLayout;
    this.muteImageView = muteImageView;
    this.muteView = muteView;
    this.shareScreenImageView = shareScreenImageView;
    this.shareScreenView = shareScreenView;
    this.videoImageView = videoImageView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvConferenceVideoConnectedActionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a container: the root gets no parent-derived layout params
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvConferenceVideoConnectedActionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives the root layout params of parent's kind while
    // deferring the add; the add below throws NullPointerException if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.av_conference_video_connected_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvConferenceVideoConnectedActionBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so a break leaves it on the missing view; with
    // muteView absent, for example, the lookups of shareScreenImageView, shareScreenView,
    // videoImageView and videoView never run and the message names muteView's id.
    missingId: {
      id = R.id.hangupImageView;
      // ViewBindings.findChildViewById searches the views beneath rootView by id and returns null
      // instead of throwing when none matches.
      ImageView hangupImageView = ViewBindings.findChildViewById(rootView, id);
      if (hangupImageView == null) {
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

      id = R.id.moreActionLinearLayout;
      LinearLayout moreActionLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreActionLinearLayout == null) {
        break missingId;
      }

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

      id = R.id.shareScreenImageView;
      ImageView shareScreenImageView = ViewBindings.findChildViewById(rootView, id);
      if (shareScreenImageView == null) {
        break missingId;
      }

      id = R.id.shareScreenView;
      LinearLayout shareScreenView = ViewBindings.findChildViewById(rootView, id);
      if (shareScreenView == null) {
        break missingId;
      }

      id = R.id.videoImageView;
      ImageView videoImageView = ViewBindings.findChildViewById(rootView, id);
      if (videoImageView == null) {
        break missingId;
      }

      id = R.id.videoView;
      LinearLayout videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the LinearLayout cast is unchecked and fails
      // with ClassCastException on another root type.
      return new AvConferenceVideoConnectedActionBinding((LinearLayout) rootView, hangupImageView,
          manageParticipantImageView, manageParticipantTextView, manageParticipantView,
          moreActionLinearLayout, muteImageView, muteView, shareScreenImageView, shareScreenView,
          videoImageView, videoView);
    }
    // Resolves the leftover id to its resource name so the exception identifies which required
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
