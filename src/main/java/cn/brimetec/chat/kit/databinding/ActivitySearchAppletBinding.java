/*
 * Keeps typed references to the views of the activity_search_applet layout. The layout has an
 * input field, status and progress views, four lists, and several header and section containers.
 * Either inflate overload inflates the layout and passes the root to bind. bind finds each child
 * by id in declaration order and stops at the first absent one with a NullPointerException naming
 * it. The root is exposed twice, through getRoot and through main, and both refer to one object.
 * All references are final and are set only by the private constructor.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

/**
 * View Binding 实现
 */
public final class ActivitySearchAppletBinding implements ViewBinding {
  /**
   * Layout root. bind casts it to ConstraintLayout twice, once for main and once for this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etApplet;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llFind;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LinearLayout llSuggest;

  /**
   * The same object as rootView. The root carries its own id, and findChildViewById searches only
   * below the root, so this field comes from a cast rather than a lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RecyclerView rlFind;

  @NonNull
  public final RecyclerView rlHistory;

  @NonNull
  public final RecyclerView rlResult;

  @NonNull
  public final RecyclerView rlSuggest;

  @NonNull
  public final TextView tvAllClear;

  @NonNull
  public final TextView tvAllDone;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View vDelete;

  /**
   * Private, so bind is the only producer. The argument order must match the single call in bind,
   * because many neighbouring parameters share a type.
   */
  private ActivitySearchAppletBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etApplet, @NonNull ImageView ivBack, @NonNull ImageView ivDelete,
      @NonNull ImageView ivStatus, @NonNull LinearLayout llFind, @NonNull LinearLayout llFirst,
      @NonNull LinearLayout llHeader, @NonNull LinearLayout llHistory, @NonNull LinearLayout llStatus,
      @NonNull LinearLayout llSuggest, @NonNull ConstraintLayout main, @NonNull ProgressBar pb,
      @NonNull RecyclerView rlFind, @NonNull RecyclerView rlHistory, @NonNull RecyclerView rlResult,
      @NonNull RecyclerView rlSuggest, @NonNull TextView tvAllClear, @NonNull TextView tvAllDone,
      @NonNull TextView tvClear, @NonNull TextView tvSearch, @NonNull TextView tvStatus,
      @NonNull View vDelete) {
    this.rootView = rootView;
    this.etApplet = etApplet;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivStatus = ivStatus;
    this.llFind = llFind;
    this.llFirst = llFirst;
    this.llHeader = llHeader;
    this.llHistory = llHistory;
    this.llStatus = llStatus;
    this.llSuggest = llSuggest;
    this.main = main;
    this.pb = pb;
    this.rlFind = rlFind;
    this.rlHistory = rlHistory;
    this.rlResult = rlResult;
    this.rlSuggest = rlSuggest;
    this.tvAllClear = tvAllClear;
    this.tvAllDone = tvAllDone;
    this.tvClear = tvClear;
    this.tvSearch = tvSearch;
    this.tvStatus = tvStatus;
    this.vDelete = vDelete;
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
  public static ActivitySearchAppletBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root keeps only the layout params its own attributes give it.
    return inflate(inflater, null, false);
  }

  /**
   * 用于布局的 LayoutInflater
   */
  @NonNull
  public static ActivitySearchAppletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the inflater, but the add is done separately.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_search_applet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 查找 ViewBinding 初始化的子组件 ID
   */
  @NonNull
  public static ActivitySearchAppletBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Twenty-one lookups run top to bottom, and each writes id first. When one returns null, the
    // break leaves id on that entry. Example: if ll_find is absent, id = R.id.ll_find and nothing
    // after it is searched.
    missingId: {
      id = R.id.et_applet;
      // The generic return is cast on assignment. A view with this id but another class raises
      // ClassCastException, not the missing-view error below.
      EditText etApplet = ViewBindings.findChildViewById(rootView, id);
      if (etApplet == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_find;
      LinearLayout llFind = ViewBindings.findChildViewById(rootView, id);
      if (llFind == null) {
        break missingId;
      }

      id = R.id.ll_first;
      LinearLayout llFirst = ViewBindings.findChildViewById(rootView, id);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.ll_suggest;
      LinearLayout llSuggest = ViewBindings.findChildViewById(rootView, id);
      if (llSuggest == null) {
        break missingId;
      }

      // Cast without a lookup, placed where main falls in field order. A root that is not a
      // ConstraintLayout fails here, and only after the ten earlier lookups have passed.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rl_find;
      RecyclerView rlFind = ViewBindings.findChildViewById(rootView, id);
      if (rlFind == null) {
        break missingId;
      }

      id = R.id.rl_history;
      RecyclerView rlHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlHistory == null) {
        break missingId;
      }

      id = R.id.rl_result;
      RecyclerView rlResult = ViewBindings.findChildViewById(rootView, id);
      if (rlResult == null) {
        break missingId;
      }

      id = R.id.rl_suggest;
      RecyclerView rlSuggest = ViewBindings.findChildViewById(rootView, id);
      if (rlSuggest == null) {
        break missingId;
      }

      id = R.id.tv_all_clear;
      TextView tvAllClear = ViewBindings.findChildViewById(rootView, id);
      if (tvAllClear == null) {
        break missingId;
      }

      id = R.id.tv_all_done;
      TextView tvAllDone = ViewBindings.findChildViewById(rootView, id);
      if (tvAllDone == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.v_delete;
      // Typed as plain View, so any view class with this id satisfies the lookup.
      View vDelete = ViewBindings.findChildViewById(rootView, id);
      if (vDelete == null) {
        break missingId;
      }

      // Only reached when no lookup broke out. rootView and main are passed as separate arguments
      // although they are one object.
      return new ActivitySearchAppletBinding((ConstraintLayout) rootView, etApplet, ivBack, ivDelete,
          ivStatus, llFind, llFirst, llHeader, llHistory, llStatus, llSuggest, main, pb, rlFind,
          rlHistory, rlResult, rlSuggest, tvAllClear, tvAllDone, tvClear, tvSearch, tvStatus,
          vDelete);
    }
    // getResourceName converts the stored id into a package:id/name string, so the message points
    // at the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
