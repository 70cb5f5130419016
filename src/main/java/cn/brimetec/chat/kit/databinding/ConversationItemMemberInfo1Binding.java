package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

/**
 * A view binding class for the layout file 'res/layout/conversation_item_member_info_1.xml'.
 *
 * @see #inflate(LayoutInflater)
 * @see #inflate(LayoutInflater, ViewGroup, boolean)
 * @see #bind(View)
 */
public final class ConversationItemMemberInfo1Binding implements ViewBinding {
  /**
   * Same object as the public field root; both are the top-level FrameLayout.
   */
  private final FrameLayout rootView;

  public final TextView nameTextView;

  public final ImageView portraitImageView;

  public final RelativeLayout rlGroupMembersItem;

  /**
   * Same view as getRoot(), taken by casting the bound view rather than by lookup.
   */
  public final FrameLayout root;

  private ConversationItemMemberInfo1Binding(FrameLayout rootView, TextView nameTextView,
      ImageView portraitImageView, RelativeLayout rlGroupMembersItem, FrameLayout root) {
    this.rootView = rootView;
    this.nameTextView = nameTextView;
    this.portraitImageView = portraitImageView;
    this.rlGroupMembersItem = rlGroupMembersItem;
    this.root = root;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of this layout file from a {@link LayoutInflater}.
   *
   * @param inflater The layout inflater used to inflate the new layout.
   * @return A new instance of the binding class.
   */
  @NonNull
  public static ConversationItemMemberInfo1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of this layout file from a {@link LayoutInflater}.
   *
   * @param inflater The layout inflater used to inflate the new layout.
   * @param parent Optional parent ViewGroup under which to attach the newly inflated layout.
   *     This method does not automatically add the new layout to the parent.
   * @param attachToParent Whether the newly inflated layout should be attached to the parent
   *     ViewGroup.
   * @return A new instance of the binding class.
   */
  @NonNull
  public static ConversationItemMemberInfo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching is done below, so bind always
    // receives the FrameLayout root.
    View root = inflater.inflate(R.layout.conversation_item_member_info_1, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return ConversationItemMemberInfo1Binding.bind(root);
  }

  /**
   * Bind a new instance of the binding class to a view.
   *
   * @param view The view to bind.
   * @return a new instance of this binding class.
   */
  @NonNull
  public static ConversationItemMemberInfo1Binding bind(@NonNull View view) {
    int id;
    // Holds the id being looked up, so a break names the first of the three required children that
    // is missing.
    missingId: {
      id = R.id.nameTextView;
      // Searches descendants only; null means no view below the root has this id.
      TextView nameTextView = ViewBindings.findChildViewById(view, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.portraitImageView;
      ImageView portraitImageView = ViewBindings.findChildViewById(view, id);
      if (portraitImageView == null) {
        break missingId;
      }

      // The layout id rl_group_members_item becomes the field rlGroupMembersItem. A view with this
      // id that is not a RelativeLayout throws ClassCastException.
      id = R.id.rl_group_members_item;
      RelativeLayout rlGroupMembersItem = ViewBindings.findChildViewById(view, id);
      if (rlGroupMembersItem == null) {
        break missingId;
      }

      // No lookup: the root itself is this view, cast to FrameLayout. Another root type throws
      // ClassCastException.
      FrameLayout root = (FrameLayout) view;

      return new ConversationItemMemberInfo1Binding((FrameLayout) view, nameTextView, portraitImageView,
          rlGroupMembersItem, root);
    }
    // Resource name of the missing id, for the exception message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
