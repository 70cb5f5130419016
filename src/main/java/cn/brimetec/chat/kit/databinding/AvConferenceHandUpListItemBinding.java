/*
 * Binds one row of the av_conference_hand_up_list_item layout: a LinearLayout root with
 * description, name and put-down text views and a portrait image. Each inflate overload funnels
 * into bind, which resolves the four ids in order and either constructs the binding or throws for
 * the first id not found. Fields are final and set once, so a binding keeps pointing at the views
 * of the tree it was bound from.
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

public final class AvConferenceHandUpListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ImageView portraitImageView;

  @NonNull
  public final TextView putDownTextView;

  /**
   * Arguments are matched by position, and three of them are TextViews, so their order here must
   * match the order bind passes them.
   */
  private AvConferenceHandUpListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descTextView, @NonNull TextView nameTextView,
      @NonNull ImageView portraitImageView, @NonNull TextView putDownTextView) {
    this.rootView = rootView;
    this.descTextView = descTextView;
    this.nameTextView = nameTextView;
    this.portraitImageView = portraitImageView;
    this.putDownTextView = putDownTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvConferenceHandUpListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row's root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvConferenceHandUpListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.av_conference_hand_up_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvConferenceHandUpListItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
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
      ImageView portraitImageView = ViewBindings.findChildViewById(rootView, id);
      if (portraitImageView == null) {
        break missingId;
      }

      id = R.id.putDownTextView;
      TextView putDownTextView = ViewBindings.findChildViewById(rootView, id);
      if (putDownTextView == null) {
        break missingId;
      }

      // By this point all four lookups succeeded; the cast requires the row's top element to be a
      // LinearLayout.
      return new AvConferenceHandUpListItemBinding((LinearLayout) rootView, descTextView,
          nameTextView, portraitImageView, putDownTextView);
    }
    // If only putDownTextView were missing, id would hold R.id.putDownTextView and the message
    // would carry that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
