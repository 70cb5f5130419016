/*
 * Binds twelve child views of the av_conference_order_activity layout under a LinearLayout root.
 * They are four SwitchMaterial toggles, a FixedTextInputEditText title field, two RelativeLayouts
 * and two TextViews for start and end date-time, two ImageViews and a password TextView. inflate
 * builds the tree and passes the root to bind. bind finds each view by id in a fixed order and
 * only then calls the private constructor, so every field of an instance is non-null. The first
 * view that cannot be found ends the lookups and becomes a NullPointerException naming its id.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.FixedTextInputEditText;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class AvConferenceOrderActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchMaterial advanceSwitch;

  @NonNull
  public final SwitchMaterial audienceSwitch;

  @NonNull
  public final FixedTextInputEditText conferenceTitleTextInputEditText;

  @NonNull
  public final RelativeLayout endDateTimeRelativeLayout;

  @NonNull
  public final TextView endDateTimeTextView;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final ImageView indicator1;

  @NonNull
  public final SwitchMaterial modeSwitch;

  @NonNull
  public final SwitchMaterial passwordSwitch;

  @NonNull
  public final TextView passwordTextView;

  @NonNull
  public final RelativeLayout startDateTimeRelativeLayout;

  @NonNull
  public final TextView startDateTimeTextView;

  /**
   * Parameters arrive in the same order as the lookups in bind, and only bind calls this
   * constructor after every check has passed.
   */
  private AvConferenceOrderActivityBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchMaterial advanceSwitch, @NonNull SwitchMaterial audienceSwitch,
      @NonNull FixedTextInputEditText conferenceTitleTextInputEditText,
      @NonNull RelativeLayout endDateTimeRelativeLayout, @NonNull TextView endDateTimeTextView,
      @NonNull ImageView indicator, @NonNull ImageView indicator1,
      @NonNull SwitchMaterial modeSwitch, @NonNull SwitchMaterial passwordSwitch,
      @NonNull TextView passwordTextView,
      @NonNull RelativeLayout startDateTimeRelativeLayout, @NonNull TextView startDateTimeTextView) {
    this.rootView = rootView;
    this.advanceSwitch = advanceSwitch;
    this.audienceSwitch = audienceSwitch;
    this.conferenceTitleTextInputEditText = conferenceTitleTextInputEditText;
    this.endDateTimeRelativeLayout = endDateTimeRelativeLayout;
    this.endDateTimeTextView = endDateTimeTextView;
    this.indicator = indicator;
    this.indicator1 = indicator1;
    this.modeSwitch = modeSwitch;
    this.passwordSwitch = passwordSwitch;
    this.passwordTextView = passwordTextView;
    this.startDateTimeRelativeLayout = startDateTimeRelativeLayout;
    this.startDateTimeTextView = startDateTimeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to bind; all twelve fields are descendants of this view.
    return rootView;
  }

  @NonNull
  public static AvConferenceOrderActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached and without parent-made layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvConferenceOrderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching is done by hand so that bind
    // works on the inflated root rather than on the parent.
    View root = inflater.inflate(R.layout.av_conference_order_activity, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvConferenceOrderActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // There are twelve lookups, from advanceSwitch to startDateTimeTextView. If audienceSwitch and
    // passwordTextView are both absent, the break comes at the second lookup. Only audienceSwitch
    // is reported, and the remaining ten lookups never run.
    missingId: {
      id = R.id.advanceSwitch;
      SwitchMaterial advanceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (advanceSwitch == null) {
        break missingId;
      }

      id = R.id.audienceSwitch;
      SwitchMaterial audienceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (audienceSwitch == null) {
        break missingId;
      }

      id = R.id.conferenceTitleTextInputEditText;
      // The found view is assigned to the declared type. A view with this id but of another class
      // fails with ClassCastException instead of producing the missing-view message.
      FixedTextInputEditText conferenceTitleTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (conferenceTitleTextInputEditText == null) {
        break missingId;
      }

      id = R.id.endDateTimeRelativeLayout;
      RelativeLayout endDateTimeRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (endDateTimeRelativeLayout == null) {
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

      // The id used here is indicator_ with a trailing underscore, while the field is indicator1.
      // The lookup must keep this exact id for the field to be filled.
      id = R.id.indicator_;
      ImageView indicator1 = ViewBindings.findChildViewById(rootView, id);
      if (indicator1 == null) {
        break missingId;
      }

      id = R.id.modeSwitch;
      SwitchMaterial modeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (modeSwitch == null) {
        break missingId;
      }

      id = R.id.passwordSwitch;
      SwitchMaterial passwordSwitch = ViewBindings.findChildViewById(rootView, id);
      if (passwordSwitch == null) {
        break missingId;
      }

      id = R.id.passwordTextView;
      TextView passwordTextView = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextView == null) {
        break missingId;
      }

      id = R.id.startDateTimeRelativeLayout;
      RelativeLayout startDateTimeRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (startDateTimeRelativeLayout == null) {
        break missingId;
      }

      id = R.id.startDateTimeTextView;
      TextView startDateTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (startDateTimeTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root type throws
      // ClassCastException here.
      return new AvConferenceOrderActivityBinding((LinearLayout) rootView, advanceSwitch,
          audienceSwitch, conferenceTitleTextInputEditText, endDateTimeRelativeLayout,
          endDateTimeTextView, indicator, indicator1, modeSwitch, passwordSwitch, passwordTextView,
          startDateTimeRelativeLayout, startDateTimeTextView);
    }
    // getResourceName gives the name of the last id tried, in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
