/*
 * Binds the activity_real_name_confirm layout to typed references: two buttons, two editable text
 * fields, three LinearLayout rows and a text view. inflate() creates the view tree and calls
 * bind(). bind() looks up each of the eight ids in turn and builds the binding around the
 * LinearLayout root only after all are found; otherwise it throws, naming the id that failed.
 */
package cn.wildfirechat.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.wildfirechat.chat.R;

public final class ActivityRealNameConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnReload;

  @NonNull
  public final EditText edEditIDCode;

  @NonNull
  public final EditText edEditName;

  @NonNull
  public final LinearLayout llIdCode;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final TextView tvConfirmSex;

  /**
   * Private, so instances are created only by bind(), and every field refers to a view that was
   * present in the tree.
   */
  private ActivityRealNameConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull Button btnReload, @NonNull EditText edEditIDCode,
      @NonNull EditText edEditName, @NonNull LinearLayout llIdCode, @NonNull LinearLayout llName,
      @NonNull LinearLayout llSex, @NonNull TextView tvConfirmSex) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnReload = btnReload;
    this.edEditIDCode = edEditIDCode;
    this.edEditName = edEditName;
    this.llIdCode = llIdCode;
    this.llName = llName;
    this.llSex = llSex;
    this.tvConfirmSex = tvConfirmSex;
  }

  /**
   * Returns the LinearLayout root that was passed into bind(), not a newly found view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealNameConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealNameConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params to the inflated root without receiving it; attachment
    // happens only in the addView call below.
    View root = inflater.inflate(R.layout.activity_real_name_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealNameConfirmBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Ids are checked from btn_confirm through tv_confirm_sex. The first absent one ends the
    // search, so when both ed_editName and ll_sex are missing, the error names ed_editName.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_reload;
      Button btnReload = ViewBindings.findChildViewById(rootView, id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.ed_editIDCode;
      EditText edEditIDCode = ViewBindings.findChildViewById(rootView, id);
      if (edEditIDCode == null) {
        break missingId;
      }

      id = R.id.ed_editName;
      EditText edEditName = ViewBindings.findChildViewById(rootView, id);
      if (edEditName == null) {
        break missingId;
      }

      id = R.id.ll_idCode;
      LinearLayout llIdCode = ViewBindings.findChildViewById(rootView, id);
      if (llIdCode == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_sex;
      LinearLayout llSex = ViewBindings.findChildViewById(rootView, id);
      if (llSex == null) {
        break missingId;
      }

      id = R.id.tv_confirm_sex;
      TextView tvConfirmSex = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmSex == null) {
        break missingId;
      }

      // Only reached after all eight lookups succeed; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ActivityRealNameConfirmBinding((LinearLayout) rootView, btnConfirm, btnReload,
          edEditIDCode, edEditName, llIdCode, llName, llSex, tvConfirmSex);
    }
    // The failed id becomes its resource name, such as one ending in id/ed_editName, so the thrown
    // NullPointerException shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
