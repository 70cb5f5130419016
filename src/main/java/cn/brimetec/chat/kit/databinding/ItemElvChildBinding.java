/*
 * Wraps the item_elv_child layout, a LinearLayout root with one ImageView and four TextViews, in
 * an immutable holder. inflate builds the tree and passes it to bind. bind resolves the children
 * by ID in order and constructs the holder, or throws naming the first missing ID. The root is
 * exposed twice, through getRoot and through childContainer, and both return the same LinearLayout
 * object.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class ItemElvChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, assigned by bind from the root rather than found by ID, so it never
   * triggers the missing-view error.
   */
  @NonNull
  public final LinearLayout childContainer;

  @NonNull
  public final ImageView imgElvChild;

  @NonNull
  public final TextView tvElvChildContent;

  @NonNull
  public final TextView tvElvChildMoneyAdd;

  @NonNull
  public final TextView tvElvChildMoneyTotal;

  @NonNull
  public final TextView tvElvChildTime;

  private ItemElvChildBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout childContainer, @NonNull ImageView imgElvChild,
      @NonNull TextView tvElvChildContent, @NonNull TextView tvElvChildMoneyAdd,
      @NonNull TextView tvElvChildMoneyTotal, @NonNull TextView tvElvChildTime) {
    this.rootView = rootView;
    this.childContainer = childContainer;
    this.imgElvChild = imgElvChild;
    this.tvElvChildContent = tvElvChildContent;
    this.tvElvChildMoneyAdd = tvElvChildMoneyAdd;
    this.tvElvChildMoneyTotal = tvElvChildMoneyTotal;
    this.tvElvChildTime = tvElvChildTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemElvChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemElvChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true requires parent to be non-null, since the root is added to it
    // after inflation.
    View root = inflater.inflate(R.layout.item_elv_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemElvChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself is the child container
      LinearLayout childContainer = (LinearLayout) rootView;

      id = R.id.img_elv_child;
      ImageView imgElvChild = ViewBindings.findChildViewById(rootView, id);
      if (imgElvChild == null) {
        break missingId;
      }

      id = R.id.tv_elv_child_content;
      TextView tvElvChildContent = ViewBindings.findChildViewById(rootView, id);
      if (tvElvChildContent == null) {
        break missingId;
      }

      id = R.id.tv_elv_child_money_add;
      TextView tvElvChildMoneyAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvElvChildMoneyAdd == null) {
        break missingId;
      }

      id = R.id.tv_elv_child_money_total;
      TextView tvElvChildMoneyTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvElvChildMoneyTotal == null) {
        break missingId;
      }

      id = R.id.tv_elv_child_time;
      TextView tvElvChildTime = ViewBindings.findChildViewById(rootView, id);
      if (tvElvChildTime == null) {
        break missingId;
      }

      // The second cast repeats the first on the same object, so the rootView and childContainer
      // fields end up identical.
      return new ItemElvChildBinding((LinearLayout) rootView, childContainer, imgElvChild,
          tvElvChildContent, tvElvChildMoneyAdd, tvElvChildMoneyTotal, tvElvChildTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, for example one ending in tv_elv_child_time when only
    // that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
