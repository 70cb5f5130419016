/*
 * Gives typed access to the conversation_activity layout, whose root is an InputAwareLayout.
 * Either inflate overload inflates the layout and passes its root to bind. bind fetches thirteen
 * children by id in a fixed order, from contentLayout to unreadMentionCountTextView, including
 * msgRecyclerView, ongoingCallRecyclerView, swipeRefreshLayout and the ConversationInputPanel. It
 * stops at the first absent child with a NullPointerException naming its id, and otherwise stores
 * every view with the root in final fields. The root is kept twice, once as rootView and once as
 * rootLinearLayout, both pointing to the same object.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.conversation.ConversationInputPanel;
import cn.brimetec.chat.kit.widget.InputAwareLayout;

public final class ConversationActivityBinding implements ViewBinding {
  @NonNull
  private final InputAwareLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView conversationBackgroundImageView;

  @NonNull
  public final ScrollView conversationBackgroundScrollView;

  @NonNull
  public final LinearLayout freezeLinearLayout;

  @NonNull
  public final TextView freezeTextView;

  @NonNull
  public final ConversationInputPanel inputPanelFrameLayout;

  @NonNull
  public final RecyclerView msgRecyclerView;

  @NonNull
  public final LinearLayout multiMessageActionContainerLinearLayout;

  @NonNull
  public final RecyclerView ongoingCallRecyclerView;

  @NonNull
  public final InputAwareLayout rootLinearLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayout unreadCountLinearLayout;

  @NonNull
  public final TextView unreadCountTextView;

  @NonNull
  public final TextView unreadMentionCountTextView;

  private ConversationActivityBinding(@NonNull InputAwareLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageView conversationBackgroundImageView,
      @NonNull ScrollView conversationBackgroundScrollView,
      @NonNull LinearLayout freezeLinearLayout, @NonNull TextView freezeTextView,
      @NonNull ConversationInputPanel inputPanelFrameLayout, @NonNull RecyclerView msgRecyclerView,
      @NonNull LinearLayout multiMessageActionContainerLinearLayout,
      @NonNull RecyclerView ongoingCallRecyclerView, @NonNull InputAwareLayout rootLinearLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull LinearLayout unreadCountLinearLayout, @NonNull TextView unreadCountTextView,
      @NonNull TextView unreadMentionCountTextView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.conversationBackgroundImageView = conversationBackgroundImageView;
    this.conversationBackgroundScrollView = conversationBackgroundScrollView;
    this.freezeLinearLayout = freezeLinearLayout;
    this.freezeTextView = freezeTextView;
    this.inputPanelFrameLayout = inputPanelFrameLayout;
    this.msgRecyclerView = msgRecyclerView;
    this.multiMessageActionContainerLinearLayout = multiMessageActionContainerLinearLayout;
    this.ongoingCallRecyclerView = ongoingCallRecyclerView;
    this.rootLinearLayout = rootLinearLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.unreadCountLinearLayout = unreadCountLinearLayout;
    this.unreadCountTextView = unreadCountTextView;
    this.unreadMentionCountTextView = unreadMentionCountTextView;
  }

  @Override
  @NonNull
  public InputAwareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return the parent instead of the layout's root, so
    // inflation never attaches, and the root is added by hand when asked.
    View root = inflater.inflate(R.layout.conversation_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // This order decides which id is reported when several are missing: contentLayout is checked
      // first and unreadMentionCountTextView last.
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.conversationBackgroundImageView;
      ImageView conversationBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (conversationBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.conversationBackgroundScrollView;
      ScrollView conversationBackgroundScrollView = ViewBindings.findChildViewById(rootView, id);
      if (conversationBackgroundScrollView == null) {
        break missingId;
      }

      id = R.id.freezeLinearLayout;
      LinearLayout freezeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (freezeLinearLayout == null) {
        break missingId;
      }

      id = R.id.freezeTextView;
      TextView freezeTextView = ViewBindings.findChildViewById(rootView, id);
      if (freezeTextView == null) {
        break missingId;
      }

      id = R.id.inputPanelFrameLayout;
      ConversationInputPanel inputPanelFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputPanelFrameLayout == null) {
        break missingId;
      }

      id = R.id.msgRecyclerView;
      RecyclerView msgRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (msgRecyclerView == null) {
        break missingId;
      }

      id = R.id.multiMessageActionContainerLinearLayout;
      LinearLayout multiMessageActionContainerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (multiMessageActionContainerLinearLayout == null) {
        break missingId;
      }

      id = R.id.ongoingCallRecyclerView;
      RecyclerView ongoingCallRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ongoingCallRecyclerView == null) {
        break missingId;
      }

      // The root is taken directly because ViewBindings.findChildViewById searches only the root's
      // descendants and would not match the root's own id; the cast throws ClassCastException if
      // the layout root is not an InputAwareLayout.
      InputAwareLayout rootLinearLayout = (InputAwareLayout) rootView;

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.unreadCountLinearLayout;
      LinearLayout unreadCountLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (unreadCountLinearLayout == null) {
        break missingId;
      }

      id = R.id.unreadCountTextView;
      TextView unreadCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (unreadCountTextView == null) {
        break missingId;
      }

      id = R.id.unreadMentionCountTextView;
      TextView unreadMentionCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (unreadMentionCountTextView == null) {
        break missingId;
      }

      // rootView is passed twice, filling both rootView and rootLinearLayout with the same
      // instance.
      return new ConversationActivityBinding((InputAwareLayout) rootView, contentLayout,
          conversationBackgroundImageView, conversationBackgroundScrollView, freezeLinearLayout,
          freezeTextView, inputPanelFrameLayout, msgRecyclerView,
          multiMessageActionContainerLinearLayout, ongoingCallRecyclerView, rootLinearLayout,
          swipeRefreshLayout, unreadCountLinearLayout, unreadCountTextView,
          unreadMentionCountTextView);
    }
    // id holds whichever lookup failed, for example R.id.msgRecyclerView when all six earlier
    // views were found but that one was not; getResourceName turns it into the package-qualified
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
