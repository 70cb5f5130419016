/*
 * Binds the av_conference_participant_handup_list layout, a LinearLayout that holds a single
 * RecyclerView, to a typed field. inflate builds the tree and passes its root to bind. With only
 * one view to find, bind checks it directly rather than through a chain of lookups. It throws a
 * NullPointerException naming the id when the view is absent and otherwise builds the object.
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

public final class AvConferenceParticipantHandupListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView participantRecyclerView;

  private AvConferenceParticipantHandupListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView participantRecyclerView) {
    this.rootView = rootView;
    this.participantRecyclerView = participantRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvConferenceParticipantHandupListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached, with no parent-made layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvConferenceParticipantHandupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below so bind gets the
    // LinearLayout and not the parent.
    View root = inflater.inflate(R.layout.av_conference_participant_handup_list, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvConferenceParticipantHandupListBinding bind(@NonNull View rootView) {
    int id = R.id.participantRecyclerView;
    RecyclerView participantRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (participantRecyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the root to be a LinearLayout; another root type throws ClassCastException
    // even though the RecyclerView was found.
    return new AvConferenceParticipantHandupListBinding((LinearLayout) rootView,
        participantRecyclerView);
  }
}
