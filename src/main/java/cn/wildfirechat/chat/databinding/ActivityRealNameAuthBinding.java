/*
 * Binds the activity_real_name_auth layout: an action button, a checkbox with its text, two
 * RelativeLayout panels, and four image views. inflate() creates the tree from the layout resource
 * and calls bind(). bind() resolves the nine child ids one after another and constructs the
 * binding only when none is missing. Callers then read the views from the final public fields and
 * display getRoot(), a LinearLayout.
 */
package cn.wildfirechat.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.wildfirechat.chat.R;

public final class ActivityRealNameAuthBinding implements ViewBinding {
  /**
   * Returned by getRoot() as a LinearLayout, so callers need no cast to use it as one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAuth;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final ImageView ivIdCardBack;

  @NonNull
  public final ImageView ivIdCardBackHint;

  @NonNull
  public final ImageView ivIdCardFront;

  @NonNull
  public final ImageView ivIdCardFrontHint;

  @NonNull
  public final RelativeLayout rlRealNameBack;

  @NonNull
  public final RelativeLayout rlRealNameFront;

  @NonNull
  public final TextView tvAgreement;

  /**
   * Private, so every instance comes from bind() with all nine views already found and non-null.
   */
  private ActivityRealNameAuthBinding(@NonNull LinearLayout rootView, @NonNull Button btnAuth,
      @NonNull CheckBox cbAgreement, @NonNull ImageView ivIdCardBack,
      @NonNull ImageView ivIdCardBackHint, @NonNull ImageView ivIdCardFront,
      @NonNull ImageView ivIdCardFrontHint, @NonNull RelativeLayout rlRealNameBack,
      @NonNull RelativeLayout rlRealNameFront, @NonNull TextView tvAgreement) {
    this.rootView = rootView;
    this.btnAuth = btnAuth;
    this.cbAgreement = cbAgreement;
    this.ivIdCardBack = ivIdCardBack;
    this.ivIdCardBackHint = ivIdCardBackHint;
    this.ivIdCardFront = ivIdCardFront;
    this.ivIdCardFrontHint = ivIdCardFrontHint;
    this.rlRealNameBack = rlRealNameBack;
    this.rlRealNameFront = rlRealNameFront;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealNameAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealNameAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation; the addView below does
    // the attaching, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_real_name_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealNameAuthBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The first failed lookup ends the block, so later ids are not checked. If iv_idCard_back and
    // tv_agreement are both absent, only iv_idCard_back is reported.
    missingId: {
      id = R.id.btn_auth;
      Button btnAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnAuth == null) {
        break missingId;
      }

      // The same cb_agreement id is looked up in the password-login binding as well. The search is
      // confined to this rootView's tree, so sharing the id across layouts causes no mix-up.
      id = R.id.cb_agreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.iv_idCard_back;
      ImageView ivIdCardBack = ViewBindings.findChildViewById(rootView, id);
      if (ivIdCardBack == null) {
        break missingId;
      }

      id = R.id.iv_idCard_backHint;
      ImageView ivIdCardBackHint = ViewBindings.findChildViewById(rootView, id);
      if (ivIdCardBackHint == null) {
        break missingId;
      }

      id = R.id.iv_idCard_front;
      ImageView ivIdCardFront = ViewBindings.findChildViewById(rootView, id);
      if (ivIdCardFront == null) {
        break missingId;
      }

      id = R.id.iv_idCard_frontHint;
      ImageView ivIdCardFrontHint = ViewBindings.findChildViewById(rootView, id);
      if (ivIdCardFrontHint == null) {
        break missingId;
      }

      id = R.id.rl_realName_back;
      RelativeLayout rlRealNameBack = ViewBindings.findChildViewById(rootView, id);
      if (rlRealNameBack == null) {
        break missingId;
      }

      id = R.id.rl_realName_front;
      RelativeLayout rlRealNameFront = ViewBindings.findChildViewById(rootView, id);
      if (rlRealNameFront == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      // Reached only when all nine views exist; the cast requires the root to be a LinearLayout.
      return new ActivityRealNameAuthBinding((LinearLayout) rootView, btnAuth, cbAgreement,
          ivIdCardBack, ivIdCardBackHint, ivIdCardFront, ivIdCardFrontHint, rlRealNameBack,
          rlRealNameFront, tvAgreement);
    }
    // Converts the failed id to its resource name for the message, e.g. one ending in
    // id/iv_idCard_back, and reports it as a NullPointerException rather than returning a partial
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
