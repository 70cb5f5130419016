/*
 * Binds the conversation_item_rich_notification_data_item layout, a LinearLayout row with a title
 * TextView and a description TextView. Each inflate overload creates the row and calls bind, which
 * finds both text views or throws naming the first that is absent. The row's title and description
 * ids match those used by ConversationItemRichNotificationBinding, but each binding searches only
 * within the root it receives.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class ConversationItemRichNotificationDataItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final TextView titleTextView;

  private ConversationItemRichNotificationDataItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.descTextView = descTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationItemRichNotificationDataItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationItemRichNotificationDataItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so the parent only shapes its layout parameters; attaching is
    // the next step's job.
    View root = inflater.inflate(R.layout.conversation_item_rich_notification_data_item, parent, false);
    if (attachToParent) {
      // When attaching is requested the parent has to be non-null, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationItemRichNotificationDataItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // descTextView is looked up before titleTextView; if both are missing, id still holds
    // R.id.descTextView at the break, so the message names that one.
    missingId: {
      id = R.id.descTextView;
      TextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout; otherwise ClassCastException is
      // thrown here.
      return new ConversationItemRichNotificationDataItemBinding((LinearLayout) rootView,
          descTextView, titleTextView);
    }
    // Gives the missing view's resource name to the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
