/*
 * Wraps the pop_update_progress layout: a RelativeLayout root, a TextView with id install and an
 * UpdateProgressView with id upv. Both inflate overloads end in bind, which resolves install and
 * then upv. bind returns a binding only when both exist, and otherwise throws with the name of the
 * first missing id.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.UpdateProgressView;

public final class PopUpdateProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView install;

  @NonNull
  public final UpdateProgressView upv;

  private PopUpdateProgressBinding(@NonNull RelativeLayout rootView, @NonNull TextView install,
      @NonNull UpdateProgressView upv) {
    this.rootView = rootView;
    this.install = install;
    this.upv = upv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUpdateProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUpdateProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only yields layout params. The view is added below only when
    // attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.pop_update_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUpdateProgressBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    // If install is missing, upv is never looked up, and the message names install even when upv
    // is absent too.
    missingId: {
      id = R.id.install;
      TextView install = ViewBindings.findChildViewById(rootView, id);
      if (install == null) {
        break missingId;
      }

      id = R.id.upv;
      UpdateProgressView upv = ViewBindings.findChildViewById(rootView, id);
      if (upv == null) {
        break missingId;
      }

      return new PopUpdateProgressBinding((RelativeLayout) rootView, install, upv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
