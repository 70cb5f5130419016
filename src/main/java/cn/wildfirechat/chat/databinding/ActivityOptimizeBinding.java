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

public final class ActivityOptimizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OptionItemView batteryOptionItemView;

  @NonNull
  public final OptionItemView speechOptionItemView;

  /**
   * Private, so only bind creates instances, after confirming that neither row is null.
   */
  private ActivityOptimizeBinding(@NonNull LinearLayout rootView,
      @NonNull OptionItemView batteryOptionItemView,
      @NonNull OptionItemView speechOptionItemView) {
    this.rootView = rootView;
    this.batteryOptionItemView = batteryOptionItemView;
    this.speechOptionItemView = speechOptionItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOptimizeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root stays detached and its layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOptimizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only provides layout params, and the branch
    // below attaches, failing if the flag is true with a null parent.
    View root = inflater.inflate(R.layout.activity_optimize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOptimizeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.batteryOptionItemView;
      OptionItemView batteryOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (batteryOptionItemView == null) {
        break missingId;
      }

      // Checked after the battery row, so if both are missing the exception names
      // batteryOptionItemView.
      id = R.id.speechOptionItemView;
      OptionItemView speechOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (speechOptionItemView == null) {
        break missingId;
      }

      // The root is cast unchecked and throws ClassCastException if it is not a LinearLayout.
      return new ActivityOptimizeBinding((LinearLayout) rootView, batteryOptionItemView,
          speechOptionItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
