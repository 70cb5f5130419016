/*
 * Wraps the av_conference_apply_unmute_list layout: a LinearLayout root holding two buttons and a
 * RecyclerView, each exposed as a final field. The inflate overloads delegate to bind. bind
 * verifies all three IDs before constructing the object.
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

public final class AvConferenceApplyUnmuteListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button approveAllButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button rejectAllButton;

  private AvConferenceApplyUnmuteListBinding(@NonNull LinearLayout rootView,
      @NonNull Button approveAllButton, @NonNull RecyclerView recyclerView,
      @NonNull Button rejectAllButton) {
    this.rootView = rootView;
    this.approveAllButton = approveAllButton;
    this.recyclerView = recyclerView;
    this.rejectAllButton = rejectAllButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvConferenceApplyUnmuteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvConferenceApplyUnmuteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here. Attaching happens in the next step, and only
    // when requested.
    View root = inflater.inflate(R.layout.av_conference_apply_unmute_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvConferenceApplyUnmuteListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported.
    int id;
    // Checks run approveAllButton, recyclerView, then rejectAllButton. The first null jumps out of
    // the block with id still set to that view's ID.
    missingId: {
      id = R.id.approveAllButton;
      Button approveAllButton = ViewBindings.findChildViewById(rootView, id);
      if (approveAllButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The lookup result is cast to RecyclerView on assignment, so a view of another class under
      // this ID throws a ClassCastException.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rejectAllButton;
      Button rejectAllButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectAllButton == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null. The root must also be a
      // LinearLayout for the cast to succeed.
      return new AvConferenceApplyUnmuteListBinding((LinearLayout) rootView, approveAllButton,
          recyclerView, rejectAllButton);
    }
    // Resolves the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
