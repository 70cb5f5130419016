/*
 * Binds the location_activity_show_location layout to five views: a navigation Button, an
 * ImageButton, a MapView from the map library, a RelativeLayout and an address TextView. Both
 * inflate forms end in bind, which resolves each id in order and returns a binding with all five
 * fields non-null, or throws NullPointerException naming the first id missing. The root must be a
 * LinearLayout.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

import com.amap.api.maps.MapView;

public final class LocationActivityShowLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btn_showlocation_navigation maps to btnShowlocationNavigation: only underscores drive the
   * camelCase, so the l in showlocation stays lowercase.
   */
  @NonNull
  public final Button btnShowlocationNavigation;

  @NonNull
  public final ImageButton ibShowLocation;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RelativeLayout rlMap;

  @NonNull
  public final TextView tvShowlocationAddress;

  private LocationActivityShowLocationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnShowlocationNavigation, @NonNull ImageButton ibShowLocation,
      @NonNull MapView mapView, @NonNull RelativeLayout rlMap,
      @NonNull TextView tvShowlocationAddress) {
    this.rootView = rootView;
    this.btnShowlocationNavigation = btnShowlocationNavigation;
    this.ibShowLocation = ibShowLocation;
    this.mapView = mapView;
    this.rlMap = rlMap;
    this.tvShowlocationAddress = tvShowlocationAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationActivityShowLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationActivityShowLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root the layout's LinearLayout; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.location_activity_show_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationActivityShowLocationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // With mapView missing, btn_showlocation_navigation and ibShowLocation pass, id becomes
      // mapView, the break skips tv_showlocation_address, and the message names mapView.
      id = R.id.btn_showlocation_navigation;
      Button btnShowlocationNavigation = ViewBindings.findChildViewById(rootView, id);
      if (btnShowlocationNavigation == null) {
        break missingId;
      }

      id = R.id.ibShowLocation;
      ImageButton ibShowLocation = ViewBindings.findChildViewById(rootView, id);
      if (ibShowLocation == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rlMap;
      RelativeLayout rlMap = ViewBindings.findChildViewById(rootView, id);
      if (rlMap == null) {
        break missingId;
      }

      id = R.id.tv_showlocation_address;
      TextView tvShowlocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvShowlocationAddress == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a root that is not a LinearLayout
      // raises ClassCastException instead of the missing-view error.
      return new LocationActivityShowLocationBinding((LinearLayout) rootView,
          btnShowlocationNavigation, ibShowLocation, mapView, rlMap, tvShowlocationAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
