/*
 * Binds the view tree inflated from av_conference_create_activity, exposing fourteen of its
 * descendant views as final fields so callers reach them without their own lookups. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up every required id and
 * either builds the binding through the private constructor or throws an exception naming the
 * first absent id. An instance therefore exists only when all fourteen views were found, which is
 * what the NonNull annotations on the fields rely on.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class AvConferenceCreateActivityBinding implements ViewBinding {
  /**
   * The layout root, reachable only through getRoot; bind casts whatever view it receives to
   * LinearLayout, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchMaterial advanceSwitch;

  @NonNull
  public final SwitchMaterial audienceSwitch;

  @NonNull
  public final TextView callIdTextView;

  @NonNull
  public final FixedTextInputEditText conferenceTitleTextInputEditText;

  @NonNull
  public final RelativeLayout endDateTimeRelativeLayout;

  @NonNull
  public final TextView endDateTimeTextView;

  @NonNull
  public final ImageView indicator;

  /**
   * Holds the ImageView found under R.id.indicator_, which the constructor receives as its
   * indicator_ parameter; the view under R.id.indicator goes to the field above.
   */
  @NonNull
  public final ImageView indicator1;

  @NonNull
  public final Button joinConferenceBtn;

  @NonNull
  public final SwitchMaterial modeSwitch;

  @NonNull
  public final SwitchMaterial passwordSwitch;

  @NonNull
  public final TextView passwordTextView;

  @NonNull
  public final TextView startDateTimeTextView;

  @NonNull
  public final SwitchMaterial userCallIdSwitch;

  /**
   * Private, so bind is the only source of instances; arguments are stored unchanged and matched
   * by position, so swapping two of the same type, such as two SwitchMaterial views, would still
   * compile but bind the wrong views.
   */
  private AvConferenceCreateActivityBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchMaterial advanceSwitch, @NonNull SwitchMaterial audienceSwitch,
      @NonNull TextView callIdTextView,
      @NonNull FixedTextInputEditText conferenceTitleTextInputEditText,
      @NonNull RelativeLayout endDateTimeRelativeLayout, @NonNull TextView endDateTimeTextView,
      @NonNull ImageView indicator, @NonNull ImageView indicator_, @NonNull Button joinConferenceBtn,
      @NonNull SwitchMaterial modeSwitch, @NonNull SwitchMaterial passwordSwitch,
      @NonNull TextView passwordTextView, @NonNull TextView startDateTimeTextView,
      @NonNull SwitchMaterial userCallIdSwitch) {
    this.rootView = rootView;
    this.advanceSwitch = advanceSwitch;
    this.audienceSwitch = audienceSwitch;
    this.callIdTextView = callIdTextView;
    this.conferenceTitleTextInputEditText = conferenceTitleTextInputEditText;
    this.endDateTimeRelativeLayout = endDateTimeRelativeLayout;
    this.endDateTimeTextView = endDateTimeTextView;
    this.indicator = indicator;
    this.indicator1 = indicator_;
    this.joinConferenceBtn = joinConferenceBtn;
    this.modeSwitch = modeSwitch;
    this.passwordSwitch = passwordSwitch;
    this.passwordTextView = passwordTextView;
    this.startDateTimeTextView = startDateTimeTextView;
    this.userCallIdSwitch = userCallIdSwitch;
  }

  /**
   * Overrides the View return type of ViewBinding with LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with a null parent and attachToParent false, so the
   * returned root is attached to nothing.
   */
  @NonNull
  public static AvConferenceCreateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvConferenceCreateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout's own root rather
    // than parent, which is the view bind expects; a non-null parent still lets that root get
    // layout params suited to the container.
    View root = inflater.inflate(R.layout.av_conference_create_activity, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvConferenceCreateActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    // The lookups run in a fixed order, so when several views are missing only the earliest one in
    // that order reaches the error path.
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

      id = R.id.callIdTextView;
      TextView callIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (callIdTextView == null) {
        break missingId;
      }

      id = R.id.conferenceTitleTextInputEditText;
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

      id = R.id.indicator_;
      ImageView indicator_ = ViewBindings.findChildViewById(rootView, id);
      if (indicator_ == null) {
        break missingId;
      }

      id = R.id.joinConferenceBtn;
      Button joinConferenceBtn = ViewBindings.findChildViewById(rootView, id);
      if (joinConferenceBtn == null) {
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

      id = R.id.startDateTimeTextView;
      TextView startDateTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (startDateTimeTextView == null) {
        break missingId;
      }

      id = R.id.userCallIdSwitch;
      SwitchMaterial userCallIdSwitch = ViewBindings.findChildViewById(rootView, id);
      if (userCallIdSwitch == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null views.
      return new AvConferenceCreateActivityBinding((LinearLayout) rootView, advanceSwitch,
          audienceSwitch, callIdTextView, conferenceTitleTextInputEditText,
          endDateTimeRelativeLayout, endDateTimeTextView, indicator, indicator_, joinConferenceBtn,
          modeSwitch, passwordSwitch, passwordTextView, startDateTimeTextView, userCallIdSwitch);
    }
    // For example, if advanceSwitch and audienceSwitch are found but callIdTextView is not, id
    // still equals R.id.callIdTextView, and getResourceName turns that integer into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
