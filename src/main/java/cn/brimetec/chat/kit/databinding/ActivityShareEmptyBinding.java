/*
 * Binds the activity_share_empty layout, whose only bound view is the ConstraintLayout root. bind
 * does no child lookups: it wraps the root and exposes it both through getRoot and as main.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.brimetec.chat.kit.R;

/**
 * View Binding 实现
 */
public final class ActivityShareEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  private ActivityShareEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * 用于布局的 LayoutInflater
   */
  @NonNull
  public static ActivityShareEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * 用于布局的 LayoutInflater
   */
  @NonNull
  public static ActivityShareEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView. Otherwise the root is returned
    // unattached.
    View root = inflater.inflate(R.layout.activity_share_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 查找 ViewBinding 初始化的子组件 ID
   */
  @NonNull
  public static ActivityShareEmptyBinding bind(@NonNull View rootView) {
    // With no child lookups to fail first, this explicit check makes a null root raise a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // main is the root itself, so it and rootView hold the same object. A root of another class
    // throws ClassCastException here.
    ConstraintLayout main = (ConstraintLayout) rootView;

    return new ActivityShareEmptyBinding((ConstraintLayout) rootView, main);
  }
}
