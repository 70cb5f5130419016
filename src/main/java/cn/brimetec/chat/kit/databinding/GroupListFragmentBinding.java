/*
 * Holds typed references for group_list_fragment: a LinearLayout root with a RecyclerView for
 * groups, an inner LinearLayout and a tip TextView, all required. inflate builds the tree from the
 * layout and binds it, and bind wraps an existing tree. bind returns a binding only when all three
 * children are found, and otherwise throws naming the first one missing.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class GroupListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView groupRecyclerView;

  /**
   * Distinct from rootView even though both are LinearLayouts; it is the child found under
   * groupsLinearLayout, not the root.
   */
  @NonNull
  public final LinearLayout groupsLinearLayout;

  @NonNull
  public final TextView tipTextView;

  private GroupListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView groupRecyclerView, @NonNull LinearLayout groupsLinearLayout,
      @NonNull TextView tipTextView) {
    this.rootView = rootView;
    this.groupRecyclerView = groupRecyclerView;
    this.groupsLinearLayout = groupsLinearLayout;
    this.tipTextView = tipTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; the addView below does the attaching and needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.group_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupListFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // groupRecyclerView is checked first, then groupsLinearLayout, then tipTextView; if
      // groupsLinearLayout and tipTextView are both absent, the error names groupsLinearLayout.
      id = R.id.groupRecyclerView;
      RecyclerView groupRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (groupRecyclerView == null) {
        break missingId;
      }

      id = R.id.groupsLinearLayout;
      LinearLayout groupsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupsLinearLayout == null) {
        break missingId;
      }

      id = R.id.tipTextView;
      TextView tipTextView = ViewBindings.findChildViewById(rootView, id);
      if (tipTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, after all three children were
      // found.
      return new GroupListFragmentBinding((LinearLayout) rootView, groupRecyclerView,
          groupsLinearLayout, tipTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
