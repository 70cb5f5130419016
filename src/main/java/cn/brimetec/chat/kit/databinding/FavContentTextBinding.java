/*
 * Wraps the fav_content_text layout, whose root is a single TextView, so both the root and
 * favTextContentTextView refer to that view. inflate delegates to bind, which only null-checks and
 * casts the root, since there are no children to look up.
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

public final class FavContentTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final TextView favTextContentTextView;

  private FavContentTextBinding(@NonNull TextView rootView,
      @NonNull TextView favTextContentTextView) {
    this.rootView = rootView;
    this.favTextContentTextView = favTextContentTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FavContentTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavContentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent's layout params but attached only when requested.
    View root = inflater.inflate(R.layout.fav_content_text, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavContentTextBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so this explicit check is the only guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a TextView.
    TextView favTextContentTextView = (TextView) rootView;

    return new FavContentTextBinding((TextView) rootView, favTextContentTextView);
  }
}
