/*
 * Binds the location_activity_my_location layout to eight typed views, among them a MapView from
 * the com.amap map library, a RecyclerView and a search EditText. inflate builds the tree without
 * attaching, optionally adds it to the parent, and calls bind. bind finds each child by id in a
 * fixed order and either builds the binding with all eight fields non-null or throws
 * NullPointerException naming the first id it could not find. The root must be a LinearLayout.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

import com.amap.api.maps.MapView;

public final class LocationActivityMyLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names follow the ids with snake_case turned into camelCase: img_location becomes
   * imgLocation and pb_location becomes pbLocation, while ids already in camelCase such as
   * ibShowLocation and rvPOI stay unchanged.
   */
  @NonNull
  public final ImageButton ibShowLocation;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final EditText inputEdittext;

  /**
   * This binding makes no calls on the map view; it only holds the reference found by bind.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final ProgressBar pbLocation;

  @NonNull
  public final RelativeLayout rlMap;

  @NonNull
  public final RecyclerView rvPOI;

  @NonNull
  public final RelativeLayout searchBarLayout;

  private LocationActivityMyLocationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibShowLocation, @NonNull ImageView imgLocation,
      @NonNull EditText inputEdittext, @NonNull MapView mapView, @NonNull ProgressBar pbLocation,
      @NonNull RelativeLayout rlMap, @NonNull RecyclerView rvPOI,
      @NonNull RelativeLayout searchBarLayout) {
    this.rootView = rootView;
    this.ibShowLocation = ibShowLocation;
    this.imgLocation = imgLocation;
    this.inputEdittext = inputEdittext;
    this.mapView = mapView;
    this.pbLocation = pbLocation;
    this.rlMap = rlMap;
    this.rvPOI = rvPOI;
    this.searchBarLayout = searchBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationActivityMyLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationActivityMyLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout's own root rather than parent; with
    // attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.location_activity_my_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationActivityMyLocationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // If img_location and rvPOI are both missing, ibShowLocation passes, the img_location lookup
      // fails first, the break skips the rest, and the message names img_location.
      id = R.id.ibShowLocation;
      ImageButton ibShowLocation = ViewBindings.findChildViewById(rootView, id);
      if (ibShowLocation == null) {
        break missingId;
      }

      id = R.id.img_location;
      ImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.input_edittext;
      EditText inputEdittext = ViewBindings.findChildViewById(rootView, id);
      if (inputEdittext == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.pb_location;
      ProgressBar pbLocation = ViewBindings.findChildViewById(rootView, id);
      if (pbLocation == null) {
        break missingId;
      }

      id = R.id.rlMap;
      RelativeLayout rlMap = ViewBindings.findChildViewById(rootView, id);
      if (rlMap == null) {
        break missingId;
      }

      id = R.id.rvPOI;
      RecyclerView rvPOI = ViewBindings.findChildViewById(rootView, id);
      if (rvPOI == null) {
        break missingId;
      }

      id = R.id.search_bar_layout;
      RelativeLayout searchBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchBarLayout == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all eight lookups succeed, so a wrong root
      // type raises ClassCastException rather than the missing-view error.
      return new LocationActivityMyLocationBinding((LinearLayout) rootView, ibShowLocation,
          imgLocation, inputEdittext, mapView, pbLocation, rlMap, rvPOI, searchBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
