/*
 * Gives typed access to include_item_recycler_content: a LinearLayout root with two TextViews.
 * inflate builds the views and passes the root to bind. bind looks up txt_content and then
 * txt_state, and constructs the binding only if both exist. The first id not found is reported in
 * a NullPointerException, so if both are missing the message names txt_content.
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

public final class IncludeItemRecyclerContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtState;

  private IncludeItemRecyclerContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtContent, @NonNull TextView txtState) {
    this.rootView = rootView;
    this.txtContent = txtContent;
    this.txtState = txtState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeItemRecyclerContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeItemRecyclerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view the LinearLayout root that bind
    // casts.
    View root = inflater.inflate(R.layout.include_item_recycler_content, parent, false);
    // parent must be non-null here or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeItemRecyclerContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookups run in a fixed order, and id keeps the last one tried, which is the one the
      // exception reports.
      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_state;
      TextView txtState = ViewBindings.findChildViewById(rootView, id);
      if (txtState == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this throws ClassCastException.
      return new IncludeItemRecyclerContentBinding((LinearLayout) rootView, txtContent, txtState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
