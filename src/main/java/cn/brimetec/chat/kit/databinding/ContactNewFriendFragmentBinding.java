/*
 * Holds typed references to the views of the contact_new_friend_fragment layout, whose root is a
 * FrameLayout with a RecyclerView, a SwipeRefreshLayout, a LinearLayout and a RelativeLayout
 * beneath it. inflate creates the tree and hands its root to bind. bind looks up the four child
 * ids in turn and builds the holder through the private constructor. If an id cannot be found,
 * binding stops with a NullPointerException that names it.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

/**
 * All fields are final and filled only through bind, which is the sole caller of the private
 * constructor.
 */
public final class ContactNewFriendFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView friendRequestListRecyclerView;

  @NonNull
  public final SwipeRefreshLayout friendRequestListRefreshLayout;

  @NonNull
  public final LinearLayout newFriendListLinearLayout;

  @NonNull
  public final RelativeLayout noNewFriendRelativeLayout;

  private ContactNewFriendFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView friendRequestListRecyclerView,
      @NonNull SwipeRefreshLayout friendRequestListRefreshLayout,
      @NonNull LinearLayout newFriendListLinearLayout,
      @NonNull RelativeLayout noNewFriendRelativeLayout) {
    this.rootView = rootView;
    this.friendRequestListRecyclerView = friendRequestListRecyclerView;
    this.friendRequestListRefreshLayout = friendRequestListRefreshLayout;
    this.newFriendListLinearLayout = newFriendListLinearLayout;
    this.noNewFriendRelativeLayout = noNewFriendRelativeLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactNewFriendFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactNewFriendFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params, while attachToRoot stays false. Attachment
    // happens only in the explicit addView below.
    View root = inflater.inflate(R.layout.contact_new_friend_fragment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactNewFriendFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each step assigns id before searching, so a break leaves behind the id of the missing view.
    // Example: with all views present except noNewFriendRelativeLayout, the message names
    // noNewFriendRelativeLayout.
    missingId: {
      id = R.id.friendRequestListRecyclerView;
      RecyclerView friendRequestListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (friendRequestListRecyclerView == null) {
        break missingId;
      }

      id = R.id.friendRequestListRefreshLayout;
      SwipeRefreshLayout friendRequestListRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (friendRequestListRefreshLayout == null) {
        break missingId;
      }

      id = R.id.newFriendListLinearLayout;
      LinearLayout newFriendListLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (newFriendListLinearLayout == null) {
        break missingId;
      }

      id = R.id.noNewFriendRelativeLayout;
      RelativeLayout noNewFriendRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noNewFriendRelativeLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a FrameLayout throws
      // ClassCastException here, after all four lookups have passed.
      return new ContactNewFriendFragmentBinding((FrameLayout) rootView,
          friendRequestListRecyclerView, friendRequestListRefreshLayout, newFriendListLinearLayout,
          noNewFriendRelativeLayout);
    }
    // Converts the remembered int id into its resource name so the message identifies which view
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
