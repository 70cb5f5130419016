/*
 * Wraps the dialog_real_name layout, a LinearLayout root holding two Buttons and two TextViews
 * that are found by id. The inflate overloads feed a freshly inflated tree into bind. bind checks
 * every required id in turn and either returns a complete binding or throws naming the first id it
 * could not find.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class DialogRealNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as Button here. The generic lookup result is cast to the declared type on assignment, so
   * a different widget class under this id in the layout throws ClassCastException in bind.
   */
  @NonNull
  public final Button dialogCancel;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final Button dialogRealName;

  /**
   * The root itself, not a looked-up child.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tv1;

  private DialogRealNameBinding(@NonNull LinearLayout rootView, @NonNull Button dialogCancel,
      @NonNull TextView dialogContent, @NonNull Button dialogRealName,
      @NonNull LinearLayout llContainer, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogContent = dialogContent;
    this.dialogRealName = dialogRealName;
    this.llContainer = llContainer;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRealNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; the root joins it through addView
   * when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static DialogRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_real_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: a tree with dialog_cancel and dialog_content but no dialog_realName leaves id at
   * R.id.dialog_realName, skips the tv_1 check and throws.
   */
  @NonNull
  public static DialogRealNameBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.dialog_cancel;
      Button dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_realName;
      Button dialogRealName = ViewBindings.findChildViewById(rootView, id);
      if (dialogRealName == null) {
        break missingId;
      }

      // The cast comes before tv_1 is checked, so a root that is not a LinearLayout throws
      // ClassCastException even when tv_1 is also missing.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      return new DialogRealNameBinding((LinearLayout) rootView, dialogCancel, dialogContent,
          dialogRealName, llContainer, tv1);
    }
    // The message carries the full resource name of the id stored at the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
