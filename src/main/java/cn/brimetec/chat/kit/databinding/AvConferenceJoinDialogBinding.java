/*
 * Binds the two TextInputEditText fields of the av_conference_join_dialog layout under a
 * LinearLayout root. inflate builds the view tree and hands it to bind, which looks up both fields
 * by id. bind builds the object only when both fields exist; otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

import com.google.android.material.textfield.TextInputEditText;

public final class AvConferenceJoinDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText callIdEditText;

  @NonNull
  public final TextInputEditText passwordEditText;

  private AvConferenceJoinDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText callIdEditText, @NonNull TextInputEditText passwordEditText) {
    this.rootView = rootView;
    this.callIdEditText = callIdEditText;
    this.passwordEditText = passwordEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvConferenceJoinDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-made layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvConferenceJoinDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; attaching is done by hand so
    // bind receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.av_conference_join_dialog, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvConferenceJoinDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The lookup order is callIdEditText, then passwordEditText. If only passwordEditText is
    // missing, id holds R.id.passwordEditText at the break, so that is the id named in the
    // exception.
    missingId: {
      id = R.id.callIdEditText;
      TextInputEditText callIdEditText = ViewBindings.findChildViewById(rootView, id);
      if (callIdEditText == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new AvConferenceJoinDialogBinding((LinearLayout) rootView, callIdEditText,
          passwordEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
