/*
 * Binds one row of the conversation list: a RelativeLayout root with twelve child views for
 * portrait, name, content, time, unread count, status icons and indicators, each exposed as a
 * typed final field. Callers either inflate, which builds the row layout and then calls bind, or
 * call bind on a row view they already hold. bind resolves the children one by one in a fixed
 * order and gives up at the first missing id, so a broken layout reports one id at a time.
 */
package cn.brimetec.chat.kit.databinding;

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

import cn.brimetec.chat.kit.R;

public final class ConversationlistItemConversationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView organizationGroupIndicator;

  @NonNull
  public final ImageView portraitImageView;

  /**
   * Unlike the root, this RelativeLayout is a child found by id, not the root cast.
   */
  @NonNull
  public final RelativeLayout portraitRelativeLayout;

  @NonNull
  public final TextView promptTextView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View redDotView;

  @NonNull
  public final ImageView secretChatIndicator;

  @NonNull
  public final ImageView slient;

  @NonNull
  public final ImageView statusImageView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView unreadCountTextView;

  private ConversationlistItemConversationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentTextView, @NonNull TextView nameTextView,
      @NonNull TextView organizationGroupIndicator, @NonNull ImageView portraitImageView,
      @NonNull RelativeLayout portraitRelativeLayout, @NonNull TextView promptTextView,
      @NonNull View redDotView, @NonNull ImageView secretChatIndicator, @NonNull ImageView slient,
      @NonNull ImageView statusImageView, @NonNull TextView timeTextView,
      @NonNull TextView unreadCountTextView) {
    this.rootView = rootView;
    this.contentTextView = contentTextView;
    this.nameTextView = nameTextView;
    this.organizationGroupIndicator = organizationGroupIndicator;
    this.portraitImageView = portraitImageView;
    this.portraitRelativeLayout = portraitRelativeLayout;
    this.promptTextView = promptTextView;
    this.redDotView = redDotView;
    this.secretChatIndicator = secretChatIndicator;
    this.slient = slient;
    this.statusImageView = statusImageView;
    this.timeTextView = timeTextView;
    this.unreadCountTextView = unreadCountTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationlistItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationlistItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned root is the row itself and not
    // parent. When attachToParent is true, the row is then added as the parent's last child.
    View root = inflater.inflate(R.layout.conversationlist_item_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationlistItemConversationBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and breaks out, id
    // names that view. For example, if promptTextView is absent, the first five lookups succeed,
    // id equals R.id.promptTextView, and the exception names it.
    missingId: {
      id = R.id.contentTextView;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.organizationGroupIndicator;
      TextView organizationGroupIndicator = ViewBindings.findChildViewById(rootView, id);
      if (organizationGroupIndicator == null) {
        break missingId;
      }

      id = R.id.portraitImageView;
      ImageView portraitImageView = ViewBindings.findChildViewById(rootView, id);
      if (portraitImageView == null) {
        break missingId;
      }

      id = R.id.portraitRelativeLayout;
      RelativeLayout portraitRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (portraitRelativeLayout == null) {
        break missingId;
      }

      id = R.id.promptTextView;
      TextView promptTextView = ViewBindings.findChildViewById(rootView, id);
      if (promptTextView == null) {
        break missingId;
      }

      id = R.id.redDotView;
      // Found as a plain View, so this lookup succeeds whatever view class carries the id.
      View redDotView = ViewBindings.findChildViewById(rootView, id);
      if (redDotView == null) {
        break missingId;
      }

      id = R.id.secretChatIndicator;
      ImageView secretChatIndicator = ViewBindings.findChildViewById(rootView, id);
      if (secretChatIndicator == null) {
        break missingId;
      }

      id = R.id.slient;
      ImageView slient = ViewBindings.findChildViewById(rootView, id);
      if (slient == null) {
        break missingId;
      }

      id = R.id.statusImageView;
      ImageView statusImageView = ViewBindings.findChildViewById(rootView, id);
      if (statusImageView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.unreadCountTextView;
      TextView unreadCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (unreadCountTextView == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters. Swapping two same-typed
      // arguments, such as timeTextView and unreadCountTextView, would compile but bind the wrong
      // views.
      return new ConversationlistItemConversationBinding((RelativeLayout) rootView, contentTextView,
          nameTextView, organizationGroupIndicator, portraitImageView, portraitRelativeLayout,
          promptTextView, redDotView, secretChatIndicator, slient, statusImageView, timeTextView,
          unreadCountTextView);
    }
    // Reached only after a break. A failed RelativeLayout cast on the return above throws
    // ClassCastException instead and never gets here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
