/*
 * Holds references to an ImageView, an inner LinearLayout and a TextView inside the LinearLayout
 * root of item_elv_group. Both inflate overloads end in bind, which looks up the three children in
 * order and throws with the name of the first one it cannot find. Nothing is stored until all
 * three are found.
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

public final class ItemElvGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGoToChildLV;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final TextView tvGroupName;

  private ItemElvGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGoToChildLV,
      @NonNull LinearLayout llGroup, @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.ivGoToChildLV = ivGoToChildLV;
    this.llGroup = llGroup;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemElvGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemElvGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_elv_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemElvGroupBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block stands in for nested ifs: every failed lookup jumps past the constructor
    // call to the code that turns the last ID tried into a readable name.
    missingId: {
      id = R.id.iv_goToChildLV;
      ImageView ivGoToChildLV = ViewBindings.findChildViewById(rootView, id);
      if (ivGoToChildLV == null) {
        break missingId;
      }

      id = R.id.ll_group;
      // This view is searched for among the root's children, so it is never the root view itself,
      // even if the root carried the same ID.
      LinearLayout llGroup = ViewBindings.findChildViewById(rootView, id);
      if (llGroup == null) {
        break missingId;
      }

      id = R.id.tv_groupName;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      return new ItemElvGroupBinding((LinearLayout) rootView, ivGoToChildLV, llGroup, tvGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
