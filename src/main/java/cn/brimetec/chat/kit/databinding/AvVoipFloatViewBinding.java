/*
 * Binds the av_voip_float_view layout: a LinearLayout root with seven required children exposed as
 * final fields, namely two LinearLayouts, two ImageViews, two TextViews and one FrameLayout.
 * inflate builds the tree and passes it to bind. bind looks up each child by id and stops at the
 * first absent one, throwing a NullPointerException that names it; otherwise it returns an
 * instance whose fields are all non-null.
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

public final class AvVoipFloatViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout audioLinearLayout;

  /**
   * Looked up by the snake_case id av_media_type; most other ids here match their field names
   * exactly.
   */
  @NonNull
  public final ImageView avMediaType;

  @NonNull
  public final TextView durationTextView;

  @NonNull
  public final ImageView portraitImageView;

  @NonNull
  public final FrameLayout remoteVideoFrameLayout;

  @NonNull
  public final TextView screenSharingTextView;

  @NonNull
  public final LinearLayout videoContainer;

  private AvVoipFloatViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout audioLinearLayout, @NonNull ImageView avMediaType,
      @NonNull TextView durationTextView, @NonNull ImageView portraitImageView,
      @NonNull FrameLayout remoteVideoFrameLayout, @NonNull TextView screenSharingTextView,
      @NonNull LinearLayout videoContainer) {
    this.rootView = rootView;
    this.audioLinearLayout = audioLinearLayout;
    this.avMediaType = avMediaType;
    this.durationTextView = durationTextView;
    this.portraitImageView = portraitImageView;
    this.remoteVideoFrameLayout = remoteVideoFrameLayout;
    this.screenSharingTextView = screenSharingTextView;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvVoipFloatViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvVoipFloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the inflated root as the return value for bind, and attaching
    // happens below only on request.
    View root = inflater.inflate(R.layout.av_voip_float_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvVoipFloatViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // audioLinearLayout is checked first and videoContainer last; if only videoContainer is
      // absent, all six earlier lookups succeed and id ends as R.id.videoContainer.
      id = R.id.audioLinearLayout;
      LinearLayout audioLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioLinearLayout == null) {
        break missingId;
      }

      id = R.id.av_media_type;
      ImageView avMediaType = ViewBindings.findChildViewById(rootView, id);
      if (avMediaType == null) {
        break missingId;
      }

      id = R.id.durationTextView;
      TextView durationTextView = ViewBindings.findChildViewById(rootView, id);
      if (durationTextView == null) {
        break missingId;
      }

      id = R.id.portraitImageView;
      ImageView portraitImageView = ViewBindings.findChildViewById(rootView, id);
      if (portraitImageView == null) {
        break missingId;
      }

      id = R.id.remoteVideoFrameLayout;
      FrameLayout remoteVideoFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (remoteVideoFrameLayout == null) {
        break missingId;
      }

      id = R.id.screenSharingTextView;
      TextView screenSharingTextView = ViewBindings.findChildViewById(rootView, id);
      if (screenSharingTextView == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      LinearLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException only
      // after all seven lookups pass.
      return new AvVoipFloatViewBinding((LinearLayout) rootView, audioLinearLayout, avMediaType,
          durationTextView, portraitImageView, remoteVideoFrameLayout, screenSharingTextView,
          videoContainer);
    }
    // The id of the first absent view is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
