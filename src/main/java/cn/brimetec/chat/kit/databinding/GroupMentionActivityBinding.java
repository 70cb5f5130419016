/*
 * Holds typed references to the views of the group_mention_activity layout: a LinearLayout root
 * and two FrameLayout children. Both inflate overloads read the layout, optionally add it to a
 * parent, and pass the root to bind. bind looks up each child by id and builds the instance only
 * when both are found. Otherwise it throws a NullPointerException naming the missing id, so the
 * layout file must keep these ids and its LinearLayout root.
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

public final class GroupMentionActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerFrameLayout;

  @NonNull
  public final FrameLayout mentionGroupMemberContainer;

  private GroupMentionActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerFrameLayout,
      @NonNull FrameLayout mentionGroupMemberContainer) {
    this.rootView = rootView;
    this.containerFrameLayout = containerFrameLayout;
    this.mentionGroupMemberContainer = mentionGroupMemberContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupMentionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupMentionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, so bind gets the
    // LinearLayout it casts; the parent, if any, still supplies layout params.
    View root = inflater.inflate(R.layout.group_mention_activity, parent, false);
    // Although parent is marked nullable, it must be non-null whenever attachToParent is true, or
    // addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupMentionActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that was not
      // found; e.g. if only mentionGroupMemberContainer is absent, the message names that id.
      id = R.id.containerFrameLayout;
      FrameLayout containerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerFrameLayout == null) {
        break missingId;
      }

      id = R.id.mentionGroupMemberContainer;
      FrameLayout mentionGroupMemberContainer = ViewBindings.findChildViewById(rootView, id);
      if (mentionGroupMemberContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type makes this
      // throw ClassCastException instead of the missing-view error.
      return new GroupMentionActivityBinding((LinearLayout) rootView, containerFrameLayout,
          mentionGroupMemberContainer);
    }
    // getResourceName turns the numeric id into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
