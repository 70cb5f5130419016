package cn.wildfirechat.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.widget.OptionItemView;
import cn.wildfirechat.chat.R;

public final class ActivityAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OptionItemView changePasswordOptionItemView;

  @NonNull
  public final OptionItemView realNameOptionItemView;

  private ActivityAccountBinding(@NonNull LinearLayout rootView,
      @NonNull OptionItemView changePasswordOptionItemView,
      @NonNull OptionItemView realNameOptionItemView) {
    this.rootView = rootView;
    this.changePasswordOptionItemView = changePasswordOptionItemView;
    this.realNameOptionItemView = realNameOptionItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root stands alone and its layout_ attributes are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the parent only supplies layout params; the branch below attaches
    // by hand and throws if the flag is true but the parent is null.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.changePasswordOptionItemView;
      OptionItemView changePasswordOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordOptionItemView == null) {
        break missingId;
      }

      // Checked only after the change-password row is found, so if both are missing the message
      // names changePasswordOptionItemView.
      id = R.id.realNameOptionItemView;
      OptionItemView realNameOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (realNameOptionItemView == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the given root is not a LinearLayout.
      return new ActivityAccountBinding((LinearLayout) rootView, changePasswordOptionItemView,
          realNameOptionItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
