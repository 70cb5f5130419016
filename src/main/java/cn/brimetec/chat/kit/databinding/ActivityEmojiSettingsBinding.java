/*
 * Binds the views of the activity_emoji_settings layout to typed fields. inflate creates the tree
 * and passes its root to bind, which finds six children by id, throws naming the first one absent,
 * and otherwise builds the binding. It keeps no separate main field, so the root ConstraintLayout
 * is held only as rootView and returned by getRoot.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityEmojiSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rl;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow field order, and tvSort and tvTitle are both TextView, so swapping them in
   * bind's call would compile and bind each to the other's view.
   */
  private ActivityEmojiSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rl,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvSort, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.refresh = refresh;
    this.rl = rl;
    this.rlTitle = rlTitle;
    this.tvSort = tvSort;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmojiSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left unattached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmojiSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only provides layout parameters here; with attachToParent true it must be
    // non-null, because addView below is called on it.
    View root = inflater.inflate(R.layout.activity_emoji_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmojiSettingsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each id is set before its lookup, so it names the failing view at the break. With refresh
      // and tv_sort both absent, the thrown message names refresh only.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.refresh;
      // The type is inferred from the variable, so a view under this id that is not a
      // SmartRefreshLayout throws ClassCastException before the null check.
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rl;
      RecyclerView rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups. A root that is not a ConstraintLayout
      // therefore surfaces as ClassCastException only once every child was found.
      return new ActivityEmojiSettingsBinding((ConstraintLayout) rootView, ivBack, refresh, rl,
          rlTitle, tvSort, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull fields from ever holding null; the message ends with the entry
    // name, for example :id/refresh.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
