/*
 * Gives typed access to the views of av_conference_video_main: a FrameLayout root holding a focus
 * container and a preview container, both FrameLayouts. inflate builds the tree, and bind resolves
 * both containers by id and throws a NullPointerException naming the first one it cannot find.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class AvConferenceVideoMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout focusContainerFrameLayout;

  @NonNull
  public final FrameLayout previewContainerFrameLayout;

  private AvConferenceVideoMainBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout focusContainerFrameLayout,
      @NonNull FrameLayout previewContainerFrameLayout) {
    this.rootView = rootView;
    this.focusContainerFrameLayout = focusContainerFrameLayout;
    this.previewContainerFrameLayout = previewContainerFrameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvConferenceVideoMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvConferenceVideoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; adding happens below when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.av_conference_video_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvConferenceVideoMainBinding bind(@NonNull View rootView) {
    int id;
    // If focusContainerFrameLayout is absent, id still holds its value at the break and
    // previewContainerFrameLayout is never looked up.
    missingId: {
      id = R.id.focusContainerFrameLayout;
      FrameLayout focusContainerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (focusContainerFrameLayout == null) {
        break missingId;
      }

      id = R.id.previewContainerFrameLayout;
      FrameLayout previewContainerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewContainerFrameLayout == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout without a check, so another root type throws
      // ClassCastException.
      return new AvConferenceVideoMainBinding((FrameLayout) rootView, focusContainerFrameLayout,
          previewContainerFrameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
