/*
 * Binds the six child views of the av_conference_info_dialog layout to public final fields under a
 * LinearLayout root. Both inflate methods end in bind, and bind is also the entry point for a root
 * inflated elsewhere. bind finds each child by id before it calls the private constructor, so
 * every instance holds non-null views. A missing child becomes a NullPointerException naming its
 * resource id, and no partly filled object is returned.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class AvConferenceInfoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView conferenceIdTextView;

  @NonNull
  public final TextView conferenceLinkTextView;

  @NonNull
  public final ImageView copyCallIdImageView;

  @NonNull
  public final ImageView copyLinkImageView;

  @NonNull
  public final TextView hostTextView;

  @NonNull
  public final TextView titleTextView;

  private AvConferenceInfoDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView conferenceIdTextView, @NonNull TextView conferenceLinkTextView,
      @NonNull ImageView copyCallIdImageView, @NonNull ImageView copyLinkImageView,
      @NonNull TextView hostTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.conferenceIdTextView = conferenceIdTextView;
    this.conferenceLinkTextView = conferenceLinkTextView;
    this.copyCallIdImageView = copyCallIdImageView;
    this.copyLinkImageView = copyLinkImageView;
    this.hostTextView = hostTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind, so adding it to a dialog brings along
    // every bound child.
    return rootView;
  }

  @NonNull
  public static AvConferenceInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvConferenceInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the parent only supplies layout params for
    // the root. Attaching by hand below keeps bind working on the inflated root, because an
    // attaching inflate would return the parent instead.
    View root = inflater.inflate(R.layout.av_conference_info_dialog, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvConferenceInfoDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step writes its id before searching, so when a break leaves the block, id names the
    // view that failed. If copyLinkImageView and titleTextView are both absent, the break happens
    // at copyLinkImageView and only that view is reported.
    missingId: {
      id = R.id.conferenceIdTextView;
      TextView conferenceIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (conferenceIdTextView == null) {
        break missingId;
      }

      id = R.id.conferenceLinkTextView;
      TextView conferenceLinkTextView = ViewBindings.findChildViewById(rootView, id);
      if (conferenceLinkTextView == null) {
        break missingId;
      }

      id = R.id.copyCallIdImageView;
      ImageView copyCallIdImageView = ViewBindings.findChildViewById(rootView, id);
      if (copyCallIdImageView == null) {
        break missingId;
      }

      id = R.id.copyLinkImageView;
      ImageView copyLinkImageView = ViewBindings.findChildViewById(rootView, id);
      if (copyLinkImageView == null) {
        break missingId;
      }

      id = R.id.hostTextView;
      TextView hostTextView = ViewBindings.findChildViewById(rootView, id);
      if (hostTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast succeeds only when the root is a LinearLayout; any other root type throws
      // ClassCastException here, even after every child was found.
      return new AvConferenceInfoDialogBinding((LinearLayout) rootView, conferenceIdTextView,
          conferenceLinkTextView, copyCallIdImageView, copyLinkImageView, hostTextView,
          titleTextView);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
