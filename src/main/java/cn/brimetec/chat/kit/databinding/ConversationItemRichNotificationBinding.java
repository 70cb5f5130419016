/*
 * Exposes the conversation_item_rich_notification layout through six fields: a LinearLayout
 * container for data rows, four views for description, name, portrait and title, and the
 * LinearLayout root again as richNotificationContentItemView. Inflation runs through bind, which
 * looks up five children in order and reuses the root for the sixth field without a lookup.
 * dataContainerLayout is a plain LinearLayout here; what fills it is left to callers, and
 * ConversationItemRichNotificationDataItemBinding binds a layout with its own title and
 * description text views.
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

public final class ConversationItemRichNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dataContainerLayout;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final TextView exNameTextView;

  @NonNull
  public final ImageView exPortraitImageView;

  /**
   * Same object as rootView: bind assigns the root to this field rather than searching for a
   * child.
   */
  @NonNull
  public final LinearLayout richNotificationContentItemView;

  @NonNull
  public final TextView titleTextView;

  private ConversationItemRichNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dataContainerLayout, @NonNull TextView descTextView,
      @NonNull TextView exNameTextView, @NonNull ImageView exPortraitImageView,
      @NonNull LinearLayout richNotificationContentItemView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.dataContainerLayout = dataContainerLayout;
    this.descTextView = descTextView;
    this.exNameTextView = exNameTextView;
    this.exPortraitImageView = exPortraitImageView;
    this.richNotificationContentItemView = richNotificationContentItemView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationItemRichNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationItemRichNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.conversation_item_rich_notification, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null one throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationItemRichNotificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow field order and store their id first, so a break leaves id at the first
    // absent view; a layout missing both exNameTextView and titleTextView reports exNameTextView.
    missingId: {
      id = R.id.dataContainerLayout;
      LinearLayout dataContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataContainerLayout == null) {
        break missingId;
      }

      id = R.id.descTextView;
      TextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.exNameTextView;
      TextView exNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (exNameTextView == null) {
        break missingId;
      }

      id = R.id.exPortraitImageView;
      ImageView exPortraitImageView = ViewBindings.findChildViewById(rootView, id);
      if (exPortraitImageView == null) {
        break missingId;
      }

      // Taking the root for this field needs no lookup, so id is not updated here; a
      // ClassCastException from this cast precedes the titleTextView check.
      LinearLayout richNotificationContentItemView = (LinearLayout) rootView;

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Both this argument and richNotificationContentItemView are the same root, cast the same
      // way.
      return new ConversationItemRichNotificationBinding((LinearLayout) rootView,
          dataContainerLayout, descTextView, exNameTextView, exPortraitImageView,
          richNotificationContentItemView, titleTextView);
    }
    // Names the missing view by resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
