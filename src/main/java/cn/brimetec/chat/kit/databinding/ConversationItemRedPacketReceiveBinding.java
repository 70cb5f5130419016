/*
 * Binds the conversation_item_red_packet_receive layout, whose root is a RelativeLayout, to four
 * required children: a LinearLayout container, a ProgressBar and two TextViews. Both inflate
 * overloads create the root and hand it to bind, which searches for the children in a fixed order
 * and either returns a full binding or throws naming the first one absent. The send-side binding
 * uses the same ids and field types with a different layout resource, so code written against one
 * of them can be reused with the other.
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

public final class ConversationItemRedPacketReceiveBinding implements ViewBinding {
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

  private ConversationItemRedPacketReceiveBinding(@NonNull RelativeLayout rootView,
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
  public static ConversationItemRedPacketReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationItemRedPacketReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not passed to the inflater; the parent is used only for
    // layout parameters and attaching is done below.
    View root = inflater.inflate(R.layout.conversation_item_red_packet_receive, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationItemRedPacketReceiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order of lookups: ll_red_packet, pb_red_packet, tv_red_packet_content, tv_red_packet_opened;
    // id is set before each, so if both the progress bar and the opened label are missing the
    // exception names pb_red_packet only.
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

      // The root is cast to RelativeLayout here, after all four lookups succeed; a root of another
      // type throws ClassCastException instead of the missing-view exception.
      return new ConversationItemRedPacketReceiveBinding((RelativeLayout) rootView, llRedPacket,
          pbRedPacket, tvRedPacketContent, tvRedPacketOpened);
    }
    // Reports the id left by the failed lookup by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
