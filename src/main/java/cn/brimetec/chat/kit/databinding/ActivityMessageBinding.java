/*
 * Binds the activity_message layout, a LinearLayout root with a RecyclerView, a
 * StatusBarViewPlaceHolder and a TitleBar, to final fields. Callers go through inflate, or
 * straight to bind when they already have a view tree. Either way the three children are checked
 * in turn, and the first missing id ends the call with a NullPointerException that names it.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.moment.third.widgets.TitleBar;
import cn.brimetec.chat.moment.thirdbar.StatusBarViewPlaceHolder;

public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatusBarViewPlaceHolder statusBarViewPlaceHolder;

  @NonNull
  public final TitleBar titleBarView;

  private ActivityMessageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull StatusBarViewPlaceHolder statusBarViewPlaceHolder,
      @NonNull TitleBar titleBarView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.statusBarViewPlaceHolder = statusBarViewPlaceHolder;
    this.titleBarView = titleBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // This layout uses the id recyclerView, while the feed list layout uses recycler_view; each
      // binding looks up only its own layout's id.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.statusBarViewPlaceHolder;
      StatusBarViewPlaceHolder statusBarViewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (statusBarViewPlaceHolder == null) {
        break missingId;
      }

      id = R.id.title_bar_view;
      TitleBar titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a LinearLayout for this
      // cast to pass.
      return new ActivityMessageBinding((LinearLayout) rootView, recyclerView,
          statusBarViewPlaceHolder, titleBarView);
    }
    // Only the first missing view is reported: with both statusBarViewPlaceHolder and
    // title_bar_view absent, the message names statusBarViewPlaceHolder alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
