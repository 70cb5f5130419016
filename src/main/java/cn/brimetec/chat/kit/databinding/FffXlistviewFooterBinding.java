/*
 * Binds fff_xlistview_footer, a LinearLayout root holding a RelativeLayout, a hint TextView, and a
 * LinearLayout together with a load TextView and a ProgressBar. inflate builds the tree and passes
 * it to bind. bind looks up all five views below the root in field order and returns them with the
 * root, or throws a NullPointerException naming the first missing id. Nothing here changes the
 * visibility or content of these views; the binding only holds references to them.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class FffXlistviewFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names are camel-case forms of the snake-case layout ids; for example,
   * xlistview_footer_hint_textview becomes xlistviewFooterHintTextview.
   */
  @NonNull
  public final RelativeLayout xlistviewFooterContent;

  @NonNull
  public final TextView xlistviewFooterHintTextview;

  @NonNull
  public final LinearLayout xlistviewFooterLoad;

  @NonNull
  public final TextView xlistviewFooterLoadText;

  @NonNull
  public final ProgressBar xlistviewFooterProgressbar;

  private FffXlistviewFooterBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout xlistviewFooterContent,
      @NonNull TextView xlistviewFooterHintTextview, @NonNull LinearLayout xlistviewFooterLoad,
      @NonNull TextView xlistviewFooterLoadText, @NonNull ProgressBar xlistviewFooterProgressbar) {
    this.rootView = rootView;
    this.xlistviewFooterContent = xlistviewFooterContent;
    this.xlistviewFooterHintTextview = xlistviewFooterHintTextview;
    this.xlistviewFooterLoad = xlistviewFooterLoad;
    this.xlistviewFooterLoadText = xlistviewFooterLoadText;
    this.xlistviewFooterProgressbar = xlistviewFooterProgressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FffXlistviewFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FffXlistviewFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fff_xlistview_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FffXlistviewFooterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      // For example, if only the progress bar is absent, four checks pass and the message names
      // xlistview_footer_progressbar.
      id = R.id.xlistview_footer_content;
      RelativeLayout xlistviewFooterContent = ViewBindings.findChildViewById(rootView, id);
      if (xlistviewFooterContent == null) {
        break missingId;
      }

      id = R.id.xlistview_footer_hint_textview;
      TextView xlistviewFooterHintTextview = ViewBindings.findChildViewById(rootView, id);
      if (xlistviewFooterHintTextview == null) {
        break missingId;
      }

      id = R.id.xlistview_footer_load;
      LinearLayout xlistviewFooterLoad = ViewBindings.findChildViewById(rootView, id);
      if (xlistviewFooterLoad == null) {
        break missingId;
      }

      id = R.id.xlistview_footer_load_text;
      TextView xlistviewFooterLoadText = ViewBindings.findChildViewById(rootView, id);
      if (xlistviewFooterLoadText == null) {
        break missingId;
      }

      id = R.id.xlistview_footer_progressbar;
      ProgressBar xlistviewFooterProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (xlistviewFooterProgressbar == null) {
        break missingId;
      }

      // The root cast follows the lookups, so a root of another type fails with ClassCastException
      // only after all five views are found.
      return new FffXlistviewFooterBinding((LinearLayout) rootView, xlistviewFooterContent,
          xlistviewFooterHintTextview, xlistviewFooterLoad, xlistviewFooterLoadText,
          xlistviewFooterProgressbar);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows the
    // layout id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
