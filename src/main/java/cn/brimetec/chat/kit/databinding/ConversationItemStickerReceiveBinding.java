/*
 * Binds the conversation_item_sticker_receive layout, whose whole content is one ImageView that is
 * both the root and stickerImageView. bind does no child lookups, only a null check and a cast, so
 * inflating this layout cannot fail with the missing-view exception the other bindings throw.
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

public final class ConversationItemStickerReceiveBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Same object as rootView, because bind passes the root for both constructor arguments.
   */
  @NonNull
  public final ImageView stickerImageView;

  private ConversationItemStickerReceiveBinding(@NonNull ImageView rootView,
      @NonNull ImageView stickerImageView) {
    this.rootView = rootView;
    this.stickerImageView = stickerImageView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationItemStickerReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationItemStickerReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only provides layout parameters; attaching happens below.
    View root = inflater.inflate(R.layout.conversation_item_sticker_receive, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationItemStickerReceiveBinding bind(@NonNull View rootView) {
    // Explicit guard despite the annotation: a null root raises NullPointerException with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException here.
    return new ConversationItemStickerReceiveBinding((ImageView) rootView,
             (ImageView) rootView);
  }
}
