/*
 * Binds the dialog_logoff layout's cancel and confirm buttons to final fields on a LinearLayout
 * root. inflate builds the layout and delegates to bind, which checks both buttons before creating
 * the instance, and throws with the missing id's resource name otherwise.
 */
package cn.wildfirechat.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.wildfirechat.chat.R;

public final class DialogLogoffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialogLogoffCancel;

  @NonNull
  public final Button btnDialogLogoffOk;

  /**
   * Private; every argument has passed the null checks in bind.
   */
  private DialogLogoffBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDialogLogoffCancel, @NonNull Button btnDialogLogoffOk) {
    this.rootView = rootView;
    this.btnDialogLogoffCancel = btnDialogLogoffCancel;
    this.btnDialogLogoffOk = btnDialogLogoffOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so that bind receives the layout's root; the optional add
    // below requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_logoff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoffBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_dialog_logoff_cancel;
      // Cancel is looked up before OK, so if both are missing, only the cancel id appears in the
      // message.
      Button btnDialogLogoffCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogLogoffCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_logoff_ok;
      Button btnDialogLogoffOk = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogLogoffOk == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException for any other root
      // type.
      return new DialogLogoffBinding((LinearLayout) rootView, btnDialogLogoffCancel,
          btnDialogLogoffOk);
    }
    // Runs only after a break; if only the OK button is missing, id is R.id.btn_dialog_logoff_ok
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
