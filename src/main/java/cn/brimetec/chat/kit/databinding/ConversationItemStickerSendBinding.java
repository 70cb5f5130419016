/*
 * Binds the conversation_item_sticker_send layout, a single ImageView that serves as both root and
 * stickerImageView. bind only null-checks and casts the root, with no child lookups, and this
 * class differs from the receive-side sticker binding only in the layout it inflates.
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

public final class ConversationItemStickerSendBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Refers to the root itself; bind gives the same view for both constructor arguments.
   */
  @NonNull
  public final ImageView stickerImageView;

  private ConversationItemStickerSendBinding(@NonNull ImageView rootView,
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
  public static ConversationItemStickerSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationItemStickerSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; the inflater itself never attaches.
    View root = inflater.inflate(R.layout.conversation_item_sticker_send, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationItemStickerSendBinding bind(@NonNull View rootView) {
    // Null root fails fast with a NullPointerException carrying the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than an ImageView fails here with ClassCastException.
    return new ConversationItemStickerSendBinding((ImageView) rootView,
             (ImageView) rootView);
  }
}
