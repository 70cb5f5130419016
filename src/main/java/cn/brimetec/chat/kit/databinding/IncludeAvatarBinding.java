/*
 * Binds the include_avatar layout, whose root is itself the ImageView. Both fields therefore refer
 * to the same view, and bind does no child lookup: it only checks for null and casts.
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

public final class IncludeAvatarBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView portraitImageView;

  private IncludeAvatarBinding(@NonNull ImageView rootView, @NonNull ImageView portraitImageView) {
    this.rootView = rootView;
    this.portraitImageView = portraitImageView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAvatarBinding bind(@NonNull View rootView) {
    // The nullness annotation is not checked at runtime, so this explicit check gives a clear
    // message on a null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The portrait view is the root itself; a root that is not an ImageView throws
    // ClassCastException here.
    ImageView portraitImageView = (ImageView) rootView;

    return new IncludeAvatarBinding((ImageView) rootView, portraitImageView);
  }
}
