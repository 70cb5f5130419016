/*
 * Inflates or wraps the pick_or_create_conversation_activity layout. It exposes the root
 * LinearLayout, a FrameLayout container, a hint LinearLayout, a MaxSizeRecyclerView and an
 * EditText. The inflate overloads hand their root to bind, which checks the four ids in field
 * order. bind fails on the first absent id with an exception naming it, so a returned binding
 * never holds a null view.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.MaxSizeRecyclerView;

public final class PickOrCreateConversationActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerFrameLayout;

  @NonNull
  public final LinearLayout hintView;

  @NonNull
  public final MaxSizeRecyclerView pickedConversationRecyclerView;

  @NonNull
  public final EditText searchEditText;

  private PickOrCreateConversationActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerFrameLayout, @NonNull LinearLayout hintView,
      @NonNull MaxSizeRecyclerView pickedConversationRecyclerView,
      @NonNull EditText searchEditText) {
    this.rootView = rootView;
    this.containerFrameLayout = containerFrameLayout;
    this.hintView = hintView;
    this.pickedConversationRecyclerView = pickedConversationRecyclerView;
    this.searchEditText = searchEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickOrCreateConversationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickOrCreateConversationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root the parent's layout params without
    // adding it. The flag then decides on addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.pick_or_create_conversation_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickOrCreateConversationActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    // Order matters only for the message. With containerFrameLayout and hint_view present but
    // pickedConversationRecyclerView missing, id is R.id.pickedConversationRecyclerView at the
    // break, and searchEditText is not looked up.
    missingId: {
      id = R.id.containerFrameLayout;
      FrameLayout containerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerFrameLayout == null) {
        break missingId;
      }

      id = R.id.hint_view;
      LinearLayout hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.pickedConversationRecyclerView;
      // The lookup is typed by the assignment. A view with this id that is not a
      // MaxSizeRecyclerView fails with ClassCastException rather than the missing-view exception.
      MaxSizeRecyclerView pickedConversationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pickedConversationRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      return new PickOrCreateConversationActivityBinding((LinearLayout) rootView,
          containerFrameLayout, hintView, pickedConversationRecyclerView, searchEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
