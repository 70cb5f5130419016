/*
 * Binds the group_manage_mute_activity layout, a LinearLayout holding a FrameLayout container and
 * a SwitchMaterial, to typed fields. inflate builds the view tree and hands it to bind, which can
 * also be called on an existing tree. bind finds the container first and then the switch, throwing
 * with the name of whichever is missing first. When both are present it casts the root and builds
 * the instance.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class GroupManageMuteActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container view found by id inside the root; bind fails before construction if it is absent.
   */
  @NonNull
  public final FrameLayout containerFrameLayout;

  @NonNull
  public final SwitchMaterial muteSwitchButton;

  private GroupManageMuteActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerFrameLayout, @NonNull SwitchMaterial muteSwitchButton) {
    this.rootView = rootView;
    this.containerFrameLayout = containerFrameLayout;
    this.muteSwitchButton = muteSwitchButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupManageMuteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupManageMuteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that addView below runs only when attachToParent is true; true with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.group_manage_mute_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupManageMuteActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The container is looked up before the switch, so if both are missing the exception names
    // containerFrameLayout.
    missingId: {
      id = R.id.containerFrameLayout;
      FrameLayout containerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerFrameLayout == null) {
        break missingId;
      }

      id = R.id.muteSwitchButton;
      SwitchMaterial muteSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (muteSwitchButton == null) {
        break missingId;
      }

      return new GroupManageMuteActivityBinding((LinearLayout) rootView, containerFrameLayout,
          muteSwitchButton);
    }
    // Reached only through a break, with id still holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
