/*
 * Binds the activity_set_pwd layout, which has two FourDigitInputView fields, a back image, and
 * two text views under a ConstraintLayout root. inflate builds the layout and calls bind. bind
 * looks up each child by id in order and throws a NullPointerException naming the first one
 * missing. main and getRoot return the same root object.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.FourDigitInputView;

/**
 * View Binding 实现
 */
public final class ActivitySetPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FourDigitInputView fiPwd;

  @NonNull
  public final FourDigitInputView fiPwd2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private. bind passes views it has already null-checked, plus the root twice, as rootView and
   * as main.
   */
  private ActivitySetPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull FourDigitInputView fiPwd, @NonNull FourDigitInputView fiPwd2,
      @NonNull ImageView ivBack, @NonNull ConstraintLayout main, @NonNull TextView tvCheck,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.fiPwd = fiPwd;
    this.fiPwd2 = fiPwd2;
    this.ivBack = ivBack;
    this.main = main;
    this.tvCheck = tvCheck;
    this.tvTitle = tvTitle;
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
  public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * 用于布局的 LayoutInflater
   */
  @NonNull
  public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but the view is added only when
    // attachToParent is true. That path fails on a null parent.
    View root = inflater.inflate(R.layout.activity_set_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 查找 ViewBinding 初始化的子组件 ID
   */
  @NonNull
  public static ActivitySetPwdBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // id tracks the current lookup. Example: if fi_pwd is present but fi_pwd2 is absent, the block
    // exits with id = R.id.fi_pwd2 and the later views are skipped.
    missingId: {
      id = R.id.fi_pwd;
      // The generic lookup is cast to FourDigitInputView. A view of another class under this id
      // throws ClassCastException instead of the missing-view error.
      FourDigitInputView fiPwd = ViewBindings.findChildViewById(rootView, id);
      if (fiPwd == null) {
        break missingId;
      }

      id = R.id.fi_pwd2;
      FourDigitInputView fiPwd2 = ViewBindings.findChildViewById(rootView, id);
      if (fiPwd2 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since findChildViewById looks only below the
      // root. A non-ConstraintLayout root fails here, after three successful lookups.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached once all five child lookups have found a view.
      return new ActivitySetPwdBinding((ConstraintLayout) rootView, fiPwd, fiPwd2, ivBack, main,
          tvCheck, tvTitle);
    }
    // Turns the numeric id into a package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
