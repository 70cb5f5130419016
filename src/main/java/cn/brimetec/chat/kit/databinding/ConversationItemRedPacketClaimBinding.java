/*
 * Maps the conversation_item_red_packet_claim layout onto a binding whose LinearLayout root is
 * exposed twice, as rootView and as llRedPacket, together with two TextViews. Inflation goes
 * through bind, which takes the root as llRedPacket without any lookup and searches only for the
 * two text views. A change to the layout's root type or to either text view id has to match the
 * casts and lookups in bind.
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

public final class ConversationItemRedPacketClaimBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind takes the root itself for this field.
   */
  @NonNull
  public final LinearLayout llRedPacket;

  @NonNull
  public final TextView tvClaimRedpacket;

  @NonNull
  public final TextView tvRedPacketClaim;

  private ConversationItemRedPacketClaimBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRedPacket, @NonNull TextView tvClaimRedpacket,
      @NonNull TextView tvRedPacketClaim) {
    this.rootView = rootView;
    this.llRedPacket = llRedPacket;
    this.tvClaimRedpacket = tvClaimRedpacket;
    this.tvRedPacketClaim = tvRedPacketClaim;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationItemRedPacketClaimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationItemRedPacketClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching happens below when requested.
    View root = inflater.inflate(R.layout.conversation_item_red_packet_claim, parent, false);
    if (attachToParent) {
      // With attachToParent true a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationItemRedPacketClaimBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root doubles as llRedPacket, so this cast runs before any lookup and a root that is
      // not a LinearLayout fails at once with ClassCastException rather than the missing-view
      // exception.
      LinearLayout llRedPacket = (LinearLayout) rootView;

      // From here each id is recorded before its lookup, so a break leaves id at the first missing
      // text view, for example R.id.tv_red_packet_claim when only that view is absent.
      id = R.id.tv_claim_redpacket;
      TextView tvClaimRedpacket = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimRedpacket == null) {
        break missingId;
      }

      id = R.id.tv_red_packet_claim;
      TextView tvRedPacketClaim = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacketClaim == null) {
        break missingId;
      }

      return new ConversationItemRedPacketClaimBinding((LinearLayout) rootView, llRedPacket,
          tvClaimRedpacket, tvRedPacketClaim);
    }
    // Builds the exception message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
