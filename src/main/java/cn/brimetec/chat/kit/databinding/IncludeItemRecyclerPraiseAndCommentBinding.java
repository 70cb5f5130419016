/*
 * Binds include_item_recycler_praise_and_comment, whose LinearLayout root also serves as the
 * layoutPraiseAndComment field. Below it sit a praise TextView, a VerticalCommentWidget and a
 * plain divider View. inflate builds the layout and hands its root to bind. bind casts the root,
 * then looks up the three children in order and returns the binding when all are found. Otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.moment.third.widgets.VerticalCommentWidget;

public final class IncludeItemRecyclerPraiseAndCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutPraiseAndComment;

  @NonNull
  public final TextView praiseContent;

  /**
   * Typed as the custom widget, so the view with this id in the layout must be that class or the
   * assignment fails.
   */
  @NonNull
  public final VerticalCommentWidget verticalCommentWidget;

  /**
   * Held as a plain View, so any view type with the view_line id satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private IncludeItemRecyclerPraiseAndCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutPraiseAndComment, @NonNull TextView praiseContent,
      @NonNull VerticalCommentWidget verticalCommentWidget, @NonNull View viewLine) {
    this.rootView = rootView;
    this.layoutPraiseAndComment = layoutPraiseAndComment;
    this.praiseContent = praiseContent;
    this.verticalCommentWidget = verticalCommentWidget;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeItemRecyclerPraiseAndCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeItemRecyclerPraiseAndCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the LinearLayout root, which bind casts twice.
    View root = inflater.inflate(R.layout.include_item_recycler_praise_and_comment, parent, false);
    // parent may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeItemRecyclerPraiseAndCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup, so a non-LinearLayout root throws ClassCastException
      // before the missing-view check; no break can happen before id is assigned.
      LinearLayout layoutPraiseAndComment = (LinearLayout) rootView;
      // Lookups go praise_content, vertical_comment_widget, view_line; id keeps whichever failed,
      // so the message names the first missing one.
      id = R.id.praise_content;
      TextView praiseContent = ViewBindings.findChildViewById(rootView, id);
      if (praiseContent == null) {
        break missingId;
      }

      id = R.id.vertical_comment_widget;
      VerticalCommentWidget verticalCommentWidget = ViewBindings.findChildViewById(rootView, id);
      if (verticalCommentWidget == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // layoutPraiseAndComment and the root argument are the same object.
      return new IncludeItemRecyclerPraiseAndCommentBinding((LinearLayout) rootView,
          layoutPraiseAndComment, praiseContent, verticalCommentWidget, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
