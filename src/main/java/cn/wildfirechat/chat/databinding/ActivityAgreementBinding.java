package cn.wildfirechat.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.databinding.ToolbarBinding;
import cn.wildfirechat.chat.R;

public final class ActivityAgreementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAgreementCancel;

  @NonNull
  public final Button btnAgreementOk;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * A nested binding rather than a view; use llTop.getRoot() for the toolbar's root view.
   */
  @NonNull
  public final ToolbarBinding llTop;

  @NonNull
  public final WebView webview;

  private ActivityAgreementBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAgreementCancel, @NonNull Button btnAgreementOk,
      @NonNull LinearLayout llBottom, @NonNull ToolbarBinding llTop, @NonNull WebView webview) {
    this.rootView = rootView;
    this.btnAgreementCancel = btnAgreementCancel;
    this.btnAgreementOk = btnAgreementOk;
    this.llBottom = llBottom;
    this.llTop = llTop;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only gives layout params; the branch below attaches and
    // throws if the flag is true with a null parent.
    View root = inflater.inflate(R.layout.activity_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgreementBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_agreement_cancel;
      Button btnAgreementCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnAgreementCancel == null) {
        break missingId;
      }

      id = R.id.btn_agreement_ok;
      Button btnAgreementOk = ViewBindings.findChildViewById(rootView, id);
      if (btnAgreementOk == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_top;
      // Typed as View because only its presence is checked here; ToolbarBinding does the typed
      // lookups inside it.
      View llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }
      // The toolbar is bound before webview is checked, so with ll_top present and webview missing
      // the nested bind still runs first.
      ToolbarBinding binding_llTop = ToolbarBinding.bind(llTop);

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root and throws ClassCastException otherwise.
      return new ActivityAgreementBinding((RelativeLayout) rootView, btnAgreementCancel,
          btnAgreementOk, llBottom, binding_llTop, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
