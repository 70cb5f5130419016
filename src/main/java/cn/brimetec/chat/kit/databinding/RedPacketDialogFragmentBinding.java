/*
 * Binds the red_packet_dialog_fragment layout, whose RelativeLayout root holds one EmotionLayout.
 * With only one required child, bind checks it directly instead of using a labeled block, and
 * throws a NullPointerException naming the id when it is absent.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

import com.lqr.emoji.EmotionLayout;

public final class RedPacketDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmotionLayout redPacketEmotionLayout;

  private RedPacketDialogFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull EmotionLayout redPacketEmotionLayout) {
    this.rootView = rootView;
    this.redPacketEmotionLayout = redPacketEmotionLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedPacketDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent layout params and is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedPacketDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, which fails on a null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.red_packet_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedPacketDialogFragmentBinding bind(@NonNull View rootView) {
    int id = R.id.red_packet_emotionLayout;
    EmotionLayout redPacketEmotionLayout = ViewBindings.findChildViewById(rootView, id);
    if (redPacketEmotionLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a RelativeLayout for this cast, otherwise ClassCastException.
    return new RedPacketDialogFragmentBinding((RelativeLayout) rootView, redPacketEmotionLayout);
  }
}
