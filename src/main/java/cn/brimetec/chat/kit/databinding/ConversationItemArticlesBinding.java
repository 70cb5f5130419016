/*
 * Wraps the conversation_item_articles layout and exposes its LinearLayout root and seven child
 * views, named for single, top and sub article parts. inflate builds the view tree and passes its
 * root to bind. bind resolves the children by ID in a fixed order and returns a binding only if
 * all seven are found. A caller holding a binding can therefore use every field without null
 * checks. An absent view ends in an exception that names it.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class ConversationItemArticlesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout singleArticleContainerLinearLayout;

  @NonNull
  public final ShapeableImageView singleCoverImageView;

  @NonNull
  public final TextView singleTitleTextView;

  /**
   * Only the container itself is bound; views inside it are not fields of this binding and must be
   * found or added by the caller.
   */
  @NonNull
  public final LinearLayout subArticlesContainerLinearLayout;

  /**
   * Declared, looked up and cast as a RelativeLayout despite its name, so callers get
   * RelativeLayout methods and layout params through it.
   */
  @NonNull
  public final RelativeLayout topArticleContainerLinearLayout;

  @NonNull
  public final ShapeableImageView topCoverImageView;

  @NonNull
  public final TextView topTitleTextView;

  private ConversationItemArticlesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout singleArticleContainerLinearLayout,
      @NonNull ShapeableImageView singleCoverImageView, @NonNull TextView singleTitleTextView,
      @NonNull LinearLayout subArticlesContainerLinearLayout,
      @NonNull RelativeLayout topArticleContainerLinearLayout,
      @NonNull ShapeableImageView topCoverImageView, @NonNull TextView topTitleTextView) {
    this.rootView = rootView;
    this.singleArticleContainerLinearLayout = singleArticleContainerLinearLayout;
    this.singleCoverImageView = singleCoverImageView;
    this.singleTitleTextView = singleTitleTextView;
    this.subArticlesContainerLinearLayout = subArticlesContainerLinearLayout;
    this.topArticleContainerLinearLayout = topArticleContainerLinearLayout;
    this.topCoverImageView = topCoverImageView;
    this.topTitleTextView = topTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationItemArticlesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater cannot turn the layout root's layout_ attributes into
    // LayoutParams. A caller who later adds the root to a parent without params gets that parent's
    // defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationItemArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the inflater build matching LayoutParams;
    // the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.conversation_item_articles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationItemArticlesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id still set to the ID just tried, and the lookups after it
    // are skipped. For example, if the first three views exist and
    // subArticlesContainerLinearLayout does not, id holds R.id.subArticlesContainerLinearLayout
    // and the top article views are never searched.
    missingId: {
      id = R.id.singleArticleContainerLinearLayout;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no descendant has the ID.
      LinearLayout singleArticleContainerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleArticleContainerLinearLayout == null) {
        break missingId;
      }

      id = R.id.singleCoverImageView;
      ShapeableImageView singleCoverImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleCoverImageView == null) {
        break missingId;
      }

      id = R.id.singleTitleTextView;
      TextView singleTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleTitleTextView == null) {
        break missingId;
      }

      id = R.id.subArticlesContainerLinearLayout;
      LinearLayout subArticlesContainerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (subArticlesContainerLinearLayout == null) {
        break missingId;
      }

      id = R.id.topArticleContainerLinearLayout;
      // A view with this ID that is not a RelativeLayout fails here with ClassCastException, not
      // with the missing-view exception below.
      RelativeLayout topArticleContainerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (topArticleContainerLinearLayout == null) {
        break missingId;
      }

      id = R.id.topCoverImageView;
      ShapeableImageView topCoverImageView = ViewBindings.findChildViewById(rootView, id);
      if (topCoverImageView == null) {
        break missingId;
      }

      id = R.id.topTitleTextView;
      TextView topTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all seven
      // lookups have succeeded.
      return new ConversationItemArticlesBinding((LinearLayout) rootView,
          singleArticleContainerLinearLayout, singleCoverImageView, singleTitleTextView,
          subArticlesContainerLinearLayout, topArticleContainerLinearLayout, topCoverImageView,
          topTitleTextView);
    }
    // getResourceName gives the full package:type/entry form, so the message reads like "Missing
    // required view with ID: pkg:id/topTitleTextView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
