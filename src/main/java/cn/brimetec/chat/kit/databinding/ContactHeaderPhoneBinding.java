/*
 * Wraps the contact_header_phone layout, exposing its LinearLayout root plus a nested
 * LinearLayout, an image view and two text views as final fields. inflate builds the view tree
 * from the layout and passes its root to bind, and only bind checks that every expected child
 * exists. The private constructor assigns the fields once, so a binding stays tied to the one view
 * tree it was built from.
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

public final class ContactHeaderPhoneBinding implements ViewBinding {
  /**
   * Returned by getRoot; the caller adds this view to the screen when inflate was asked not to
   * attach it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final ImageView portraitImageView;

  @NonNull
  public final TextView t1TextView;

  @NonNull
  public final TextView unreadFriendRequestCountTextView;

  private ContactHeaderPhoneBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llGroup,
      @NonNull ImageView portraitImageView, @NonNull TextView t1TextView,
      @NonNull TextView unreadFriendRequestCountTextView) {
    this.rootView = rootView;
    this.llGroup = llGroup;
    this.portraitImageView = portraitImageView;
    this.t1TextView = t1TextView;
    this.unreadFriendRequestCountTextView = unreadFriendRequestCountTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactHeaderPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactHeaderPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses the contact_header_phone layout; bind then has to find exactly the IDs
    // that layout declares.
    View root = inflater.inflate(R.layout.contact_header_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactHeaderPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run llGroup, portraitImageView, t1TextView, then unreadFriendRequestCountTextView,
    // and stop at the first absent one.
    missingId: {
      id = R.id.llGroup;
      LinearLayout llGroup = ViewBindings.findChildViewById(rootView, id);
      if (llGroup == null) {
        break missingId;
      }

      id = R.id.portraitImageView;
      ImageView portraitImageView = ViewBindings.findChildViewById(rootView, id);
      if (portraitImageView == null) {
        break missingId;
      }

      id = R.id.t1TextView;
      TextView t1TextView = ViewBindings.findChildViewById(rootView, id);
      if (t1TextView == null) {
        break missingId;
      }

      // Each found view is assigned at its declared type, so a view under this ID that is not a
      // TextView fails with ClassCastException rather than the missing-view error.
      id = R.id.unreadFriendRequestCountTextView;
      TextView unreadFriendRequestCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (unreadFriendRequestCountTextView == null) {
        break missingId;
      }

      return new ContactHeaderPhoneBinding((LinearLayout) rootView, llGroup, portraitImageView,
          t1TextView, unreadFriendRequestCountTextView);
    }
    // id holds whichever lookup broke out; getResourceName converts it to readable text for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
