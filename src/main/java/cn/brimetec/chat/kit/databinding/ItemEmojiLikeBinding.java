/*
 * Wraps item_emoji_like, a layout whose root is a single ImageView, and exposes that view both as
 * the root and as ivIcon. inflate builds the view and hands it to bind, which performs no ID
 * lookups.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.brimetec.chat.kit.R;

public final class ItemEmojiLikeBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivIcon;

  private ItemEmojiLikeBinding(@NonNull ImageView rootView, @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmojiLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmojiLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_emoji_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmojiLikeBinding bind(@NonNull View rootView) {
    // A null root is rejected here because casting null below would succeed silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the icon itself, so ivIcon and rootView refer to the same object. A root of any
    // other type fails here with ClassCastException.
    ImageView ivIcon = (ImageView) rootView;

    return new ItemEmojiLikeBinding((ImageView) rootView, ivIcon);
  }
}
