/*
 * Holds typed references to the views of the contact_item_new_friend layout: a portrait image,
 * name and intro text, an accept button with its status text, an unread request count, a divider
 * and two LinearLayouts. inflate builds the view tree and hands its root to bind. bind finds each
 * child by id and passes them all to the private constructor, so callers then read the public
 * fields or getRoot(). If any looked-up id is absent from the tree, bind throws a
 * NullPointerException that names that id.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

/**
 * Every field is final and set once in the constructor, which is private, so instances come only
 * from bind.
 */
public final class ContactItemNewFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final TextView acceptStatusTextView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView introTextView;

  @NonNull
  public final LinearLayout itemLinearLayout;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ImageView portraitImageView;

  @NonNull
  public final TextView unreadFriendRequestCountTextView;

  /**
   * Not searched for: bind casts the root into this field, so it is the same object that getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayout userLinearLayout;

  private ContactItemNewFriendBinding(@NonNull LinearLayout rootView, @NonNull Button acceptButton,
      @NonNull TextView acceptStatusTextView, @NonNull View dividerLine,
      @NonNull TextView introTextView, @NonNull LinearLayout itemLinearLayout,
      @NonNull TextView nameTextView, @NonNull ImageView portraitImageView,
      @NonNull TextView unreadFriendRequestCountTextView, @NonNull LinearLayout userLinearLayout) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.acceptStatusTextView = acceptStatusTextView;
    this.dividerLine = dividerLine;
    this.introTextView = introTextView;
    this.itemLinearLayout = itemLinearLayout;
    this.nameTextView = nameTextView;
    this.portraitImageView = portraitImageView;
    this.unreadFriendRequestCountTextView = unreadFriendRequestCountTextView;
    this.userLinearLayout = userLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactItemNewFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactItemNewFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater derive layout params from the
    // parent without attaching the view. Attaching is done separately below, so bind always
    // receives the inflated root itself.
    View root = inflater.inflate(R.layout.contact_item_new_friend, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactItemNewFriendBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order, and the first id not found ends the block, so only that view is
    // reported. Example: if acceptButton is found but acceptStatusTextView is not, id still holds
    // R.id.acceptStatusTextView at the break.
    missingId: {
      id = R.id.acceptButton;
      Button acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.acceptStatusTextView;
      TextView acceptStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (acceptStatusTextView == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.introTextView;
      TextView introTextView = ViewBindings.findChildViewById(rootView, id);
      if (introTextView == null) {
        break missingId;
      }

      id = R.id.itemLinearLayout;
      LinearLayout itemLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLinearLayout == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.portraitImageView;
      ImageView portraitImageView = ViewBindings.findChildViewById(rootView, id);
      if (portraitImageView == null) {
        break missingId;
      }

      id = R.id.unreadFriendRequestCountTextView;
      TextView unreadFriendRequestCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (unreadFriendRequestCountTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Otherwise this cast throws ClassCastException, and that
      // happens only after all eight child lookups have succeeded.
      LinearLayout userLinearLayout = (LinearLayout) rootView;

      return new ContactItemNewFriendBinding((LinearLayout) rootView, acceptButton,
          acceptStatusTextView, dividerLine, introTextView, itemLinearLayout, nameTextView,
          portraitImageView, unreadFriendRequestCountTextView, userLinearLayout);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name, e.g. one ending in id/acceptButton, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
