/*
 * Wraps the conversation_item_ongoing_call layout, a LinearLayout root holding a description
 * TextView and a join Button, in an object whose final fields point at those views. Both inflate
 * overloads end in bind, so every instance passes the same lookup of required children; bind can
 * also be called on a root inflated elsewhere. getRoot returns the same root that bind received.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class ConversationItemOngoingCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final Button joinButton;

  private ConversationItemOngoingCallBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descTextView, @NonNull Button joinButton) {
    this.rootView = rootView;
    this.descTextView = descTextView;
    this.joinButton = joinButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationItemOngoingCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationItemOngoingCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters;
    // attaching is done by hand just below, and bind then works on that same root either way.
    View root = inflater.inflate(R.layout.conversation_item_ongoing_call, parent, false);
    if (attachToParent) {
      // parent is marked nullable, but when attachToParent is true it must be non-null, or this
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationItemOngoingCallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into id before the null check, so a break leaves id naming the first
    // required view that is absent; for example, a layout without joinButton exits with id equal
    // to R.id.joinButton.
    missingId: {
      id = R.id.descTextView;
      TextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.joinButton;
      Button joinButton = ViewBindings.findChildViewById(rootView, id);
      if (joinButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ConversationItemOngoingCallBinding((LinearLayout) rootView, descTextView,
          joinButton);
    }
    // The missing id is turned into its resource name so the exception message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
