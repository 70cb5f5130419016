/*
 * Binds the av_conference_hand_up_list layout: a LinearLayout root holding a putAllDownButton and
 * a RecyclerView. inflate builds the tree and delegates to bind, which resolves both ids and
 * throws a NullPointerException naming the first one it cannot find.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class AvConferenceHandUpListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button putAllDownButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so every instance comes from bind with both views already checked to be non-null.
   */
  private AvConferenceHandUpListBinding(@NonNull LinearLayout rootView,
      @NonNull Button putAllDownButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.putAllDownButton = putAllDownButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvConferenceHandUpListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvConferenceHandUpListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.av_conference_hand_up_list, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must
    // supply a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvConferenceHandUpListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The button is checked before the list, so if both are absent the error names
      // putAllDownButton.
      id = R.id.putAllDownButton;
      Button putAllDownButton = ViewBindings.findChildViewById(rootView, id);
      if (putAllDownButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new AvConferenceHandUpListBinding((LinearLayout) rootView, putAllDownButton,
          recyclerView);
    }
    // getResourceName maps the failing integer id back to its resource name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
