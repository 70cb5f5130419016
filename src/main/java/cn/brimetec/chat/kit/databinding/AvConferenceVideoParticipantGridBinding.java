/*
 * Gives typed access to av_conference_video_participant_grid, whose RelativeLayout root holds one
 * androidx GridLayout; inflate builds the tree and bind finds the grid by id or throws a
 * NullPointerException naming it.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class AvConferenceVideoParticipantGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridLayout participantGridView;

  private AvConferenceVideoParticipantGridBinding(@NonNull RelativeLayout rootView,
      @NonNull GridLayout participantGridView) {
    this.rootView = rootView;
    this.participantGridView = participantGridView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvConferenceVideoParticipantGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvConferenceVideoParticipantGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the explicit addView throws NullPointerException when
    // attaching with a null parent.
    View root = inflater.inflate(R.layout.av_conference_video_participant_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvConferenceVideoParticipantGridBinding bind(@NonNull View rootView) {
    // With a single required view the check throws in place rather than breaking out of a labeled
    // block.
    int id = R.id.participantGridView;
    GridLayout participantGridView = ViewBindings.findChildViewById(rootView, id);
    if (participantGridView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Unchecked cast: a root that is not a RelativeLayout throws ClassCastException.
    return new AvConferenceVideoParticipantGridBinding((RelativeLayout) rootView,
        participantGridView);
  }
}
