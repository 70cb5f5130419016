/*
 * Binds the activity_sms_send layout, rooted in a ScrollView, to ten typed child views: a
 * checkbox, an image, two edit texts, a RelativeLayout, four text views and a button. inflate
 * creates the view tree and passes it to bind. bind resolves each id in turn, and the first absent
 * one ends the search with a NullPointerException naming that id. Because the constructor is
 * private and only bind calls it, a caller holding an instance can use every field without null
 * checks.
 */
package cn.wildfirechat.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.wildfirechat.chat.R;

public final class ActivitySmsSendBinding implements ViewBinding {
  /**
   * Typed as ScrollView, so getRoot returns the concrete root type to callers.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final ImageView codeImageView;

  @NonNull
  public final EditText editCodeEditText;

  @NonNull
  public final RelativeLayout editCodeLayout;

  @NonNull
  public final TextView oneKeyLoginTextView;

  @NonNull
  public final TextView passwordLoginTextView;

  @NonNull
  public final EditText phoneNumberEditText;

  @NonNull
  public final TextView registerTextView;

  @NonNull
  public final Button requestAuthCodeButton;

  @NonNull
  public final TextView tvAgreement;

  private ActivitySmsSendBinding(@NonNull ScrollView rootView, @NonNull CheckBox cbAgreement,
      @NonNull ImageView codeImageView, @NonNull EditText editCodeEditText,
      @NonNull RelativeLayout editCodeLayout, @NonNull TextView oneKeyLoginTextView,
      @NonNull TextView passwordLoginTextView, @NonNull EditText phoneNumberEditText,
      @NonNull TextView registerTextView, @NonNull Button requestAuthCodeButton,
      @NonNull TextView tvAgreement) {
    this.rootView = rootView;
    this.cbAgreement = cbAgreement;
    this.codeImageView = codeImageView;
    this.editCodeEditText = editCodeEditText;
    this.editCodeLayout = editCodeLayout;
    this.oneKeyLoginTextView = oneKeyLoginTextView;
    this.passwordLoginTextView = passwordLoginTextView;
    this.phoneNumberEditText = phoneNumberEditText;
    this.registerTextView = registerTextView;
    this.requestAuthCodeButton = requestAuthCodeButton;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmsSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmsSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value equal to the inflated root; the
    // next step attaches it only when asked.
    View root = inflater.inflate(R.layout.activity_sms_send, parent, false);
    // A true flag requires a non-null parent, as addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmsSendBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the error path knows which view was missing.
    int id;
    missingId: {
      // Lookups run in field order; with cb_agreement and codeImageView found but editCodeEditText
      // absent, the break at that step leaves id as R.id.editCodeEditText, and the thrown message
      // reports that name.
      id = R.id.cb_agreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.codeImageView;
      ImageView codeImageView = ViewBindings.findChildViewById(rootView, id);
      if (codeImageView == null) {
        break missingId;
      }

      id = R.id.editCodeEditText;
      EditText editCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (editCodeEditText == null) {
        break missingId;
      }

      id = R.id.editCodeLayout;
      RelativeLayout editCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (editCodeLayout == null) {
        break missingId;
      }

      id = R.id.oneKeyLoginTextView;
      TextView oneKeyLoginTextView = ViewBindings.findChildViewById(rootView, id);
      if (oneKeyLoginTextView == null) {
        break missingId;
      }

      id = R.id.passwordLoginTextView;
      TextView passwordLoginTextView = ViewBindings.findChildViewById(rootView, id);
      if (passwordLoginTextView == null) {
        break missingId;
      }

      id = R.id.phoneNumberEditText;
      EditText phoneNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEditText == null) {
        break missingId;
      }

      id = R.id.registerTextView;
      TextView registerTextView = ViewBindings.findChildViewById(rootView, id);
      if (registerTextView == null) {
        break missingId;
      }

      id = R.id.requestAuthCodeButton;
      // The generic lookup is cast to this variable's type, so a view with this id that is not a
      // Button fails with ClassCastException rather than breaking out.
      Button requestAuthCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (requestAuthCodeButton == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      // The root cast requires a ScrollView at the top of the layout, or ClassCastException is
      // thrown.
      return new ActivitySmsSendBinding((ScrollView) rootView, cbAgreement, codeImageView,
          editCodeEditText, editCodeLayout, oneKeyLoginTextView, passwordLoginTextView,
          phoneNumberEditText, registerTextView, requestAuthCodeButton, tvAgreement);
    }
    // getResourceName gives the id's package:type/entry form, so the message names the view
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
