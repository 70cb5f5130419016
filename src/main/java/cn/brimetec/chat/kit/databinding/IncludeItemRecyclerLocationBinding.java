/*
 * Binds include_item_recycler_location, whose root is a single TextView. txtLocation and rootView
 * hold the same object, so bind only guards against null and casts, with no id lookup.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.brimetec.chat.kit.R;

public final class IncludeItemRecyclerLocationBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txtLocation;

  private IncludeItemRecyclerLocationBinding(@NonNull TextView rootView,
      @NonNull TextView txtLocation) {
    this.rootView = rootView;
    this.txtLocation = txtLocation;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeItemRecyclerLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeItemRecyclerLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the TextView itself rather than the parent.
    View root = inflater.inflate(R.layout.include_item_recycler_location, parent, false);
    // A true flag with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeItemRecyclerLocationBinding bind(@NonNull View rootView) {
    // The nonnull annotation does not stop a null at runtime, hence the explicit check.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The location text is the root; a non-TextView root throws ClassCastException.
    TextView txtLocation = (TextView) rootView;

    return new IncludeItemRecyclerLocationBinding((TextView) rootView, txtLocation);
  }
}
