/*
 * Binds the red-packet detail layout, whose only required child is an XExpandableListView under a
 * LinearLayout root. inflate builds R.layout.activity_red_packet_detail and calls bind on its
 * root. bind either returns a binding that holds the list view or throws, naming the missing
 * elv_01 id.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.redpacket.XExpandableListView;

public final class ActivityRedPacketDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XExpandableListView elv01;

  /**
   * Private; bind is the only caller and passes a list view already checked for null.
   */
  private ActivityRedPacketDetailBinding(@NonNull LinearLayout rootView,
      @NonNull XExpandableListView elv01) {
    this.rootView = rootView;
    this.elv01 = elv01;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedPacketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedPacketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view as the layout root for bind, while
    // the parent still sets its LayoutParams.
    View root = inflater.inflate(R.layout.activity_red_packet_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedPacketDetailBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always means elv_01 was not found, so the reported id is
    // always elv_01.
    missingId: {
      id = R.id.elv_01;
      XExpandableListView elv01 = ViewBindings.findChildViewById(rootView, id);
      if (elv01 == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root type fails the cast with
      // ClassCastException.
      return new ActivityRedPacketDetailBinding((LinearLayout) rootView, elv01);
    }
    // The message names elv_01 through its resource name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
