/*
 * Binds feed_item_visible_scope, a LinearLayout root holding an inner LinearLayout and a TextView.
 * inflate builds the tree, and bind looks up both views below the root and wraps them together
 * with it. If a view cannot be found, bind throws with the resource name of the first one missing.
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

public final class FeedItemVisibleScopeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found below the root, so it is a distinct view from the one getRoot returns.
   */
  @NonNull
  public final LinearLayout visibleScopeLayout;

  @NonNull
  public final TextView visibleScopeTextView;

  private FeedItemVisibleScopeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout visibleScopeLayout, @NonNull TextView visibleScopeTextView) {
    this.rootView = rootView;
    this.visibleScopeLayout = visibleScopeLayout;
    this.visibleScopeTextView = visibleScopeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedItemVisibleScopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedItemVisibleScopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. A given parent supplies layout params, and it must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.feed_item_visible_scope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedItemVisibleScopeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      // The layout is checked before the text view. For example, when only visibleScopeTextView is
      // absent, the first check passes and the exception names that text view.
      id = R.id.visibleScopeLayout;
      LinearLayout visibleScopeLayout = ViewBindings.findChildViewById(rootView, id);
      if (visibleScopeLayout == null) {
        break missingId;
      }

      id = R.id.visibleScopeTextView;
      TextView visibleScopeTextView = ViewBindings.findChildViewById(rootView, id);
      if (visibleScopeTextView == null) {
        break missingId;
      }

      // The root is cast last, so an unexpected root type is reported as ClassCastException only
      // after both lookups succeed.
      return new FeedItemVisibleScopeBinding((LinearLayout) rootView, visibleScopeLayout,
          visibleScopeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
