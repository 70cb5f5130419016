/*
 * Binds the PC online notification layout: a LinearLayout row with an image and a status text.
 * containerLl is the root itself, not a child, while the image and text are found by id. bind
 * throws with the name of the first of those ids it cannot find.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class ConversationlistItemNotificationPcOnlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same view as the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout containerLl;

  @NonNull
  public final ImageView pcImageView;

  @NonNull
  public final TextView statusTextView;

  private ConversationlistItemNotificationPcOnlineBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLl, @NonNull ImageView pcImageView,
      @NonNull TextView statusTextView) {
    this.rootView = rootView;
    this.containerLl = containerLl;
    this.pcImageView = pcImageView;
    this.statusTextView = statusTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationlistItemNotificationPcOnlineBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationlistItemNotificationPcOnlineBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.conversationlist_item_notification_pc_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationlistItemNotificationPcOnlineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any id is checked.
      LinearLayout containerLl = (LinearLayout) rootView;

      // The resource id is pc_image_view, spelled differently from the field, so renaming one does
      // not rename the other.
      id = R.id.pc_image_view;
      ImageView pcImageView = ViewBindings.findChildViewById(rootView, id);
      if (pcImageView == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      return new ConversationlistItemNotificationPcOnlineBinding((LinearLayout) rootView, containerLl,
          pcImageView, statusTextView);
    }
    // Reached only through a break, when id holds either pc_image_view or statusTextView,
    // whichever lookup came back null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
