/*
 * Wraps the av_conference_apply_unmute_list_item layout: a LinearLayout root holding four text
 * views and one image view, exposed as final fields. Either inflate overload creates the tree and
 * hands it to bind. bind looks up the five IDs in a fixed order and constructs the object only if
 * every one is found. Otherwise it throws a NullPointerException naming the first absent ID.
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

public final class AvConferenceApplyUnmuteListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView approveTextView;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ImageView portraitImageView;

  @NonNull
  public final TextView rejectTextView;

  private AvConferenceApplyUnmuteListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView approveTextView, @NonNull TextView descTextView,
      @NonNull TextView nameTextView, @NonNull ImageView portraitImageView,
      @NonNull TextView rejectTextView) {
    this.rootView = rootView;
    this.approveTextView = approveTextView;
    this.descTextView = descTextView;
    this.nameTextView = nameTextView;
    this.portraitImageView = portraitImageView;
    this.rejectTextView = rejectTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvConferenceApplyUnmuteListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvConferenceApplyUnmuteListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent only supplies layout parameters. Whether the root
    // is added is decided solely by the attachToParent check that follows.
    View root = inflater.inflate(R.layout.av_conference_apply_unmute_list_item, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvConferenceApplyUnmuteListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported.
    int id;
    // Order of checks: approveTextView, descTextView, nameTextView, portraitImageView,
    // rejectTextView. If descTextView and rejectTextView are both missing, the break happens at
    // descTextView and that is the ID reported.
    missingId: {
      id = R.id.approveTextView;
      TextView approveTextView = ViewBindings.findChildViewById(rootView, id);
      if (approveTextView == null) {
        break missingId;
      }

      id = R.id.descTextView;
      TextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.portraitImageView;
      // The result is cast to ImageView on assignment, so a different view class under this ID
      // throws a ClassCastException instead of breaking out.
      ImageView portraitImageView = ViewBindings.findChildViewById(rootView, id);
      if (portraitImageView == null) {
        break missingId;
      }

      id = R.id.rejectTextView;
      TextView rejectTextView = ViewBindings.findChildViewById(rootView, id);
      if (rejectTextView == null) {
        break missingId;
      }

      // Every local here has passed its null check, which upholds the @NonNull contract on each
      // field. The root must be a LinearLayout for the cast.
      return new AvConferenceApplyUnmuteListItemBinding((LinearLayout) rootView, approveTextView,
          descTextView, nameTextView, portraitImageView, rejectTextView);
    }
    // The name lookup uses the root's resources, so the message shows the ID's resource name, not
    // its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
