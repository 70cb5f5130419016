/*
 * Gives typed access to R.layout.widget_title_bar: a title TextView plus left and right ImageView,
 * LinearLayout and TextView fields, under a RelativeLayout root. Both inflate overloads end in
 * bind, which looks up seven children by id and throws NullPointerException naming the first
 * absent one. The root is exposed through getRoot and again as titleBarRoot, so both refer to the
 * same RelativeLayout.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class WidgetTitleBarBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type and bind requires the root to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icTitleBarLeft;

  @NonNull
  public final ImageView icTitleBarRight;

  @NonNull
  public final LinearLayout llTitleBarLeft;

  @NonNull
  public final LinearLayout llTitleBarRight;

  /**
   * Set by casting the root in bind, so it is the same object as getRoot().
   */
  @NonNull
  public final RelativeLayout titleBarRoot;

  @NonNull
  public final TextView txTitle;

  @NonNull
  public final TextView txTitleBarLeft;

  @NonNull
  public final TextView txTitleBarRight;

  private WidgetTitleBarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icTitleBarLeft, @NonNull ImageView icTitleBarRight,
      @NonNull LinearLayout llTitleBarLeft, @NonNull LinearLayout llTitleBarRight,
      @NonNull RelativeLayout titleBarRoot, @NonNull TextView txTitle,
      @NonNull TextView txTitleBarLeft, @NonNull TextView txTitleBarRight) {
    this.rootView = rootView;
    this.icTitleBarLeft = icTitleBarLeft;
    this.icTitleBarRight = icTitleBarRight;
    this.llTitleBarLeft = llTitleBarLeft;
    this.llTitleBarRight = llTitleBarRight;
    this.titleBarRoot = titleBarRoot;
    this.txTitle = txTitle;
    this.txTitleBarLeft = txTitleBarLeft;
    this.txTitleBarRight = txTitleBarRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout root, with parent only supplying layout
    // params; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.widget_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in field order: ic_title_bar_left, ic_title_bar_right, ll_title_bar_left,
   * ll_title_bar_right, tx_title, tx_title_bar_left, tx_title_bar_right. For example, if only
   * tx_title_bar_right is missing, six lookups succeed, id becomes R.id.tx_title_bar_right, and
   * the exception names it.
   */
  @NonNull
  public static WidgetTitleBarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.ic_title_bar_left;
      ImageView icTitleBarLeft = ViewBindings.findChildViewById(rootView, id);
      if (icTitleBarLeft == null) {
        break missingId;
      }

      id = R.id.ic_title_bar_right;
      ImageView icTitleBarRight = ViewBindings.findChildViewById(rootView, id);
      if (icTitleBarRight == null) {
        break missingId;
      }

      id = R.id.ll_title_bar_left;
      LinearLayout llTitleBarLeft = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBarLeft == null) {
        break missingId;
      }

      id = R.id.ll_title_bar_right;
      LinearLayout llTitleBarRight = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBarRight == null) {
        break missingId;
      }

      // findChildViewById skips the root itself, so the root is cast instead; this cannot trigger
      // the missing-view path but throws ClassCastException if rootView is not a RelativeLayout.
      RelativeLayout titleBarRoot = (RelativeLayout) rootView;

      id = R.id.tx_title;
      TextView txTitle = ViewBindings.findChildViewById(rootView, id);
      if (txTitle == null) {
        break missingId;
      }

      id = R.id.tx_title_bar_left;
      TextView txTitleBarLeft = ViewBindings.findChildViewById(rootView, id);
      if (txTitleBarLeft == null) {
        break missingId;
      }

      id = R.id.tx_title_bar_right;
      TextView txTitleBarRight = ViewBindings.findChildViewById(rootView, id);
      if (txTitleBarRight == null) {
        break missingId;
      }

      return new WidgetTitleBarBinding((RelativeLayout) rootView, icTitleBarLeft, icTitleBarRight,
          llTitleBarLeft, llTitleBarRight, titleBarRoot, txTitle, txTitleBarLeft, txTitleBarRight);
    }
    // Maps the id left by the failed lookup to its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
