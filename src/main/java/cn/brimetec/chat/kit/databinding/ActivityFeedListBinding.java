/*
 * Binds the activity_feed_list layout, a FrameLayout root holding a comment container, a list, a
 * refresh image and a TitleBar, to final fields. Both inflate overloads feed bind, which checks
 * the four children in field order and throws on the first id it cannot find, so no returned
 * binding has a null field.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.moment.third.widgets.TitleBar;

public final class ActivityFeedListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout commentLayoutContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView refreshImageView;

  @NonNull
  public final TitleBar titleBarView;

  private ActivityFeedListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout commentLayoutContainer, @NonNull RecyclerView recyclerView,
      @NonNull ImageView refreshImageView, @NonNull TitleBar titleBarView) {
    this.rootView = rootView;
    this.commentLayoutContainer = commentLayoutContainer;
    this.recyclerView = recyclerView;
    this.refreshImageView = refreshImageView;
    this.titleBarView = titleBarView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout parameters and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feed_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedListBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // findChildViewById searches beneath the given root, so each id must belong to a descendant
      // view, not to the root FrameLayout itself.
      id = R.id.commentLayoutContainer;
      FrameLayout commentLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentLayoutContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshImageView;
      ImageView refreshImageView = ViewBindings.findChildViewById(rootView, id);
      if (refreshImageView == null) {
        break missingId;
      }

      id = R.id.title_bar_view;
      TitleBar titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout; getRoot later returns this same
      // object.
      return new ActivityFeedListBinding((FrameLayout) rootView, commentLayoutContainer,
          recyclerView, refreshImageView, titleBarView);
    }
    // getResourceName turns the id left by the failed lookup into a readable name; with
    // recycler_view missing, the message names recycler_view and not commentLayoutContainer, which
    // was checked first and found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
