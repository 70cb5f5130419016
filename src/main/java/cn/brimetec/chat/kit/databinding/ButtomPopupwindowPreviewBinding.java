/*
 * Binds the buttom_popupwindow_preview layout, whose root must be a RelativeLayout containing one
 * Button, three LinearLayouts and one ProgressBar, each exposed as a final field. Both inflate
 * overloads inflate the layout and pass it to bind. bind looks up the five views in order and
 * builds the object only if all are present; otherwise it throws a NullPointerException naming the
 * first one missing.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class ButtomPopupwindowPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFileOperationCancel;

  /**
   * Looked up by id ll_pop_identify_qr; the LinearLayout is exposed as-is, with no child views of
   * it bound here.
   */
  @NonNull
  public final LinearLayout llPopIdentifyQr;

  @NonNull
  public final LinearLayout llPopSave;

  @NonNull
  public final LinearLayout llPopSend;

  /**
   * Its id, pop_qr_progressBar, mixes underscores and capitals; the field name joins the parts as
   * popQrProgressBar.
   */
  @NonNull
  public final ProgressBar popQrProgressBar;

  private ButtomPopupwindowPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnFileOperationCancel, @NonNull LinearLayout llPopIdentifyQr,
      @NonNull LinearLayout llPopSave, @NonNull LinearLayout llPopSend,
      @NonNull ProgressBar popQrProgressBar) {
    this.rootView = rootView;
    this.btnFileOperationCancel = btnFileOperationCancel;
    this.llPopIdentifyQr = llPopIdentifyQr;
    this.llPopSave = llPopSave;
    this.llPopSend = llPopSend;
    this.popQrProgressBar = popQrProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtomPopupwindowPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtomPopupwindowPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; the root is added to it below when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.buttom_popupwindow_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtomPopupwindowPreviewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The cancel button is checked first, so a layout lacking it fails on
      // btn_file_operation_cancel whatever else is absent.
      id = R.id.btn_file_operation_cancel;
      Button btnFileOperationCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnFileOperationCancel == null) {
        break missingId;
      }

      id = R.id.ll_pop_identify_qr;
      LinearLayout llPopIdentifyQr = ViewBindings.findChildViewById(rootView, id);
      if (llPopIdentifyQr == null) {
        break missingId;
      }

      id = R.id.ll_pop_save;
      LinearLayout llPopSave = ViewBindings.findChildViewById(rootView, id);
      if (llPopSave == null) {
        break missingId;
      }

      id = R.id.ll_pop_send;
      LinearLayout llPopSend = ViewBindings.findChildViewById(rootView, id);
      if (llPopSend == null) {
        break missingId;
      }

      id = R.id.pop_qr_progressBar;
      ProgressBar popQrProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (popQrProgressBar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; a different root type throws ClassCastException once
      // all five lookups have passed.
      return new ButtomPopupwindowPreviewBinding((RelativeLayout) rootView, btnFileOperationCancel,
          llPopIdentifyQr, llPopSave, llPopSend, popQrProgressBar);
    }
    // Converts the failing id, for example R.id.pop_qr_progressBar when only the progress bar is
    // absent, into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
