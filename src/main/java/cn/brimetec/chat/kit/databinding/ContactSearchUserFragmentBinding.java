/*
 * Gives typed access to the views of the contact_search_user_fragment layout. Either inflate
 * overload inflates that layout and passes its root to bind. bind looks up each required child by
 * id in a fixed order and stops at the first one not found, throwing a NullPointerException that
 * names it. When all three are present, bind casts the root to LinearLayout and keeps it with the
 * children in final fields, so one instance points at one inflated tree for its whole life.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class ContactSearchUserFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView keywordTextView;

  @NonNull
  public final RelativeLayout noUserRelativeLayout;

  @NonNull
  public final LinearLayout searchLinearLayout;

  private ContactSearchUserFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView keywordTextView, @NonNull RelativeLayout noUserRelativeLayout,
      @NonNull LinearLayout searchLinearLayout) {
    this.rootView = rootView;
    this.keywordTextView = keywordTextView;
    this.noUserRelativeLayout = noUserRelativeLayout;
    this.searchLinearLayout = searchLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactSearchUserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactSearchUserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return the parent instead of the layout's root, so
    // inflation never attaches, and the root is added by hand when asked, keeping bind's input the
    // layout root.
    View root = inflater.inflate(R.layout.contact_search_user_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactSearchUserFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the error names the first of
      // them, starting with keywordTextView.
      id = R.id.keywordTextView;
      TextView keywordTextView = ViewBindings.findChildViewById(rootView, id);
      if (keywordTextView == null) {
        break missingId;
      }

      id = R.id.noUserRelativeLayout;
      RelativeLayout noUserRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noUserRelativeLayout == null) {
        break missingId;
      }

      id = R.id.searchLinearLayout;
      LinearLayout searchLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLinearLayout == null) {
        break missingId;
      }

      return new ContactSearchUserFragmentBinding((LinearLayout) rootView, keywordTextView,
          noUserRelativeLayout, searchLinearLayout);
    }
    // getResourceName gives the package-qualified name of the id left by the failed step, which
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
