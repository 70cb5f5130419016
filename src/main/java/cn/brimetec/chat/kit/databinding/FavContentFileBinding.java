/*
 * Binds the fav_content_file layout, a RelativeLayout root with a file icon, a file name and a
 * file size. inflate loads the layout and hands the root to bind. bind finds the three children by
 * id and builds the holder, or throws a NullPointerException naming the first missing one. The
 * root itself is also exposed as the imageView field.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class FavContentFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fileIconImageView;

  @NonNull
  public final TextView fileNameTextView;

  @NonNull
  public final TextView fileSizeTextView;

  /**
   * Holds the root view itself as a RelativeLayout; bind assigns it without a lookup.
   */
  @NonNull
  public final RelativeLayout imageView;

  private FavContentFileBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView fileIconImageView, @NonNull TextView fileNameTextView,
      @NonNull TextView fileSizeTextView, @NonNull RelativeLayout imageView) {
    this.rootView = rootView;
    this.fileIconImageView = fileIconImageView;
    this.fileNameTextView = fileNameTextView;
    this.fileSizeTextView = fileSizeTextView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavContentFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavContentFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent's layout params but not attached, so bind gets the layout root.
    View root = inflater.inflate(R.layout.fav_content_file, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; a null parent throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavContentFileBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    // The lookups run icon, name, size, and after a break id holds the one that was not found.
    missingId: {
      id = R.id.fileIconImageView;
      ImageView fileIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (fileIconImageView == null) {
        break missingId;
      }

      id = R.id.fileNameTextView;
      TextView fileNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fileNameTextView == null) {
        break missingId;
      }

      id = R.id.fileSizeTextView;
      TextView fileSizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (fileSizeTextView == null) {
        break missingId;
      }

      // This root cast comes after the three lookups, so a missing child is reported before a
      // wrong root type would throw ClassCastException.
      RelativeLayout imageView = (RelativeLayout) rootView;

      return new FavContentFileBinding((RelativeLayout) rootView, fileIconImageView, fileNameTextView,
          fileSizeTextView, imageView);
    }
    // Example: with fileSizeTextView absent, the icon and name are found, and id is
    // R.id.fileSizeTextView when its name is resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
