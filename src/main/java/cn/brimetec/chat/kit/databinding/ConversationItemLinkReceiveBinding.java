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
 * A view binding class for the layout file 'res/layout/conversation_item_link_receive.xml'.
 *
 * @see #inflate(LayoutInflater)
 * @see #inflate(LayoutInflater, ViewGroup, boolean)
 * @see #bind(View)
 */
public final class ConversationItemLinkReceiveBinding implements ViewBinding {
  /**
   * Top-level LinearLayout. Unlike the file layouts, none of the bound children aliases it.
   */
  private final LinearLayout rootView;

  public final TextView descTextView;

  public final TextView hintTextView;

  public final RelativeLayout linkMessageContentItemView;

  public final ImageView thumbnailImageView;

  public final LinearLayout titleContentContainer;

  public final TextView titleTextView;

  private ConversationItemLinkReceiveBinding(LinearLayout rootView, TextView descTextView,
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
  public static ConversationItemLinkReceiveBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ConversationItemLinkReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. The root is attached below, so bind always sees
    // the layout root.
    View root = inflater.inflate(R.layout.conversation_item_link_receive, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return ConversationItemLinkReceiveBinding.bind(root);
  }

  /**
   * Bind a new instance of the binding class to a view.
   *
   * @param view The view to bind.
   * @return a new instance of this binding class.
   */
  @NonNull
  public static ConversationItemLinkReceiveBinding bind(@NonNull View view) {
    // Keeps the id of the current lookup, so the exception names the first missing view in the
    // order checked below.
    int id;
    missingId: {
      id = R.id.descTextView;
      // Looks only among descendants of the root and yields null if the id is absent.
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
      // The generic return type adapts to the declared variable. A view with this id that is not a
      // RelativeLayout throws ClassCastException here.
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

      // The root is cast to LinearLayout. Another root type throws ClassCastException, but only
      // after all six lookups succeed.
      return new ConversationItemLinkReceiveBinding((LinearLayout) view, descTextView, hintTextView,
          linkMessageContentItemView, thumbnailImageView, titleContentContainer, titleTextView);
    }
    // Resource name of the missing id, for the exception message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
