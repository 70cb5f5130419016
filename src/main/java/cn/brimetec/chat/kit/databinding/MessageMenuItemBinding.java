/*
 * Gives typed access to the message_menu_item layout: a LinearLayout root holding an icon
 * ImageView and a label TextView. The inflate overloads build the tree and hand the root to bind.
 * bind requires both children, checking menuImageView before menuTextview. It throws on the first
 * one that is absent, so a binding never holds a null field.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class MessageMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView menuImageView;

  @NonNull
  public final TextView menuTextview;

  private MessageMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView menuImageView, @NonNull TextView menuTextview) {
    this.rootView = rootView;
    this.menuImageView = menuImageView;
    this.menuTextview = menuTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the LinearLayout root is returned instead of the parent. parent is
    // needed only for layout params here, and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.message_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageMenuItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Looked up first, so if both children are absent the error names menuImageView.
      id = R.id.menuImageView;
      ImageView menuImageView = ViewBindings.findChildViewById(rootView, id);
      if (menuImageView == null) {
        break missingId;
      }

      id = R.id.menuTextview;
      TextView menuTextview = ViewBindings.findChildViewById(rootView, id);
      if (menuTextview == null) {
        break missingId;
      }

      // The LinearLayout cast comes after both lookups; a root of another type throws
      // ClassCastException only once the children are confirmed.
      return new MessageMenuItemBinding((LinearLayout) rootView, menuImageView, menuTextview);
    }
    // Reached only by a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
