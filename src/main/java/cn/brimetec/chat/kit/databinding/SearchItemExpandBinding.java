/*
 * Inflates or wraps the search_item_expand layout and exposes its single expandTextView and its
 * FrameLayout root as fields. Both inflate overloads end in bind, which requires expandTextView
 * below the root and throws NullPointerException naming it when absent.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class SearchItemExpandBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView expandTextView;

  @NonNull
  public final FrameLayout root;

  private SearchItemExpandBinding(@NonNull FrameLayout rootView, @NonNull TextView expandTextView,
      @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.expandTextView = expandTextView;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added to parent only when attachToParent is true, in which
    // case parent must be non-null.
    View root = inflater.inflate(R.layout.search_item_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemExpandBinding bind(@NonNull View rootView) {
    // With one required child there is no labeled block; a failed lookup throws at once, and id
    // can only be expandTextView.
    int id = R.id.expandTextView;
    TextView expandTextView = ViewBindings.findChildViewById(rootView, id);
    if (expandTextView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // root is rootView cast, not a lookup, and it is the same view getRoot returns; a
    // non-FrameLayout root throws ClassCastException.
    FrameLayout root = (FrameLayout) rootView;

    return new SearchItemExpandBinding((FrameLayout) rootView, expandTextView, root);
  }
}
