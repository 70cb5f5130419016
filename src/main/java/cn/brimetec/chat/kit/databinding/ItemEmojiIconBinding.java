/*
 * Wraps item_emoji_icon, whose root view is itself the single ImageView, so no child lookup is
 * needed. inflate creates the view and calls bind, which checks for null and casts the root.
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

public final class ItemEmojiIconBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivIcon;

  private ItemEmojiIconBinding(@NonNull ImageView rootView, @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmojiIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmojiIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_emoji_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmojiIconBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at run time. Casting null would succeed and store null in
    // both fields, so this check rejects a null root with a clear message instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView ivIcon = (ImageView) rootView;

    return new ItemEmojiIconBinding((ImageView) rootView, ivIcon);
  }
}
