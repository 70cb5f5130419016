/*
 * Binds the dialog_login_ban layout's two text views and its clickable RelativeLayout to final
 * fields. inflate builds the layout and delegates to bind, and bind either returns a complete
 * binding or throws, naming the first missing view.
 */
package cn.wildfirechat.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.wildfirechat.chat.R;

public final class DialogLoginBanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogCause;

  @NonNull
  public final TextView dialogTime;

  @NonNull
  public final RelativeLayout rlClick;

  private DialogLoginBanBinding(@NonNull RelativeLayout rootView, @NonNull TextView dialogCause,
      @NonNull TextView dialogTime, @NonNull RelativeLayout rlClick) {
    this.rootView = rootView;
    this.dialogCause = dialogCause;
    this.dialogTime = dialogTime;
    this.rlClick = rlClick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginBanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginBanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned root is the layout's own and not the parent;
    // attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_login_ban, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginBanBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dialog_cause;
      // Lookups stop at the first missing view, so if several views are absent, only the earliest
      // in this order is reported.
      TextView dialogCause = ViewBindings.findChildViewById(rootView, id);
      if (dialogCause == null) {
        break missingId;
      }

      id = R.id.dialog_time;
      TextView dialogTime = ViewBindings.findChildViewById(rootView, id);
      if (dialogTime == null) {
        break missingId;
      }

      id = R.id.rl_click;
      RelativeLayout rlClick = ViewBindings.findChildViewById(rootView, id);
      if (rlClick == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, or a ClassCastException is
      // thrown here.
      return new DialogLoginBanBinding((RelativeLayout) rootView, dialogCause, dialogTime, rlClick);
    }
    // If rl_click alone is missing, both earlier lookups passed and id is R.id.rl_click when the
    // exception is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
