/*
 * Binds the av_conference_info_activity layout, exposing ten descendant views as final fields: two
 * SwitchMaterial views, five TextViews, a LinearLayout, an ImageView and a Button. inflate builds
 * the tree and hands its root to bind. bind looks up each id in order and constructs the binding
 * only when all ten are present; otherwise it throws a NullPointerException naming the first id
 * not found. Instances come solely from bind because the constructor is private.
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

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class AvConferenceInfoActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchMaterial audioSwitch;

  @NonNull
  public final TextView callIdTextView;

  @NonNull
  public final LinearLayout conferenceQRCodeLinearLayout;

  @NonNull
  public final TextView endDateTimeTextView;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final Button joinConferenceBtn;

  @NonNull
  public final TextView ownerTextView;

  @NonNull
  public final TextView startDateTimeTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final SwitchMaterial videoSwitch;

  /**
   * Arguments are positional; with five TextViews and two SwitchMaterial views in the list,
   * reordering either here or at the call in bind would bind views to the wrong fields without a
   * compile error.
   */
  private AvConferenceInfoActivityBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchMaterial audioSwitch, @NonNull TextView callIdTextView,
      @NonNull LinearLayout conferenceQRCodeLinearLayout, @NonNull TextView endDateTimeTextView,
      @NonNull ImageView indicator, @NonNull Button joinConferenceBtn,
      @NonNull TextView ownerTextView, @NonNull TextView startDateTimeTextView,
      @NonNull TextView titleTextView, @NonNull SwitchMaterial videoSwitch) {
    this.rootView = rootView;
    this.audioSwitch = audioSwitch;
    this.callIdTextView = callIdTextView;
    this.conferenceQRCodeLinearLayout = conferenceQRCodeLinearLayout;
    this.endDateTimeTextView = endDateTimeTextView;
    this.indicator = indicator;
    this.joinConferenceBtn = joinConferenceBtn;
    this.ownerTextView = ownerTextView;
    this.startDateTimeTextView = startDateTimeTextView;
    this.titleTextView = titleTextView;
    this.videoSwitch = videoSwitch;
  }

  /**
   * Returns the LinearLayout that bind cast from its argument, typed so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with a null parent and no attaching.
   */
  @NonNull
  public static AvConferenceInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvConferenceInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind needs; any
    // attaching happens in the next step.
    View root = inflater.inflate(R.layout.av_conference_info_activity, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true, since addView is invoked on
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvConferenceInfoActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // audioSwitch is checked first, so if it and any later view are missing the error names
      // audioSwitch.
      id = R.id.audioSwitch;
      SwitchMaterial audioSwitch = ViewBindings.findChildViewById(rootView, id);
      if (audioSwitch == null) {
        break missingId;
      }

      id = R.id.callIdTextView;
      TextView callIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (callIdTextView == null) {
        break missingId;
      }

      id = R.id.conferenceQRCodeLinearLayout;
      LinearLayout conferenceQRCodeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (conferenceQRCodeLinearLayout == null) {
        break missingId;
      }

      id = R.id.endDateTimeTextView;
      TextView endDateTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (endDateTimeTextView == null) {
        break missingId;
      }

      id = R.id.indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.joinConferenceBtn;
      Button joinConferenceBtn = ViewBindings.findChildViewById(rootView, id);
      if (joinConferenceBtn == null) {
        break missingId;
      }

      id = R.id.ownerTextView;
      TextView ownerTextView = ViewBindings.findChildViewById(rootView, id);
      if (ownerTextView == null) {
        break missingId;
      }

      id = R.id.startDateTimeTextView;
      TextView startDateTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (startDateTimeTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.videoSwitch;
      SwitchMaterial videoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (videoSwitch == null) {
        break missingId;
      }

      // All ten lookups have succeeded here; the cast further requires the root to be a
      // LinearLayout.
      return new AvConferenceInfoActivityBinding((LinearLayout) rootView, audioSwitch, callIdTextView,
          conferenceQRCodeLinearLayout, endDateTimeTextView, indicator, joinConferenceBtn,
          ownerTextView, startDateTimeTextView, titleTextView, videoSwitch);
    }
    // For instance, with the first nine views present and videoSwitch absent, id equals
    // R.id.videoSwitch and getResourceName gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
