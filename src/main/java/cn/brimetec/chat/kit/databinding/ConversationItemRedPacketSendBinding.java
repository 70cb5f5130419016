/*
 * Binds the conversation_item_red_packet_send layout, a RelativeLayout root with a LinearLayout
 * container, a ProgressBar and two TextViews, into final public fields. Both inflate overloads
 * pass the new root to bind, which looks up the four children in turn and throws on the first that
 * is absent. The receive-side binding has the same ids, field names and types and differs only in
 * the layout resource it inflates.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class ConversationItemRedPacketSendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llRedPacket;

  @NonNull
  public final ProgressBar pbRedPacket;

  @NonNull
  public final TextView tvRedPacketContent;

  @NonNull
  public final TextView tvRedPacketOpened;

  private ConversationItemRedPacketSendBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llRedPacket, @NonNull ProgressBar pbRedPacket,
      @NonNull TextView tvRedPacketContent, @NonNull TextView tvRedPacketOpened) {
    this.rootView = rootView;
    this.llRedPacket = llRedPacket;
    this.pbRedPacket = pbRedPacket;
    this.tvRedPacketContent = tvRedPacketContent;
    this.tvRedPacketOpened = tvRedPacketOpened;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationItemRedPacketSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationItemRedPacketSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so its layout parameters apply to the root; attaching follows
    // separately.
    View root = inflater.inflate(R.layout.conversation_item_red_packet_send, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationItemRedPacketSendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the most recent lookup, so breaking out leaves it at the first
    // missing child; for example, a send layout without tv_red_packet_content but with the other
    // three exits with id equal to R.id.tv_red_packet_content.
    missingId: {
      id = R.id.ll_red_packet;
      LinearLayout llRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (llRedPacket == null) {
        break missingId;
      }

      id = R.id.pb_red_packet;
      ProgressBar pbRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (pbRedPacket == null) {
        break missingId;
      }

      id = R.id.tv_red_packet_content;
      TextView tvRedPacketContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacketContent == null) {
        break missingId;
      }

      id = R.id.tv_red_packet_opened;
      TextView tvRedPacketOpened = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacketOpened == null) {
        break missingId;
      }

      // Only after all four children are found is the root cast to RelativeLayout, which fails
      // with ClassCastException for any other root type.
      return new ConversationItemRedPacketSendBinding((RelativeLayout) rootView, llRedPacket,
          pbRedPacket, tvRedPacketContent, tvRedPacketOpened);
    }
    // Turns the failing id into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
