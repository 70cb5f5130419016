/*
 * Gives typed access to the pop_update layout. It exposes the LinearLayout root, two TextViews
 * (now and tv_after), a RecyclerView (rl_data) and an UpdateVersionTextView (tv_version). The
 * inflate overloads build the tree and pass its root to bind, which looks the four ids up in that
 * order. bind either returns a binding with all of them set or throws a NullPointerException
 * naming the first id not found.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.UpdateVersionTextView;

public final class PopUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView now;

  @NonNull
  public final RecyclerView rlData;

  @NonNull
  public final TextView tvAfter;

  @NonNull
  public final UpdateVersionTextView tvVersion;

  private PopUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView now,
      @NonNull RecyclerView rlData, @NonNull TextView tvAfter,
      @NonNull UpdateVersionTextView tvVersion) {
    this.rootView = rootView;
    this.now = now;
    this.rlData = rlData;
    this.tvAfter = tvAfter;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so parent only supplies layout params. An attachToParent of
    // true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.pop_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUpdateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    // Traced case: if now and rl_data are found but tv_after is not, id equals R.id.tv_after at
    // the break. The message names tv_after, and tv_version is never searched.
    missingId: {
      id = R.id.now;
      TextView now = ViewBindings.findChildViewById(rootView, id);
      if (now == null) {
        break missingId;
      }

      id = R.id.rl_data;
      RecyclerView rlData = ViewBindings.findChildViewById(rootView, id);
      if (rlData == null) {
        break missingId;
      }

      id = R.id.tv_after;
      TextView tvAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvAfter == null) {
        break missingId;
      }

      id = R.id.tv_version;
      // Because of this typed assignment, a tv_version view of another class throws
      // ClassCastException here.
      UpdateVersionTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new PopUpdateBinding((LinearLayout) rootView, now, rlData, tvAfter, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
