/*
 * Binds feed_item_bottom_padding, a layout whose root LinearLayout has no child views referenced
 * here, so the binding carries only the root. inflate builds it, and bind wraps it without any
 * lookups.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.brimetec.chat.kit.R;

public final class FeedItemBottomPaddingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FeedItemBottomPaddingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedItemBottomPaddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedItemBottomPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. A true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.feed_item_bottom_padding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedItemBottomPaddingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The only check is the cast: a root that is not a LinearLayout throws ClassCastException.
    return new FeedItemBottomPaddingBinding((LinearLayout) rootView);
  }
}
