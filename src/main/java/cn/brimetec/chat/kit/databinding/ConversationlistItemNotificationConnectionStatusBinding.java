/*
 * Binds the connection status notification layout, whose root is a single TextView. bind does no
 * id lookups: it casts the root and stores it twice, as root and as statusTextView, so both refer
 * to the same view.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.brimetec.chat.kit.R;

public final class ConversationlistItemNotificationConnectionStatusBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView statusTextView;

  private ConversationlistItemNotificationConnectionStatusBinding(@NonNull TextView rootView,
      @NonNull TextView statusTextView) {
    this.rootView = rootView;
    this.statusTextView = statusTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationlistItemNotificationConnectionStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationlistItemNotificationConnectionStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, the view stays unattached and the caller is responsible for
    // adding it.
    View root = inflater.inflate(R.layout.conversationlist_item_notification_connection_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationlistItemNotificationConnectionStatusBinding bind(@NonNull View rootView) {
    // Casting null would succeed in Java, so this check is what keeps a null root from producing a
    // binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than TextView fails here with ClassCastException.
    TextView statusTextView = (TextView) rootView;

    return new ConversationlistItemNotificationConnectionStatusBinding((TextView) rootView,
        statusTextView);
  }
}
