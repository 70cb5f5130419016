/*
 * Binds the notification container layout, a LinearLayout holding a nested LinearLayout exposed as
 * notificationContainerLayout. inflate builds the layout and delegates to bind, which finds that
 * child by id or throws with its resource name.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class ConversationlistItemNotificationContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a child separate from the root, found by id rather than by reusing the root, so it and
   * getRoot return different layouts.
   */
  @NonNull
  public final LinearLayout notificationContainerLayout;

  private ConversationlistItemNotificationContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout notificationContainerLayout) {
    this.rootView = rootView;
    this.notificationContainerLayout = notificationContainerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationlistItemNotificationContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationlistItemNotificationContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters, and attachToRoot stays false so the call
    // returns this layout's own root.
    View root = inflater.inflate(R.layout.conversationlist_item_notification_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationlistItemNotificationContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is a single lookup, and if it returns null the break leaves the block with id
      // already set for the error message below.
      id = R.id.notificationContainerLayout;
      LinearLayout notificationContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationContainerLayout == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new ConversationlistItemNotificationContainerBinding((LinearLayout) rootView,
          notificationContainerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
