/*
 * Wraps the fav_content_image layout, whose root is a single ImageView, so both the root and
 * favImageContentImageView refer to that view. inflate delegates to bind, which only casts the
 * root; with no children to look up, there is no missing-id path.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.brimetec.chat.kit.R;

public final class FavContentImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final ImageView favImageContentImageView;

  private FavContentImageBinding(@NonNull ImageView rootView,
      @NonNull ImageView favImageContentImageView) {
    this.rootView = rootView;
    this.favImageContentImageView = favImageContentImageView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FavContentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavContentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent's layout params but attached only when requested.
    View root = inflater.inflate(R.layout.fav_content_image, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavContentImageBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what stops a null root from producing
    // a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not an ImageView.
    ImageView favImageContentImageView = (ImageView) rootView;

    return new FavContentImageBinding((ImageView) rootView, favImageContentImageView);
  }
}
