/*
 * Binds the av_conference_fav_item layout, holding its root LinearLayout plus owner, start time
 * and title text views. inflate produces the tree and bind resolves the three ids, throwing on the
 * first that is absent, so a constructed binding always has all three views.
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

public final class AvConferenceFavItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ownerTextView;

  @NonNull
  public final TextView startDateTimeTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Only bind calls this constructor, and only once every lookup has succeeded.
   */
  private AvConferenceFavItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ownerTextView, @NonNull TextView startDateTimeTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.ownerTextView = ownerTextView;
    this.startDateTimeTextView = startDateTimeTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvConferenceFavItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvConferenceFavItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root can take layout params from it; attachToRoot stays false
    // so the inflater returns the layout root, and attaching is left to the check below.
    View root = inflater.inflate(R.layout.av_conference_fav_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvConferenceFavItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The three lookups run in this order, so with both the owner and title views absent, only
      // ownerTextView's id reaches the error message.
      id = R.id.ownerTextView;
      TextView ownerTextView = ViewBindings.findChildViewById(rootView, id);
      if (ownerTextView == null) {
        break missingId;
      }

      id = R.id.startDateTimeTextView;
      TextView startDateTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (startDateTimeTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AvConferenceFavItemBinding((LinearLayout) rootView, ownerTextView,
          startDateTimeTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
