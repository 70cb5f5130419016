/*
 * Binds the chatroom_list_fragment layout, exposing three TextViews from a LinearLayout root as
 * numbered fields. bind resolves them from index 0 to 2 and throws with the first id it cannot
 * find, so a returned binding never holds a null view.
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

public final class ChatroomListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set from R.id.chatRoomTextView_0; the fields numbered 1 and 2 follow the same pattern, using
   * the id with its underscore removed.
   */
  @NonNull
  public final TextView chatRoomTextView0;

  @NonNull
  public final TextView chatRoomTextView1;

  @NonNull
  public final TextView chatRoomTextView2;

  private ChatroomListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chatRoomTextView0, @NonNull TextView chatRoomTextView1,
      @NonNull TextView chatRoomTextView2) {
    this.rootView = rootView;
    this.chatRoomTextView0 = chatRoomTextView0;
    this.chatRoomTextView1 = chatRoomTextView1;
    this.chatRoomTextView2 = chatRoomTextView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatroomListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatroomListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attachment off keeps the returned view as the layout root for bind. A true
    // attachToParent then adds it by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.chatroom_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatroomListFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // If chatRoomTextView_1 were absent, the first lookup succeeds and the second breaks out, so
      // the message names chatRoomTextView_1.
      id = R.id.chatRoomTextView_0;
      TextView chatRoomTextView0 = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomTextView0 == null) {
        break missingId;
      }

      id = R.id.chatRoomTextView_1;
      TextView chatRoomTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomTextView1 == null) {
        break missingId;
      }

      id = R.id.chatRoomTextView_2;
      TextView chatRoomTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomTextView2 == null) {
        break missingId;
      }

      return new ChatroomListFragmentBinding((LinearLayout) rootView, chatRoomTextView0,
          chatRoomTextView1, chatRoomTextView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
