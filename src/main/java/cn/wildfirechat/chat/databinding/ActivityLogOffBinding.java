package cn.wildfirechat.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.wildfirechat.chat.R;

public final class ActivityLogOffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogoff;

  @NonNull
  public final CheckBox cbLogoff;

  @NonNull
  public final EditText edtLogoffPhone;

  @NonNull
  public final EditText edtLogoffYzm;

  @NonNull
  public final LinearLayout llLogoffKnow;

  @NonNull
  public final TextView tvAccountTitle;

  @NonNull
  public final TextView tvLogoffPhone;

  @NonNull
  public final TextView tvLogoffYzm;

  /**
   * Eight views are passed in, and several share a type (two EditText, three TextView), so a
   * swapped argument would still compile while binding the wrong field.
   */
  private ActivityLogOffBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogoff,
      @NonNull CheckBox cbLogoff, @NonNull EditText edtLogoffPhone, @NonNull EditText edtLogoffYzm,
      @NonNull LinearLayout llLogoffKnow, @NonNull TextView tvAccountTitle,
      @NonNull TextView tvLogoffPhone, @NonNull TextView tvLogoffYzm) {
    this.rootView = rootView;
    this.btnLogoff = btnLogoff;
    this.cbLogoff = cbLogoff;
    this.edtLogoffPhone = edtLogoffPhone;
    this.edtLogoffYzm = edtLogoffYzm;
    this.llLogoffKnow = llLogoffKnow;
    this.tvAccountTitle = tvAccountTitle;
    this.tvLogoffPhone = tvLogoffPhone;
    this.tvLogoffYzm = tvLogoffYzm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogOffBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach off returns a detached root whose layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is held false so the parent only gives layout params; the branch below attaches and
    // throws if the flag is true while the parent is null.
    View root = inflater.inflate(R.layout.activity_log_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogOffBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups stop at the first null: if edt_logoff_phone and tv_logoff_yzm are both absent, the
      // message names only edt_logoff_phone, since it is checked earlier.
      id = R.id.btn_logoff;
      Button btnLogoff = ViewBindings.findChildViewById(rootView, id);
      if (btnLogoff == null) {
        break missingId;
      }

      id = R.id.cb_logoff;
      CheckBox cbLogoff = ViewBindings.findChildViewById(rootView, id);
      if (cbLogoff == null) {
        break missingId;
      }

      id = R.id.edt_logoff_phone;
      EditText edtLogoffPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtLogoffPhone == null) {
        break missingId;
      }

      id = R.id.edt_logoff_yzm;
      EditText edtLogoffYzm = ViewBindings.findChildViewById(rootView, id);
      if (edtLogoffYzm == null) {
        break missingId;
      }

      id = R.id.ll_logoff_know;
      LinearLayout llLogoffKnow = ViewBindings.findChildViewById(rootView, id);
      if (llLogoffKnow == null) {
        break missingId;
      }

      id = R.id.tv_account_title;
      TextView tvAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTitle == null) {
        break missingId;
      }

      id = R.id.tv_logoff_phone;
      TextView tvLogoffPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoffPhone == null) {
        break missingId;
      }

      // Checked last of the eight, so it is reported only when the seven lookups before it all
      // succeeded.
      id = R.id.tv_logoff_yzm;
      TextView tvLogoffYzm = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoffYzm == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order; the unchecked cast throws
      // ClassCastException for a root that is not a LinearLayout.
      return new ActivityLogOffBinding((LinearLayout) rootView, btnLogoff, cbLogoff, edtLogoffPhone,
          edtLogoffYzm, llLogoffKnow, tvAccountTitle, tvLogoffPhone, tvLogoffYzm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
