/*
 * Holds typed references to the views of the contact_header_organization layout: an image view, a
 * LinearLayout and a name text view under a LinearLayout root. Both inflate methods funnel into
 * bind, which looks up the three children in the order ivNewFriend, llGroup, nameTextView. Nothing
 * is stored until all three are found, so an instance is never partly filled.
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

public final class ContactHeaderOrganizationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNewFriend;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final TextView nameTextView;

  private ContactHeaderOrganizationBinding(@NonNull LinearLayout rootView,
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
  public static ContactHeaderOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers that place the root themselves; with no parent, the inflater supplies no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactHeaderOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done by the explicit addView below, so
    // the inflater's return value is always the layout's own root.
    View root = inflater.inflate(R.layout.contact_header_organization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactHeaderOrganizationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, which is what lets the code after the block report the
    // right view.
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

      return new ContactHeaderOrganizationBinding((LinearLayout) rootView, ivNewFriend, llGroup,
          nameTextView);
    }
    // Reached only through a break, so id names the first of the three children that was not
    // found; later children are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
