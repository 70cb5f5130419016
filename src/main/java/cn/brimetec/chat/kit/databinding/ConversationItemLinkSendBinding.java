package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

/**
 * A view binding class for the layout file 'res/layout/conversation_item_link_send.xml'.
 *
 * @see #inflate(LayoutInflater)
 * @see #inflate(LayoutInflater, ViewGroup, boolean)
 * @see #bind(View)
 */
public final class ConversationItemLinkSendBinding implements ViewBinding {
  /**
   * Top-level LinearLayout. It is distinct from every bound child, including the two layout
   * containers.
   */
  private final LinearLayout rootView;

  public final TextView descTextView;

  public final TextView hintTextView;

  public final RelativeLayout linkMessageContentItemView;

  public final ImageView thumbnailImageView;

  public final LinearLayout titleContentContainer;

  public final TextView titleTextView;

  private ConversationItemLinkSendBinding(LinearLayout rootView, TextView descTextView,
      TextView hintTextView, RelativeLayout linkMessageContentItemView,
      ImageView thumbnailImageView, LinearLayout titleContentContainer, TextView titleTextView) {
    this.rootView = rootView;
    this.descTextView = descTextView;
    this.hintTextView = hintTextView;
    this.linkMessageContentItemView = linkMessageContentItemView;
    this.thumbnailImageView = thumbnailImageView;
    this.titleContentContainer = titleContentContainer;
    this.titleTextView = titleTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of this layout file from a {@link LayoutInflater}.
   *
   * @param inflater The layout inflater used to inflate the new layout.
   * @return A new instance of the binding class.
   */
  @NonNull
  public static ConversationItemLinkSendBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ConversationItemLinkSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attachment happens during inflation. The parent only shapes layout params, and addView
    // below attaches the root that bind receives.
    View root = inflater.inflate(R.layout.conversation_item_link_send, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return ConversationItemLinkSendBinding.bind(root);
  }

  /**
   * Bind a new instance of the binding class to a view.
   *
   * @param view The view to bind.
   * @return a new instance of this binding class.
   */
  @NonNull
  public static ConversationItemLinkSendBinding bind(@NonNull View view) {
    // Records which id is being looked up, so a break reports the first of the six that is
    // missing.
    int id;
    missingId: {
      id = R.id.descTextView;
      // Searches only descendants of the root; null means no such view exists below it.
      TextView descTextView = ViewBindings.findChildViewById(view, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.hintTextView;
      TextView hintTextView = ViewBindings.findChildViewById(view, id);
      if (hintTextView == null) {
        break missingId;
      }

      id = R.id.linkMessageContentItemView;
      // The assignment casts the found view. If the view with this id is not a RelativeLayout, a
      // ClassCastException is thrown.
      RelativeLayout linkMessageContentItemView = ViewBindings.findChildViewById(view, id);
      if (linkMessageContentItemView == null) {
        break missingId;
      }

      id = R.id.thumbnailImageView;
      ImageView thumbnailImageView = ViewBindings.findChildViewById(view, id);
      if (thumbnailImageView == null) {
        break missingId;
      }

      id = R.id.titleContentContainer;
      LinearLayout titleContentContainer = ViewBindings.findChildViewById(view, id);
      if (titleContentContainer == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(view, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast to LinearLayout runs last, after every child lookup has succeeded.
      return new ConversationItemLinkSendBinding((LinearLayout) view, descTextView, hintTextView,
          linkMessageContentItemView, thumbnailImageView, titleContentContainer, titleTextView);
    }
    // Name of the missing id, used in the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
