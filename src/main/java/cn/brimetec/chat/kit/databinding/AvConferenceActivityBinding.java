/*
 * Wraps the inflated av_conference_activity layout, whose FrameLayout root holds four required
 * children exposed as final fields. The inflate overloads produce the view tree and delegate to
 * bind. bind checks the IDs in a fixed order and builds the object only if all four are found.
 * Otherwise it throws a NullPointerException naming the first missing ID.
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

public final class AvConferenceActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout mainLayoutContainer;

  @NonNull
  public final FrameLayout messageLayoutContainer;

  /**
   * Typed as a plain View, so any view class carrying this ID is accepted without a narrowing
   * cast.
   */
  @NonNull
  public final View muteViewClick;

  @NonNull
  public final FrameLayout muteViewLayoutContainer;

  private AvConferenceActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout mainLayoutContainer, @NonNull FrameLayout messageLayoutContainer,
      @NonNull View muteViewClick, @NonNull FrameLayout muteViewLayoutContainer) {
    this.rootView = rootView;
    this.mainLayoutContainer = mainLayoutContainer;
    this.messageLayoutContainer = messageLayoutContainer;
    this.muteViewClick = muteViewClick;
    this.muteViewLayoutContainer = muteViewLayoutContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvConferenceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvConferenceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching, so layout parameters suit the parent even
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.av_conference_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvConferenceActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported.
    int id;
    // A failed check jumps past the return to the error path. The checks run from
    // mainLayoutContainer to muteViewLayoutContainer, so if mainLayoutContainer and muteViewClick
    // are both absent, only mainLayoutContainer is reported.
    missingId: {
      id = R.id.mainLayoutContainer;
      FrameLayout mainLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainLayoutContainer == null) {
        break missingId;
      }

      id = R.id.messageLayoutContainer;
      FrameLayout messageLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageLayoutContainer == null) {
        break missingId;
      }

      id = R.id.muteViewClick;
      View muteViewClick = ViewBindings.findChildViewById(rootView, id);
      if (muteViewClick == null) {
        break missingId;
      }

      id = R.id.muteViewLayoutContainer;
      FrameLayout muteViewLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (muteViewLayoutContainer == null) {
        break missingId;
      }

      // The root cast requires the inflated root to be a FrameLayout. Any other class throws a
      // ClassCastException here, after all four lookups have succeeded.
      return new AvConferenceActivityBinding((FrameLayout) rootView, mainLayoutContainer,
          messageLayoutContainer, muteViewClick, muteViewLayoutContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
