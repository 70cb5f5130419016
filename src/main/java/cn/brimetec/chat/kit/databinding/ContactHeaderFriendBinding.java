/*
 * Binds the contact_header_friend layout: a LinearLayout root with a required ImageView, a nested
 * LinearLayout and two TextViews. Both inflate overloads end in bind. bind looks up ivNewFriend,
 * llNewFriend, titleTextView and unreadFriendRequestCountTextView in that order and throws naming
 * the first missing id. A returned binding therefore has all four fields set, and getRoot exposes
 * the LinearLayout root.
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

public final class ContactHeaderFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNewFriend;

  /**
   * llNewFriend is a LinearLayout nested under the root. findChildViewById skips the root itself,
   * so this id must belong to a descendant.
   */
  @NonNull
  public final LinearLayout llNewFriend;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView unreadFriendRequestCountTextView;

  private ContactHeaderFriendBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNewFriend, @NonNull LinearLayout llNewFriend,
      @NonNull TextView titleTextView, @NonNull TextView unreadFriendRequestCountTextView) {
    this.rootView = rootView;
    this.ivNewFriend = ivNewFriend;
    this.llNewFriend = llNewFriend;
    this.titleTextView = titleTextView;
    this.unreadFriendRequestCountTextView = unreadFriendRequestCountTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static ContactHeaderFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactHeaderFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout's root. The root is then added to
    // parent only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.contact_header_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactHeaderFriendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if titleTextView and unreadFriendRequestCountTextView are both missing, the
    // block is left at titleTextView and its id is the one reported.
    missingId: {
      id = R.id.ivNewFriend;
      ImageView ivNewFriend = ViewBindings.findChildViewById(rootView, id);
      if (ivNewFriend == null) {
        break missingId;
      }

      id = R.id.llNewFriend;
      LinearLayout llNewFriend = ViewBindings.findChildViewById(rootView, id);
      if (llNewFriend == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.unreadFriendRequestCountTextView;
      TextView unreadFriendRequestCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (unreadFriendRequestCountTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. A different root throws
      // ClassCastException after all lookups pass.
      return new ContactHeaderFriendBinding((LinearLayout) rootView, ivNewFriend, llNewFriend,
          titleTextView, unreadFriendRequestCountTextView);
    }
    // This point is reached only through a break, so id is always the id of the view that was just
    // found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
