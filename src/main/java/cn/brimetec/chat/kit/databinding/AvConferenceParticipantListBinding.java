/*
 * Gives typed access to the views of av_conference_participant_list: two text views, mute-all and
 * unmute-all buttons and a RecyclerView beneath a LinearLayout root. Both inflate overloads build
 * the layout and pass its root to bind. bind looks up the five children by id, throws on the first
 * one absent, and otherwise hands all of them to the private constructor.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class AvConferenceParticipantListBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, whose return type narrows ViewBinding's View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applyingUnmuteTextView;

  @NonNull
  public final TextView handupTextView;

  @NonNull
  public final Button muteAllButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button unmuteAllButton;

  private AvConferenceParticipantListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView applyingUnmuteTextView, @NonNull TextView handupTextView,
      @NonNull Button muteAllButton, @NonNull RecyclerView recyclerView,
      @NonNull Button unmuteAllButton) {
    this.rootView = rootView;
    this.applyingUnmuteTextView = applyingUnmuteTextView;
    this.handupTextView = handupTextView;
    this.muteAllButton = muteAllButton;
    this.recyclerView = recyclerView;
    this.unmuteAllButton = unmuteAllButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvConferenceParticipantListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvConferenceParticipantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root receives layout params of the parent's
    // type; attaching is left to addView below, which throws NullPointerException if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.av_conference_participant_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvConferenceParticipantListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so that after a break it still names the view not found; if
    // handupTextView is missing, the three later lookups are skipped and the message reports
    // handupTextView's id.
    missingId: {
      id = R.id.applyingUnmuteTextView;
      TextView applyingUnmuteTextView = ViewBindings.findChildViewById(rootView, id);
      if (applyingUnmuteTextView == null) {
        break missingId;
      }

      id = R.id.handupTextView;
      TextView handupTextView = ViewBindings.findChildViewById(rootView, id);
      if (handupTextView == null) {
        break missingId;
      }

      id = R.id.muteAllButton;
      Button muteAllButton = ViewBindings.findChildViewById(rootView, id);
      if (muteAllButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.unmuteAllButton;
      Button unmuteAllButton = ViewBindings.findChildViewById(rootView, id);
      if (unmuteAllButton == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if rootView is not a LinearLayout.
      return new AvConferenceParticipantListBinding((LinearLayout) rootView,
          applyingUnmuteTextView, handupTextView, muteAllButton, recyclerView, unmuteAllButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
