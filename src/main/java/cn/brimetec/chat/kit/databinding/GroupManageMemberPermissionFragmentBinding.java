/*
 * Binds the group_manage_member_permission_fragment layout, a LinearLayout holding one
 * SwitchMaterial, to a typed field. inflate produces the view tree and passes it to bind; bind
 * finds the switch by id and throws naming that id if it is absent. Otherwise it casts the root
 * and builds the instance.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class GroupManageMemberPermissionFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchMaterial privateChatSwitchButton;

  /**
   * Receives views that bind has already found, so both arguments are non-null.
   */
  private GroupManageMemberPermissionFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchMaterial privateChatSwitchButton) {
    this.rootView = rootView;
    this.privateChatSwitchButton = privateChatSwitchButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupManageMemberPermissionFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupManageMemberPermissionFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, which runs only when attachToParent is true and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.group_manage_member_permission_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupManageMemberPermissionFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, a break always leaves id on privateChatSwitchButton.
    missingId: {
      id = R.id.privateChatSwitchButton;
      SwitchMaterial privateChatSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (privateChatSwitchButton == null) {
        break missingId;
      }

      return new GroupManageMemberPermissionFragmentBinding((LinearLayout) rootView,
          privateChatSwitchButton);
    }
    // Runs only after the break; the resource name makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
