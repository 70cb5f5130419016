/*
 * Binds the received official-account message item: a LinearLayout root containing a content
 * layout, a detail layout, title, description and hint texts, and a thumbnail image. bind resolves
 * the children by id in field order and throws with the resource name of the first absent one.
 * When all are present, it passes them, together with the root, to the private constructor. The
 * inflate overloads create the layout and funnel into bind, so every returned binding has all
 * fields set.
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

public final class ConversationItemOfficialAccountReceiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLinearLayout;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final TextView hintTextView;

  /**
   * Same object as the root: bind fills it by casting rootView, not through an id lookup, so it
   * equals what getRoot returns.
   */
  @NonNull
  public final LinearLayout officialAccountMessageContentItemView;

  @NonNull
  public final ImageView thumbnailImageView;

  @NonNull
  public final TextView titleTextView;

  private ConversationItemOfficialAccountReceiveBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLinearLayout, @NonNull TextView descTextView,
      @NonNull LinearLayout detailLayout, @NonNull TextView hintTextView,
      @NonNull LinearLayout officialAccountMessageContentItemView,
      @NonNull ImageView thumbnailImageView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.contentLinearLayout = contentLinearLayout;
    this.descTextView = descTextView;
    this.detailLayout = detailLayout;
    this.hintTextView = hintTextView;
    this.officialAccountMessageContentItemView = officialAccountMessageContentItemView;
    this.thumbnailImageView = thumbnailImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationItemOfficialAccountReceiveBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationItemOfficialAccountReceiveBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. When the flag is true, the view
    // is added afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.conversation_item_official_account_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationItemOfficialAccountReceiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If titleTextView were the only absent child, every earlier lookup would succeed, id would
    // end at R.id.titleTextView, and the break would carry control to the exception below with
    // that name.
    missingId: {
      id = R.id.contentLinearLayout;
      LinearLayout contentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLinearLayout == null) {
        break missingId;
      }

      id = R.id.descTextView;
      TextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.detailLayout;
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.hintTextView;
      TextView hintTextView = ViewBindings.findChildViewById(rootView, id);
      if (hintTextView == null) {
        break missingId;
      }

      // This cast comes after four lookups, so a root that is not a LinearLayout throws
      // ClassCastException here, before the thumbnail and title are checked.
      LinearLayout officialAccountMessageContentItemView = (LinearLayout) rootView;

      id = R.id.thumbnailImageView;
      ImageView thumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ConversationItemOfficialAccountReceiveBinding((LinearLayout) rootView,
          contentLinearLayout, descTextView, detailLayout, hintTextView,
          officialAccountMessageContentItemView, thumbnailImageView, titleTextView);
    }
    // The exception is a NullPointerException carrying the resource name of the first view that
    // was not found, and callers need to catch it under that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
