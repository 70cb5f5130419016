/*
 * Binds the activity_reset_password layout: three text-entry fields, a FrameLayout container, a
 * confirm button, and a clickable text view. inflate() creates the tree and calls bind(). bind()
 * looks up the six child ids in order and constructs the binding around the LinearLayout root once
 * all are present. Otherwise it throws, naming the first absent id.
 */
package cn.wildfirechat.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.wildfirechat.chat.R;

public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText authCodeEditText;

  @NonNull
  public final FrameLayout authCodeFrameLayout;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText confirmPasswordEditText;

  @NonNull
  public final EditText newPasswordEditText;

  /**
   * Typed as TextView, so only TextView methods are available on it without a cast.
   */
  @NonNull
  public final TextView requestAuthCodeButton;

  /**
   * Private, so instances come only from bind(), with each view already confirmed present.
   */
  private ActivityResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText authCodeEditText, @NonNull FrameLayout authCodeFrameLayout,
      @NonNull Button confirmButton, @NonNull EditText confirmPasswordEditText,
      @NonNull EditText newPasswordEditText, @NonNull TextView requestAuthCodeButton) {
    this.rootView = rootView;
    this.authCodeEditText = authCodeEditText;
    this.authCodeFrameLayout = authCodeFrameLayout;
    this.confirmButton = confirmButton;
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.newPasswordEditText = newPasswordEditText;
    this.requestAuthCodeButton = requestAuthCodeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached with the parent supplying layout params; addView below attaches it, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run from authCodeEditText to requestAuthCodeButton. If confirmPasswordEditText and
    // newPasswordEditText are both absent, the message names confirmPasswordEditText.
    missingId: {
      id = R.id.authCodeEditText;
      EditText authCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (authCodeEditText == null) {
        break missingId;
      }

      id = R.id.authCodeFrameLayout;
      FrameLayout authCodeFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (authCodeFrameLayout == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.confirmPasswordEditText;
      EditText confirmPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordEditText == null) {
        break missingId;
      }

      id = R.id.newPasswordEditText;
      EditText newPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordEditText == null) {
        break missingId;
      }

      id = R.id.requestAuthCodeButton;
      TextView requestAuthCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (requestAuthCodeButton == null) {
        break missingId;
      }

      // Reached only when all six views were found; the cast requires a LinearLayout root.
      return new ActivityResetPasswordBinding((LinearLayout) rootView, authCodeEditText,
          authCodeFrameLayout, confirmButton, confirmPasswordEditText, newPasswordEditText,
          requestAuthCodeButton);
    }
    // The message uses the failed id's resource name, e.g. one ending in
    // id/confirmPasswordEditText, so no partially filled binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
