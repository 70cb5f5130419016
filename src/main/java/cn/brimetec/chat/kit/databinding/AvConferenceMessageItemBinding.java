/*
 * Binds the av_conference_message_item layout, a LinearLayout holding a message content TextView
 * and a sender TextView, to public final fields. inflate creates the tree and passes its root to
 * bind. bind finds both TextViews by id and only then calls the private constructor; if either is
 * missing, it throws a NullPointerException naming that id.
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

public final class AvConferenceMessageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageContentTextView;

  @NonNull
  public final TextView senderTextView;

  private AvConferenceMessageItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageContentTextView, @NonNull TextView senderTextView) {
    this.rootView = rootView;
    this.messageContentTextView = messageContentTextView;
    this.senderTextView = senderTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvConferenceMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root with no parent-made layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvConferenceMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below so bind gets this root and
    // not the parent.
    View root = inflater.inflate(R.layout.av_conference_message_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent would fail here, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvConferenceMessageItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // messageContentTextView is looked up before senderTextView. If only senderTextView is absent,
    // id holds R.id.senderTextView when the break runs.
    missingId: {
      id = R.id.messageContentTextView;
      TextView messageContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageContentTextView == null) {
        break missingId;
      }

      id = R.id.senderTextView;
      TextView senderTextView = ViewBindings.findChildViewById(rootView, id);
      if (senderTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new AvConferenceMessageItemBinding((LinearLayout) rootView, messageContentTextView,
          senderTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
