/*
 * Binds the fav_content_unkown layout, whose root is itself a TextView, so the root and
 * favUnkownContentTextView refer to the same object. inflate creates the view and hands it to
 * bind, which wraps it without looking up any children.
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

public final class FavContentUnkownBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView favUnkownContentTextView;

  private FavContentUnkownBinding(@NonNull TextView rootView, @NonNull TextView favUnkownContentTextView) {
    this.rootView = rootView;
    this.favUnkownContentTextView = favUnkownContentTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FavContentUnkownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavContentUnkownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so parent only supplies layout params. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fav_content_unkown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavContentUnkownBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here: the root is cast, so a root that is not a TextView fails with
    // ClassCastException.
    TextView favUnkownContentTextView = (TextView) rootView;

    return new FavContentUnkownBinding((TextView) rootView, favUnkownContentTextView);
  }
}
