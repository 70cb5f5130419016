/*
 * Binds the composite_message_item_header layout, whose LinearLayout root holds one required
 * TextView, compositeDurationTextView. Both inflate methods delegate to bind. bind either returns
 * a binding with that view set or throws before any instance exists.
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

public final class CompositeMessageItemHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView compositeDurationTextView;

  private CompositeMessageItemHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView compositeDurationTextView) {
    this.rootView = rootView;
    this.compositeDurationTextView = compositeDurationTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompositeMessageItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompositeMessageItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true the root is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.composite_message_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompositeMessageItemHeaderBinding bind(@NonNull View rootView) {
    // With only one required view no labelled block is needed. The missing case throws directly,
    // naming the id in its package:id/entry form.
    int id = R.id.compositeDurationTextView;
    TextView compositeDurationTextView = ViewBindings.findChildViewById(rootView, id);
    if (compositeDurationTextView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout root to be a LinearLayout, or it throws ClassCastException.
    return new CompositeMessageItemHeaderBinding((LinearLayout) rootView,
        compositeDurationTextView);
  }
}
