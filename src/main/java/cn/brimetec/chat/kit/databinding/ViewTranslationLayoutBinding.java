/*
 * Gives typed access to R.layout.view_translation_layout: an ImageView, two TextViews and a plain
 * View divider inside a LinearLayout root. Both inflate overloads end in bind, which looks up four
 * children by id and throws NullPointerException naming the first absent one. The root is stored
 * as both rootView and layoutTranslation, whereas in the comment translation binding
 * layout_translation is a child found by id.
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

public final class ViewTranslationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTranslating;

  @NonNull
  public final LinearLayout layoutTranslation;

  @NonNull
  public final TextView txtTranslationContent;

  @NonNull
  public final TextView txtTranslationDesc;

  /**
   * Plain View type, so any view class under view_divide_line passes.
   */
  @NonNull
  public final View viewDivideLine;

  private ViewTranslationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgTranslating, @NonNull LinearLayout layoutTranslation,
      @NonNull TextView txtTranslationContent, @NonNull TextView txtTranslationDesc,
      @NonNull View viewDivideLine) {
    this.rootView = rootView;
    this.imgTranslating = imgTranslating;
    this.layoutTranslation = layoutTranslation;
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
  public static ViewTranslationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTranslationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching, so the root is returned; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_translation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If img_translating exists but txt_translation_content does not, id is
   * R.id.txt_translation_content at the break, the message names it, and later lookups are
   * skipped.
   */
  @NonNull
  public static ViewTranslationLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.img_translating;
      ImageView imgTranslating = ViewBindings.findChildViewById(rootView, id);
      if (imgTranslating == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById skips the root, so this is the same object as
      // getRoot(); a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout layoutTranslation = (LinearLayout) rootView;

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

      return new ViewTranslationLayoutBinding((LinearLayout) rootView, imgTranslating,
          layoutTranslation, txtTranslationContent, txtTranslationDesc, viewDivideLine);
    }
    // Resolves the failed id to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
