/*
 * Binds the views of the dialog_agreement layout to typed, final fields, so callers can reach the
 * two buttons, the container and the text views without looking them up themselves. An instance
 * comes from inflate, which builds the layout and hands its root to bind, or from bind alone on a
 * view tree that already exists. bind either finds every required view and returns a fully filled
 * instance, or throws; no instance is ever partly filled.
 */
package cn.wildfirechat.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.wildfirechat.chat.R;

public final class DialogAgreementBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnDialogAgreementAgree;

  @NonNull
  public final Button btnDialogAgreementReject;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tvLoginCustomer;

  @NonNull
  public final TextView tvLoginPrivacy;

  /**
   * Private, so bind is the only way to create an instance, and it only ever passes views it has
   * already checked for null.
   */
  private DialogAgreementBinding(@NonNull ScrollView rootView,
      @NonNull Button btnDialogAgreementAgree, @NonNull Button btnDialogAgreementReject,
      @NonNull LinearLayout llContainer, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5,
      @NonNull TextView tvLoginCustomer, @NonNull TextView tvLoginPrivacy) {
    this.rootView = rootView;
    this.btnDialogAgreementAgree = btnDialogAgreementAgree;
    this.btnDialogAgreementReject = btnDialogAgreementReject;
    this.llContainer = llContainer;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tvLoginCustomer = tvLoginCustomer;
    this.tvLoginPrivacy = tvLoginPrivacy;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is left detached and the caller must add getRoot()
   * to a hierarchy itself.
   */
  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, even when attaching. The parent only supplies
    // layout params here, and the add is done separately below. This way the returned view is the
    // layout's own root and not the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
    // Calling with attachToParent true and a null parent ends in a NullPointerException from
    // parent.addView, so any caller that attaches must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_dialog_agreement_agree;
      Button btnDialogAgreementAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogAgreementAgree == null) {
        break missingId;
      }

      id = R.id.btn_dialog_agreement_reject;
      Button btnDialogAgreementReject = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogAgreementReject == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_login_customer;
      TextView tvLoginCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginCustomer == null) {
        break missingId;
      }

      id = R.id.tv_login_privacy;
      TextView tvLoginPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginPrivacy == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast requires the bound root to be a
      // ScrollView; any other root type throws ClassCastException.
      return new DialogAgreementBinding((ScrollView) rootView, btnDialogAgreementAgree,
          btnDialogAgreementReject, llContainer, tv1, tv2, tv3, tv4, tv5, tvLoginCustomer,
          tvLoginPrivacy);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // tv_3 is absent, tv_1 and tv_2 were found and id equals R.id.tv_3, so the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
