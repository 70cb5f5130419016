/*
 * Keeps typed references to the views of the activity_search_emoji layout. These include an input
 * field, a back image, a header, a list inside a SmartRefreshLayout, and two text views. Both
 * inflate overloads delegate to bind. bind searches the root's descendants in field order and
 * throws on the first id it cannot find. The root is returned by getRoot and also exposed as main.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View Binding 实现
 */
public final class ActivitySearchEmojiBinding implements ViewBinding {
  /**
   * Layout root. bind needs it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etEmoji;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llHeader;

  /**
   * The root itself, so it equals rootView. It is taken by casting because findChildViewById does
   * not match the root view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rl;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvSearch;

  private ActivitySearchEmojiBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etEmoji,
      @NonNull ImageView ivBack, @NonNull LinearLayout llHeader, @NonNull ConstraintLayout main,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rl, @NonNull TextView tvClear,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etEmoji = etEmoji;
    this.ivBack = ivBack;
    this.llHeader = llHeader;
    this.main = main;
    this.refresh = refresh;
    this.rl = rl;
    this.tvClear = tvClear;
    this.tvSearch = tvSearch;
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
  public static ActivitySearchEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * 用于布局的 LayoutInflater
   */
  @NonNull
  public static ActivitySearchEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params. Attaching is a separate step
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 查找 ViewBinding 初始化的子组件 ID
   */
  @NonNull
  public static ActivitySearchEmojiBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // id is updated before each search, so after a break it identifies the first missing view.
    // Example: a layout lacking refresh exits with id = R.id.refresh, and rl, tv_clear and
    // tv_search are not checked.
    missingId: {
      id = R.id.et_emoji;
      EditText etEmoji = ViewBindings.findChildViewById(rootView, id);
      if (etEmoji == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      // Casting here, between the ll_header and refresh lookups, means a wrong root class fails
      // only after the first three views were found.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.refresh;
      // The result is cast to the library's SmartRefreshLayout type. A different view class under
      // this id throws ClassCastException.
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rl;
      RecyclerView rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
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

      // Runs only when all seven child lookups returned non-null.
      return new ActivitySearchEmojiBinding((ConstraintLayout) rootView, etEmoji, ivBack, llHeader,
          main, refresh, rl, tvClear, tvSearch);
    }
    // Converts the stored numeric id into its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
