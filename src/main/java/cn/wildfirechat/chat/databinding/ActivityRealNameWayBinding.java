/*
 * Binds the activity_real_name_way layout, whose LinearLayout root holds two LinearLayout children
 * found by id. inflate() creates the tree and calls bind(). bind() checks both ids and builds the
 * binding, passing the root a second time as the main field.
 */
package cn.wildfirechat.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.wildfirechat.chat.R;

public final class ActivityRealNameWayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRealNameCountry;

  @NonNull
  public final LinearLayout llRealNameIdCard;

  /**
   * The same object as the root returned by getRoot(), kept as a field under the root's own id
   * name.
   */
  @NonNull
  public final LinearLayout main;

  private ActivityRealNameWayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRealNameCountry, @NonNull LinearLayout llRealNameIdCard,
      @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.llRealNameCountry = llRealNameCountry;
    this.llRealNameIdCard = llRealNameIdCard;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealNameWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealNameWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_real_name_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealNameWayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Only the two child ids are looked up; if both are missing, the error names
    // ll_realName_country, since it is checked first.
    missingId: {
      id = R.id.ll_realName_country;
      LinearLayout llRealNameCountry = ViewBindings.findChildViewById(rootView, id);
      if (llRealNameCountry == null) {
        break missingId;
      }

      id = R.id.ll_realName_idCard;
      LinearLayout llRealNameIdCard = ViewBindings.findChildViewById(rootView, id);
      if (llRealNameIdCard == null) {
        break missingId;
      }

      // Taken from the root directly instead of through a lookup, so it cannot be missing once the
      // cast succeeds.
      LinearLayout main = (LinearLayout) rootView;

      return new ActivityRealNameWayBinding((LinearLayout) rootView, llRealNameCountry,
          llRealNameIdCard, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
