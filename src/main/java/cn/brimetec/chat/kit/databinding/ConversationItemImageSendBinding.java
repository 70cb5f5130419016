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
 * A view binding class for the layout file 'res/layout/conversation_item_image_send.xml'.
 *
 * @see #inflate(LayoutInflater)
 * @see #inflate(LayoutInflater, ViewGroup, boolean)
 * @see #bind(View)
 */
public final class ConversationItemImageSendBinding implements ViewBinding {
  /**
   * Both this and imageView refer to the one BubbleImageView that makes up the layout.
   */
  private final BubbleImageView rootView;

  public final BubbleImageView imageView;

  private ConversationItemImageSendBinding(BubbleImageView rootView, BubbleImageView imageView) {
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
  public static ConversationItemImageSendBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ConversationItemImageSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below. The parent only shapes the root's layout params, and
    // bind receives the inflated view.
    View root = inflater.inflate(R.layout.conversation_item_image_send, parent, false);
    // parent must be non-null whenever attachToParent is true; addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return ConversationItemImageSendBinding.bind(root);
  }

  /**
   * Bind a new instance of the binding class to a view.
   *
   * @param view The view to bind.
   * @return a new instance of this binding class.
   */
  @NonNull
  public static ConversationItemImageSendBinding bind(@NonNull View view) {
    // The annotation does not stop null at runtime. This check fails fast with "rootView" as the
    // message.
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root is the image view, so it is cast directly. A view of another type throws
    // ClassCastException.
    BubbleImageView imageView = (BubbleImageView) view;
    return new ConversationItemImageSendBinding((BubbleImageView) view, imageView);
  }
}
