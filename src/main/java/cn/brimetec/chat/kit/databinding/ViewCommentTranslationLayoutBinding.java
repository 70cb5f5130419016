/*
 * Gives typed access to R.layout.view_comment_translation_layout: an ImageView, a nested
 * LinearLayout, three TextViews and a plain View divider under a LinearLayout root. Both inflate
 * overloads lead to bind, which looks up six children by id and throws on the first one absent.
 * The root is exposed twice, through getRoot and as translationLayoutParent, so both always return
 * the same object.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class ViewCommentTranslationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTranslating;

  @NonNull
  public final LinearLayout layoutTranslation;

  /**
   * Set in bind by casting rootView rather than by lookup, so it is the same object as getRoot().
   */
  @NonNull
  public final LinearLayout translationLayoutParent;

  @NonNull
  public final TextView txtSourceContent;

  @NonNull
  public final TextView txtTranslationContent;

  @NonNull
  public final TextView txtTranslationDesc;

  /**
   * Declared as plain View, so any view class under view_divide_line is accepted.
   */
  @NonNull
  public final View viewDivideLine;

  private ViewCommentTranslationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgTranslating, @NonNull LinearLayout layoutTranslation,
      @NonNull LinearLayout translationLayoutParent, @NonNull TextView txtSourceContent,
      @NonNull TextView txtTranslationContent, @NonNull TextView txtTranslationDesc,
      @NonNull View viewDivideLine) {
    this.rootView = rootView;
    this.imgTranslating = imgTranslating;
    this.layoutTranslation = layoutTranslation;
    this.translationLayoutParent = translationLayoutParent;
    this.txtSourceContent = txtSourceContent;
    this.txtTranslationContent = txtTranslationContent;
    this.txtTranslationDesc = txtTranslationDesc;
    this.viewDivideLine = viewDivideLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentTranslationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommentTranslationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the layout root is returned; parent only supplies layout params and must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_comment_translation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order img_translating, layout_translation, txt_source_content,
   * txt_translation_content, txt_translation_desc, view_divide_line. If the first two exist but
   * txt_source_content does not, the message names txt_source_content.
   */
  @NonNull
  public static ViewCommentTranslationLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.img_translating;
      ImageView imgTranslating = ViewBindings.findChildViewById(rootView, id);
      if (imgTranslating == null) {
        break missingId;
      }

      id = R.id.layout_translation;
      LinearLayout layoutTranslation = ViewBindings.findChildViewById(rootView, id);
      if (layoutTranslation == null) {
        break missingId;
      }

      // findChildViewById never matches the root, so the root is taken by cast; this step cannot
      // report a missing view but throws ClassCastException if rootView is not a LinearLayout.
      LinearLayout translationLayoutParent = (LinearLayout) rootView;

      id = R.id.txt_source_content;
      TextView txtSourceContent = ViewBindings.findChildViewById(rootView, id);
      if (txtSourceContent == null) {
        break missingId;
      }

      id = R.id.txt_translation_content;
      TextView txtTranslationContent = ViewBindings.findChildViewById(rootView, id);
      if (txtTranslationContent == null) {
        break missingId;
      }

      id = R.id.txt_translation_desc;
      TextView txtTranslationDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtTranslationDesc == null) {
        break missingId;
      }

      id = R.id.view_divide_line;
      View viewDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDivideLine == null) {
        break missingId;
      }

      return new ViewCommentTranslationLayoutBinding((LinearLayout) rootView, imgTranslating,
          layoutTranslation, translationLayoutParent, txtSourceContent, txtTranslationContent,
          txtTranslationDesc, viewDivideLine);
    }
    // Builds a package:id/name string from the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
