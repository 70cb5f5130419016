/*
 * Binds the contact_header_department layout: a LinearLayout root with a required ImageView, a
 * nested LinearLayout and a TextView. inflate creates the views and hands the root to bind. bind
 * finds the three children or throws, naming the first missing id. The resulting fields are final
 * and set only by the private constructor, which only bind calls.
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

public final class ContactHeaderDepartmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNewFriend;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final TextView nameTextView;

  private ContactHeaderDepartmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNewFriend, @NonNull LinearLayout llGroup,
      @NonNull TextView nameTextView) {
    this.rootView = rootView;
    this.ivNewFriend = ivNewFriend;
    this.llGroup = llGroup;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactHeaderDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactHeaderDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent only when asked, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.contact_header_department, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is ivNewFriend, llGroup, nameTextView, and that order fixes which id is
   * reported when more than one is absent. For example, with llGroup and nameTextView both
   * missing, the message names llGroup.
   */
  @NonNull
  public static ContactHeaderDepartmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivNewFriend;
      ImageView ivNewFriend = ViewBindings.findChildViewById(rootView, id);
      if (ivNewFriend == null) {
        break missingId;
      }

      id = R.id.llGroup;
      LinearLayout llGroup = ViewBindings.findChildViewById(rootView, id);
      if (llGroup == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other type throws
      // ClassCastException here.
      return new ContactHeaderDepartmentBinding((LinearLayout) rootView, ivNewFriend, llGroup,
          nameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
