/*
 * Binds the red-packet cover layout: a LinearLayout root that holds a button and a ViewPager.
 * inflate builds R.layout.activity_red_packet_cover, optionally adds it to a parent, then calls
 * bind. bind finds the button first and then the pager, and it builds the binding only if both are
 * found. Otherwise it throws a NullPointerException with the resource name of the first id that
 * was missing.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.brimetec.chat.kit.R;

public final class ActivityRedPacketCoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRedPacketCover;

  @NonNull
  public final ViewPager vpRedPacketCover;

  /**
   * Only bind calls this, so both fields are always set to views found inside the root.
   */
  private ActivityRedPacketCoverBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRedPacketCover, @NonNull ViewPager vpRedPacketCover) {
    this.rootView = rootView;
    this.btnRedPacketCover = btnRedPacketCover;
    this.vpRedPacketCover = vpRedPacketCover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedPacketCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedPacketCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the call returns the cover layout's root, not the parent, which is
    // what bind requires.
    View root = inflater.inflate(R.layout.activity_red_packet_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedPacketCoverBinding bind(@NonNull View rootView) {
    int id;
    // The button is looked up before the pager, so the button's id is the one reported when both
    // are missing. A view with the right id but the wrong class fails with ClassCastException at
    // the assignment instead.
    missingId: {
      id = R.id.btn_red_packet_cover;
      Button btnRedPacketCover = ViewBindings.findChildViewById(rootView, id);
      if (btnRedPacketCover == null) {
        break missingId;
      }

      id = R.id.vp_red_packet_cover;
      ViewPager vpRedPacketCover = ViewBindings.findChildViewById(rootView, id);
      if (vpRedPacketCover == null) {
        break missingId;
      }

      // Both views are confirmed non-null at this point; the root must be a LinearLayout for the
      // cast to succeed.
      return new ActivityRedPacketCoverBinding((LinearLayout) rootView, btnRedPacketCover,
          vpRedPacketCover);
    }
    // Only a null lookup leads here; getResourceName gives a readable name for the id left in the
    // variable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
