/*
 * Binds the two text views of the red-packet layout, one for the amount and one for the to-shop
 * text, under a LinearLayout root. inflate builds R.layout.activity_red_packet and passes its root
 * to bind. bind looks up both ids and throws a NullPointerException that names the first one
 * missing. A binding is therefore created only when both views exist.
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

public final class ActivityRedPacketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRedPacketMoney;

  @NonNull
  public final TextView tvRedPacketToshop;

  /**
   * Private; only bind calls it, and only after both text views were found.
   */
  private ActivityRedPacketBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRedPacketMoney, @NonNull TextView tvRedPacketToshop) {
    this.rootView = rootView;
    this.tvRedPacketMoney = tvRedPacketMoney;
    this.tvRedPacketToshop = tvRedPacketToshop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams but is not attached here, so bind gets the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedPacketBinding bind(@NonNull View rootView) {
    int id;
    // tv_red_packet_money is checked first, so if both views are missing, the error names that id
    // rather than tv_red_packet_toshop.
    missingId: {
      id = R.id.tv_red_packet_money;
      TextView tvRedPacketMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacketMoney == null) {
        break missingId;
      }

      id = R.id.tv_red_packet_toshop;
      TextView tvRedPacketToshop = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacketToshop == null) {
        break missingId;
      }

      // Casting assumes the layout's root element is a LinearLayout; any other root type raises
      // ClassCastException.
      return new ActivityRedPacketBinding((LinearLayout) rootView, tvRedPacketMoney,
          tvRedPacketToshop);
    }
    // Reached only when a lookup returned null; id still holds the id whose view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
