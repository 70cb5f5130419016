/*
 * Binds the comment_fragment layout, exposing a FeedCommentPanel and an InputAwareLayout from a
 * RelativeLayout root. bind finds commentPanel first and rootInputAwareLayout second, and throws
 * with the first missing id. A returned binding therefore holds both views.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.InputAwareLayout;
import cn.brimetec.chat.moment.FeedCommentPanel;

public final class CommentFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FeedCommentPanel commentPanel;

  /**
   * Despite its name, this is a child found by id, not the binding's root; getRoot() returns the
   * RelativeLayout instead.
   */
  @NonNull
  public final InputAwareLayout rootInputAwareLayout;

  private CommentFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull FeedCommentPanel commentPanel,
      @NonNull InputAwareLayout rootInputAwareLayout) {
    this.rootView = rootView;
    this.commentPanel = commentPanel;
    this.rootInputAwareLayout = rootInputAwareLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off during inflation so that the RelativeLayout root, not parent, reaches
    // bind. When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.comment_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.commentPanel;
      FeedCommentPanel commentPanel = ViewBindings.findChildViewById(rootView, id);
      if (commentPanel == null) {
        break missingId;
      }

      id = R.id.rootInputAwareLayout;
      InputAwareLayout rootInputAwareLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootInputAwareLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a root of another type throws ClassCastException.
      return new CommentFragmentBinding((RelativeLayout) rootView, commentPanel,
          rootInputAwareLayout);
    }
    // If commentPanel is absent the second lookup never runs, so the message names commentPanel
    // even when both views are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
