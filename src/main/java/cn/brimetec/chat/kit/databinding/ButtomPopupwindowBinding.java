/*
 * Binds the buttom_popupwindow layout: a LinearLayout root with four Buttons, three numbered ones
 * and a cancel one, looked up by id in that order and exposed as final fields. The inflate
 * overloads only inflate and delegate, and all checking is in bind. bind throws a
 * NullPointerException with the resource name of the first absent button, or otherwise returns a
 * fully populated instance.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class ButtomPopupwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found through id btn_file_operation_1; the field name drops the underscores and capitalizes
   * the letter after each, as for the other two numbered buttons.
   */
  @NonNull
  public final Button btnFileOperation1;

  @NonNull
  public final Button btnFileOperation2;

  @NonNull
  public final Button btnFileOperation3;

  @NonNull
  public final Button btnFileOperationCancel;

  private ButtomPopupwindowBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnFileOperation1, @NonNull Button btnFileOperation2,
      @NonNull Button btnFileOperation3, @NonNull Button btnFileOperationCancel) {
    this.rootView = rootView;
    this.btnFileOperation1 = btnFileOperation1;
    this.btnFileOperation2 = btnFileOperation2;
    this.btnFileOperation3 = btnFileOperation3;
    this.btnFileOperationCancel = btnFileOperationCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtomPopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtomPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the LinearLayout root that bind casts;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.buttom_popupwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtomPopupwindowBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Buttons are checked 1, 2, 3, then cancel; if buttons 2 and cancel are both absent, the
      // error names btn_file_operation_2.
      id = R.id.btn_file_operation_1;
      Button btnFileOperation1 = ViewBindings.findChildViewById(rootView, id);
      if (btnFileOperation1 == null) {
        break missingId;
      }

      id = R.id.btn_file_operation_2;
      Button btnFileOperation2 = ViewBindings.findChildViewById(rootView, id);
      if (btnFileOperation2 == null) {
        break missingId;
      }

      id = R.id.btn_file_operation_3;
      Button btnFileOperation3 = ViewBindings.findChildViewById(rootView, id);
      if (btnFileOperation3 == null) {
        break missingId;
      }

      id = R.id.btn_file_operation_cancel;
      Button btnFileOperationCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnFileOperationCancel == null) {
        break missingId;
      }

      // Each button has been confirmed non-null by this point; the cast still throws
      // ClassCastException for a root that is not a LinearLayout.
      return new ButtomPopupwindowBinding((LinearLayout) rootView, btnFileOperation1,
          btnFileOperation2, btnFileOperation3, btnFileOperationCancel);
    }
    // The name comes from the id of whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
