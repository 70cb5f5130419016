/*
 * Binds the av_conference_message layout, a RelativeLayout that holds an input TextView and a
 * RecyclerView, to typed fields. bind is the only path to the private constructor, and both
 * inflate methods funnel into it. So a built instance never holds a null view, and a missing one
 * surfaces as a NullPointerException carrying its resource name.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class AvConferenceMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView inputTextView;

  @NonNull
  public final RecyclerView messageRecyclerView;

  private AvConferenceMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView inputTextView, @NonNull RecyclerView messageRecyclerView) {
    this.rootView = rootView;
    this.inputTextView = inputTextView;
    this.messageRecyclerView = messageRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvConferenceMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout_ attributes have no parent to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvConferenceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so the returned view is the RelativeLayout that bind
    // casts.
    View root = inflater.inflate(R.layout.av_conference_message, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent for this addView call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvConferenceMessageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // inputTextView is checked first, so a layout that lacks both views reports inputTextView.
    missingId: {
      id = R.id.inputTextView;
      TextView inputTextView = ViewBindings.findChildViewById(rootView, id);
      if (inputTextView == null) {
        break missingId;
      }

      id = R.id.messageRecyclerView;
      RecyclerView messageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (messageRecyclerView == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout fails this cast with ClassCastException.
      return new AvConferenceMessageBinding((RelativeLayout) rootView, inputTextView,
          messageRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
