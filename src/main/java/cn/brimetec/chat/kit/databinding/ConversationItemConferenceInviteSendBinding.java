/*
 * Wraps the conversation_item_conference_invite_send layout and exposes its LinearLayout root and
 * four child views, the same set the receive-side invite binding exposes. inflate builds the tree
 * and passes its root to bind. bind resolves each child by ID in a fixed order and returns a
 * binding only when all four are found. Otherwise it throws with the name of the first missing
 * view.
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

public final class ConversationItemConferenceInviteSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * A plain View, so a widget of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView ownerTextView;

  @NonNull
  public final TextView titleTextView;

  private ConversationItemConferenceInviteSendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull View dividerLine,
      @NonNull TextView ownerTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.dividerLine = dividerLine;
    this.ownerTextView = ownerTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationItemConferenceInviteSendBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root with no LayoutParams built from its layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationItemConferenceInviteSendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater size LayoutParams for it, while attaching is done by addView
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.conversation_item_conference_invite_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationItemConferenceInviteSendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ID is assigned before each search and kept on a break, so the exception names the first
    // absent view. For example, a layout lacking only titleTextView passes three lookups and ends
    // with id set to R.id.titleTextView.
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      // As a View target, this lookup can fail only when the ID is absent.
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.ownerTextView;
      TextView ownerTextView = ViewBindings.findChildViewById(rootView, id);
      if (ownerTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a LinearLayout.
      return new ConversationItemConferenceInviteSendBinding((LinearLayout) rootView, contentLayout,
          dividerLine, ownerTextView, titleTextView);
    }
    // The message carries the ID's full package:type/entry name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
