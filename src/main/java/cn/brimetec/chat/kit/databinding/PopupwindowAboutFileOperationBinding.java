/*
 * Wraps the popupwindow_about_file_operation layout: inflate builds the view tree and hands its
 * root to bind, which looks up each required child by id, binds the ll_popup child through
 * ButtomPopupwindowBinding, and stores the views in final fields. A lookup that finds nothing ends
 * in a NullPointerException naming that resource.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class PopupwindowAboutFileOperationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ButtomPopupwindowBinding llPopup;

  @NonNull
  public final View viewPopup;

  private PopupwindowAboutFileOperationBinding(@NonNull RelativeLayout rootView,
      @NonNull ButtomPopupwindowBinding llPopup, @NonNull View viewPopup) {
    this.rootView = rootView;
    this.llPopup = llPopup;
    this.viewPopup = viewPopup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowAboutFileOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowAboutFileOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the parent only supplies layout params; attaching is left
    // to addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popupwindow_about_file_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowAboutFileOperationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_popup;
      View llPopup = ViewBindings.findChildViewById(rootView, id);
      if (llPopup == null) {
        break missingId;
      }
      // The nested bind runs before view_popup is checked, so a fault inside the nested layout
      // surfaces first.
      ButtomPopupwindowBinding binding_llPopup = ButtomPopupwindowBinding.bind(llPopup);

      id = R.id.view_popup;
      View viewPopup = ViewBindings.findChildViewById(rootView, id);
      if (viewPopup == null) {
        break missingId;
      }

      return new PopupwindowAboutFileOperationBinding((RelativeLayout) rootView, binding_llPopup,
          viewPopup);
    }
    // id still holds whichever lookup failed, so the message names the first missing view in check
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
