/*
 * Binds the ptt_popup_wi_vo layout: a FrameLayout root holding an ImageView and two TextViews,
 * resolved in bind from their rc_ptt_ ids and kept in final fields for callers to update. inflate
 * builds the tree and delegates to bind, and any child not found aborts with a
 * NullPointerException that names the first missing id.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class PttPopupWiVoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView rcPttStateImage;

  @NonNull
  public final TextView rcPttStateText;

  @NonNull
  public final TextView rcPttTimer;

  private PttPopupWiVoBinding(@NonNull FrameLayout rootView, @NonNull ImageView rcPttStateImage,
      @NonNull TextView rcPttStateText, @NonNull TextView rcPttTimer) {
    this.rootView = rootView;
    this.rcPttStateImage = rcPttStateImage;
    this.rcPttStateText = rcPttStateText;
    this.rcPttTimer = rcPttTimer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PttPopupWiVoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PttPopupWiVoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ptt_popup_wi_vo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PttPopupWiVoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go image, state text, timer; if the timer alone is absent, id ends as rc_ptt_timer
      // and that name is reported.
      id = R.id.rc_ptt_state_image;
      ImageView rcPttStateImage = ViewBindings.findChildViewById(rootView, id);
      if (rcPttStateImage == null) {
        break missingId;
      }

      id = R.id.rc_ptt_state_text;
      TextView rcPttStateText = ViewBindings.findChildViewById(rootView, id);
      if (rcPttStateText == null) {
        break missingId;
      }

      id = R.id.rc_ptt_timer;
      TextView rcPttTimer = ViewBindings.findChildViewById(rootView, id);
      if (rcPttTimer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, otherwise ClassCastException is
      // thrown after all three lookups.
      return new PttPopupWiVoBinding((FrameLayout) rootView, rcPttStateImage, rcPttStateText,
          rcPttTimer);
    }
    // Reached only by a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
