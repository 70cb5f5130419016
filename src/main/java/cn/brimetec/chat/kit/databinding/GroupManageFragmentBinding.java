/*
 * Wraps the inflated group_manage_fragment layout, a LinearLayout holding seven OptionItemView
 * rows, and exposes each row as a final field. Callers get an instance from one of the two inflate
 * methods, which inflate the layout and then call bind, or call bind directly on a view tree they
 * already have. bind looks up every row by id in a fixed order, stops at the first one that is
 * absent and throws with that id's resource name. Only when all seven rows are found does it build
 * the instance through the private constructor, and the fields never change after that.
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
import cn.brimetec.chat.kit.widget.OptionItemView;

public final class GroupManageFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OptionItemView historyMessageOptionItemView;

  @NonNull
  public final OptionItemView joinOptionItemView;

  @NonNull
  public final OptionItemView managerOptionItemView;

  @NonNull
  public final OptionItemView managerTransferItemView;

  @NonNull
  public final OptionItemView muteOptionItemView;

  @NonNull
  public final OptionItemView permissionOptionItemView;

  @NonNull
  public final OptionItemView searchOptionItemView;

  private GroupManageFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull OptionItemView historyMessageOptionItemView,
      @NonNull OptionItemView joinOptionItemView, @NonNull OptionItemView managerOptionItemView,
      @NonNull OptionItemView managerTransferItemView,
      @NonNull OptionItemView muteOptionItemView,
      @NonNull OptionItemView permissionOptionItemView,
      @NonNull OptionItemView searchOptionItemView) {
    this.rootView = rootView;
    this.historyMessageOptionItemView = historyMessageOptionItemView;
    this.joinOptionItemView = joinOptionItemView;
    this.managerOptionItemView = managerOptionItemView;
    this.managerTransferItemView = managerTransferItemView;
    this.muteOptionItemView = muteOptionItemView;
    this.permissionOptionItemView = permissionOptionItemView;
    this.searchOptionItemView = searchOptionItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupManageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupManageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done by hand below, and addView runs only when attachToParent is true, so a null parent
    // together with true throws at that call.
    View root = inflater.inflate(R.layout.group_manage_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupManageFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into id before searching, so a break leaves id holding the view that
    // was missing. Lookups run in declaration order: if both joinOptionItemView and
    // muteOptionItemView are absent, only joinOptionItemView is reported.
    missingId: {
      id = R.id.historyMessageOptionItemView;
      OptionItemView historyMessageOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (historyMessageOptionItemView == null) {
        break missingId;
      }

      id = R.id.joinOptionItemView;
      OptionItemView joinOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (joinOptionItemView == null) {
        break missingId;
      }

      id = R.id.managerOptionItemView;
      OptionItemView managerOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (managerOptionItemView == null) {
        break missingId;
      }

      id = R.id.managerTransferItemView;
      OptionItemView managerTransferItemView = ViewBindings.findChildViewById(rootView, id);
      if (managerTransferItemView == null) {
        break missingId;
      }

      id = R.id.muteOptionItemView;
      OptionItemView muteOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (muteOptionItemView == null) {
        break missingId;
      }

      id = R.id.permissionOptionItemView;
      OptionItemView permissionOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (permissionOptionItemView == null) {
        break missingId;
      }

      id = R.id.searchOptionItemView;
      OptionItemView searchOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (searchOptionItemView == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view.
      return new GroupManageFragmentBinding((LinearLayout) rootView, historyMessageOptionItemView,
          joinOptionItemView, managerOptionItemView, managerTransferItemView, muteOptionItemView,
          permissionOptionItemView, searchOptionItemView);
    }
    // The labelled block never falls through, so this runs only after a break; the numeric id is
    // turned into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
