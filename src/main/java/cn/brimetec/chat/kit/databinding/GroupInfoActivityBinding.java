/*
 * Holds typed references for group_info_activity, which is a LinearLayout root with an action
 * Button, a group name TextView and a portrait ImageView, all required. inflate builds the tree
 * and hands it to bind, and bind can also wrap a tree built elsewhere. Missing views are reported
 * one at a time, in lookup order.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class GroupInfoActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as Button, so the view under actionButton must be a Button or a subclass of it.
   */
  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView groupNameTextView;

  @NonNull
  public final ImageView portraitImageView;

  private GroupInfoActivityBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton,
      @NonNull TextView groupNameTextView, @NonNull ImageView portraitImageView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.groupNameTextView = groupNameTextView;
    this.portraitImageView = portraitImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root proper layout params, and the separate addView keeps the
    // returned root as the layout's own root; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.group_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupInfoActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Order is actionButton, groupNameTextView, portraitImageView; with the first and last both
      // missing, only actionButton is named, and the portrait lookup never runs.
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.groupNameTextView;
      TextView groupNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (groupNameTextView == null) {
        break missingId;
      }

      id = R.id.portraitImageView;
      ImageView portraitImageView = ViewBindings.findChildViewById(rootView, id);
      if (portraitImageView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast here throws ClassCastException.
      return new GroupInfoActivityBinding((LinearLayout) rootView, actionButton, groupNameTextView,
          portraitImageView);
    }
    // The int id is resolved to its full resource name for the message; an id unknown to these
    // resources raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
