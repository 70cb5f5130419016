/*
 * Binds the message_menu_popupwindow layout, a LinearLayout holding a GridView between two arrow
 * ImageViews. Either inflate overload builds the tree and passes the root to bind. bind requires
 * all three children, found in the order down_arrow, grid_message_menu, up_arrow, and throws on
 * the first id that has no view. The fields and getRoot all refer to the single inflated tree.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class MessageMenuPopupwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView downArrow;

  @NonNull
  public final GridView gridMessageMenu;

  @NonNull
  public final ImageView upArrow;

  private MessageMenuPopupwindowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView downArrow, @NonNull GridView gridMessageMenu,
      @NonNull ImageView upArrow) {
    this.rootView = rootView;
    this.downArrow = downArrow;
    this.gridMessageMenu = gridMessageMenu;
    this.upArrow = upArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageMenuPopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageMenuPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout's LinearLayout root. The
    // manual addView attaches it only when asked, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.message_menu_popupwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageMenuPopupwindowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Both arrows are required fields, so the layout must contain down_arrow and up_arrow even
      // if only one is shown at a time.
      id = R.id.down_arrow;
      ImageView downArrow = ViewBindings.findChildViewById(rootView, id);
      if (downArrow == null) {
        break missingId;
      }

      id = R.id.grid_message_menu;
      GridView gridMessageMenu = ViewBindings.findChildViewById(rootView, id);
      if (gridMessageMenu == null) {
        break missingId;
      }

      id = R.id.up_arrow;
      ImageView upArrow = ViewBindings.findChildViewById(rootView, id);
      if (upArrow == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded; the root must be a LinearLayout or the
      // cast throws.
      return new MessageMenuPopupwindowBinding((LinearLayout) rootView, downArrow, gridMessageMenu,
          upArrow);
    }
    // For a layout lacking only up_arrow, id still holds R.id.up_arrow here, since the two earlier
    // lookups passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
