/*
 * Binds the fav_content_container layout, whose LinearLayout root also serves as
 * favContentContainerLinearLayout and holds sender and time TextViews plus a ViewStub. bind finds
 * the stub and both TextViews by id and builds the holder, and the inflate overloads reach the
 * same bind after inflating. The stub is stored uninflated, so callers inflate the content layout
 * into it later.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class FavContentContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout favContentContainerLinearLayout;

  /**
   * Holds the stub itself, not the view it would inflate. An inflated ViewStub removes itself from
   * its parent, so this field then refers to a detached view, and a second inflate call on it
   * throws IllegalStateException.
   */
  @NonNull
  public final ViewStub favContentViewStub;

  @NonNull
  public final TextView senderTextView;

  @NonNull
  public final TextView timeTextView;

  private FavContentContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout favContentContainerLinearLayout, @NonNull ViewStub favContentViewStub,
      @NonNull TextView senderTextView, @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.favContentContainerLinearLayout = favContentContainerLinearLayout;
    this.favContentViewStub = favContentViewStub;
    this.senderTextView = senderTextView;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavContentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavContentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is deferred so that bind sees the layout
    // root.
    View root = inflater.inflate(R.layout.fav_content_container, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavContentContainerBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The root is used directly; a non-LinearLayout root throws ClassCastException before any
      // lookup runs.
      LinearLayout favContentContainerLinearLayout = (LinearLayout) rootView;

      // Lookups run stub, sender, time, and a break leaves id at the one not found.
      id = R.id.favContentViewStub;
      ViewStub favContentViewStub = ViewBindings.findChildViewById(rootView, id);
      if (favContentViewStub == null) {
        break missingId;
      }

      id = R.id.senderTextView;
      TextView senderTextView = ViewBindings.findChildViewById(rootView, id);
      if (senderTextView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      return new FavContentContainerBinding((LinearLayout) rootView,
          favContentContainerLinearLayout, favContentViewStub, senderTextView, timeTextView);
    }
    // Example: if senderTextView is missing, the stub is found, id is R.id.senderTextView, and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
