/*
 * Binds the activity_real_name_success layout: a button, two text views, and an included toolbar
 * exposed as its own ToolbarBinding. inflate() creates the tree and calls bind(), which checks the
 * ids in order, wraps the toolbar view with ToolbarBinding.bind(), and builds the binding around
 * the LinearLayout root.
 */
package cn.wildfirechat.chat.databinding;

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

import cn.brimetec.chat.kit.databinding.ToolbarBinding;
import cn.wildfirechat.chat.R;

public final class ActivityRealNameSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPass;

  /**
   * Holds the nested binding rather than the toolbar view itself, so callers reach the toolbar's
   * inner views through this object.
   */
  @NonNull
  public final ToolbarBinding topToolbar;

  @NonNull
  public final TextView tvSuccessIdCode;

  @NonNull
  public final TextView tvSuccessName;

  private ActivityRealNameSuccessBinding(@NonNull LinearLayout rootView, @NonNull Button btnPass,
      @NonNull ToolbarBinding topToolbar, @NonNull TextView tvSuccessIdCode,
      @NonNull TextView tvSuccessName) {
    this.rootView = rootView;
    this.btnPass = btnPass;
    this.topToolbar = topToolbar;
    this.tvSuccessIdCode = tvSuccessIdCode;
    this.tvSuccessName = tvSuccessName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealNameSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealNameSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_real_name_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealNameSuccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_pass;
      Button btnPass = ViewBindings.findChildViewById(rootView, id);
      if (btnPass == null) {
        break missingId;
      }

      id = R.id.topToolbar;
      // Found as a plain View, since only the nested binding needs its concrete type.
      View topToolbar = ViewBindings.findChildViewById(rootView, id);
      if (topToolbar == null) {
        break missingId;
      }
      // The nested binding is created before the remaining lookups, so it exists even if a later
      // id turns out to be missing and this binding is never returned.
      ToolbarBinding binding_topToolbar = ToolbarBinding.bind(topToolbar);

      id = R.id.tv_success_idCode;
      TextView tvSuccessIdCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessIdCode == null) {
        break missingId;
      }

      id = R.id.tv_success_name;
      TextView tvSuccessName = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessName == null) {
        break missingId;
      }

      // Reached only when all four ids were found; the root must be a LinearLayout.
      return new ActivityRealNameSuccessBinding((LinearLayout) rootView, btnPass,
          binding_topToolbar, tvSuccessIdCode, tvSuccessName);
    }
    // A missing btn_pass, topToolbar or text view is reported by resource name through a
    // NullPointerException, and the first failure in lookup order wins.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
