package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.BubbleImageView;

/**
 * A view binding class for the layout file 'res/layout/conversation_item_image_receive.xml'.
 *
 * @see #inflate(LayoutInflater)
 * @see #inflate(LayoutInflater, ViewGroup, boolean)
 * @see #bind(View)
 */
public final class ConversationItemImageReceiveBinding implements ViewBinding {
  /**
   * Same object as imageView; the whole layout is a single BubbleImageView.
   */
  private final BubbleImageView rootView;

  public final BubbleImageView imageView;

  private ConversationItemImageReceiveBinding(BubbleImageView rootView, BubbleImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  public BubbleImageView getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of this layout file from a {@link LayoutInflater}.
   *
   * @param inflater The layout inflater used to inflate the new layout.
   * @return A new instance of the binding class.
   */
  @NonNull
  public static ConversationItemImageReceiveBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ConversationItemImageReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done below, so bind gets the inflated
    // image view itself.
    View root = inflater.inflate(R.layout.conversation_item_image_receive, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return ConversationItemImageReceiveBinding.bind(root);
  }

  /**
   * Bind a new instance of the binding class to a view.
   *
   * @param view The view to bind.
   * @return a new instance of this binding class.
   */
  @NonNull
  public static ConversationItemImageReceiveBinding bind(@NonNull View view) {
    // @NonNull is not enforced at runtime, so a null view is rejected here with an explicit
    // message.
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    // Cast, not lookup: the root is the image view. Any other view type throws ClassCastException.
    BubbleImageView imageView = (BubbleImageView) view;
    return new ConversationItemImageReceiveBinding((BubbleImageView) view, imageView);
  }
}
