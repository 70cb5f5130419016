/*
 * Binds the dialog_login_psd_error layout's text view and image view to final fields. inflate
 * builds the layout without attaching it first, then passes the root to bind. bind fails fast with
 * a NullPointerException naming whichever required view it could not find.
 */
package cn.wildfirechat.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.wildfirechat.chat.R;

public final class DialogLoginPsdErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogText;

  @NonNull
  public final ImageView iv;

  /**
   * Only bind calls this, after both lookups have returned non-null views.
   */
  private DialogLoginPsdErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogText, @NonNull ImageView iv) {
    this.rootView = rootView;
    this.dialogText = dialogText;
    this.iv = iv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginPsdErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginPsdErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, is what gets bound;
    // attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_login_psd_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginPsdErrorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dialog_text;
      TextView dialogText = ViewBindings.findChildViewById(rootView, id);
      if (dialogText == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // Requires the bound root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new DialogLoginPsdErrorBinding((RelativeLayout) rootView, dialogText, iv);
    }
    // id is left at the failed lookup; if dialog_text is missing, the iv lookup never runs, and
    // the message names dialog_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
