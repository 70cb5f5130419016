/*
 * Binds one row of the av_conference_history_list_item layout, whose root is a RelativeLayout
 * rather than a LinearLayout. bind looks up two LinearLayout sections and four text views, for
 * duration, owner, time and title, in a fixed order; the first absent id aborts with a
 * NullPointerException naming it. inflate always goes through bind, so any instance holds all six
 * views.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class AvConferenceHistoryListItemBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, matching both getRoot's return type and the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from R.id.conference_info; the snake_case id maps to this camelCase field.
   */
  @NonNull
  public final LinearLayout conferenceInfo;

  @NonNull
  public final LinearLayout conferenceRecordLL;

  @NonNull
  public final TextView durationTextView;

  @NonNull
  public final TextView ownerTextView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Six child views are passed by position, four of them TextViews, so the argument order must
   * stay aligned with the call at the end of bind.
   */
  private AvConferenceHistoryListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout conferenceInfo, @NonNull LinearLayout conferenceRecordLL,
      @NonNull TextView durationTextView, @NonNull TextView ownerTextView,
      @NonNull TextView timeTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.conferenceInfo = conferenceInfo;
    this.conferenceRecordLL = conferenceRecordLL;
    this.durationTextView = durationTextView;
    this.ownerTextView = ownerTextView;
    this.timeTextView = timeTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvConferenceHistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvConferenceHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the row root take layout params from that
    // container while the inflater still returns the row root itself.
    View root = inflater.inflate(R.layout.av_conference_history_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvConferenceHistoryListItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.conference_info;
      LinearLayout conferenceInfo = ViewBindings.findChildViewById(rootView, id);
      if (conferenceInfo == null) {
        break missingId;
      }

      id = R.id.conferenceRecordLL;
      LinearLayout conferenceRecordLL = ViewBindings.findChildViewById(rootView, id);
      if (conferenceRecordLL == null) {
        break missingId;
      }

      id = R.id.durationTextView;
      TextView durationTextView = ViewBindings.findChildViewById(rootView, id);
      if (durationTextView == null) {
        break missingId;
      }

      id = R.id.ownerTextView;
      TextView ownerTextView = ViewBindings.findChildViewById(rootView, id);
      if (ownerTextView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout, even when
      // all six lookups succeeded.
      return new AvConferenceHistoryListItemBinding((RelativeLayout) rootView, conferenceInfo,
          conferenceRecordLL, durationTextView, ownerTextView, timeTextView, titleTextView);
    }
    // With conference_info and conferenceRecordLL found but durationTextView missing, id equals
    // R.id.durationTextView and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
