/*
 * Binds the moment_message_activity layout: a LinearLayout root holding a RecyclerView and a
 * TitleBar from the moment widgets package. Both inflate overloads lead into bind, which finds
 * messageRecyclerView and then title_bar_view. It throws naming the first id that has no view, so
 * the binding exists only with both fields set.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.moment.third.widgets.TitleBar;

public final class MomentMessageActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView messageRecyclerView;

  @NonNull
  public final TitleBar titleBarView;

  private MomentMessageActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView messageRecyclerView, @NonNull TitleBar titleBarView) {
    this.rootView = rootView;
    this.messageRecyclerView = messageRecyclerView;
    this.titleBarView = titleBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentMessageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentMessageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root, not the parent. With
    // attachToParent true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.moment_message_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentMessageActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so a layout missing both views reports messageRecyclerView.
      id = R.id.messageRecyclerView;
      RecyclerView messageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (messageRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar_view;
      // The lookup is typed by assignment, so a view with this id that is not a TitleBar fails
      // with ClassCastException rather than the missing-view error.
      TitleBar titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      return new MomentMessageActivityBinding((LinearLayout) rootView, messageRecyclerView,
          titleBarView);
    }
    // Only a break reaches here; id holds the first view not found, turned into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
