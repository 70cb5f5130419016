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

/**
 * A view binding class for the layout file 'res/layout/conversation_item_location_send.xml'.
 *
 * @see #inflate(LayoutInflater)
 * @see #inflate(LayoutInflater, ViewGroup, boolean)
 * @see #bind(View)
 */
public final class ConversationItemLocationSendBinding implements ViewBinding {
  /**
   * Aliases locationLinearLayout; both are the top-level LinearLayout.
   */
  private final LinearLayout rootView;

  public final ImageView locationImageView;

  public final LinearLayout locationLinearLayout;

  public final TextView locationTitleTextView;

  private ConversationItemLocationSendBinding(LinearLayout rootView, ImageView locationImageView,
      LinearLayout locationLinearLayout, TextView locationTitleTextView) {
    this.rootView = rootView;
    this.locationImageView = locationImageView;
    this.locationLinearLayout = locationLinearLayout;
    this.locationTitleTextView = locationTitleTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of this layout file from a {@link LayoutInflater}.
   *
   * @param inflater The layout inflater used to inflate the new layout.
   * @return A new instance of the binding class.
   */
  @NonNull
  public static ConversationItemLocationSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of this layout file from a {@link LayoutInflater}.
   *
   * @param inflater The layout inflater used to inflate the new layout.
   * @param parent Optional parent ViewGroup under which to attach the newly inflated layout.
   *     This method does not automatically add the new layout to the parent.
   * @param attachToParent Whether the newly inflated layout should be attached to the parent
   *     ViewGroup.
   * @return A new instance of the binding class.
   */
  @NonNull
  public static ConversationItemLocationSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. The parent lends layout params, and addView below attaches
    // the root that bind receives.
    View root = inflater.inflate(R.layout.conversation_item_location_send, parent, false);
    // parent must be non-null if attachToParent is true; addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return ConversationItemLocationSendBinding.bind(root);
  }

  /**
   * Bind a new instance of the binding class to a view.
   *
   * @param view The view to bind.
   * @return a new instance of this binding class.
   */
  @NonNull
  public static ConversationItemLocationSendBinding bind(@NonNull View view) {
    // Tracks the current lookup id, so a break reports which required view was absent.
    int id;
    missingId: {
      id = R.id.locationImageView;
      // Looks below the root only and yields null when this id is absent.
      ImageView locationImageView = ViewBindings.findChildViewById(view, id);
      if (locationImageView == null) {
        break missingId;
      }

      // This id sits on the root, which is therefore cast instead of searched. It must be a
      // LinearLayout or a ClassCastException follows.
      LinearLayout locationLinearLayout = (LinearLayout) view;

      id = R.id.locationTitleTextView;
      TextView locationTitleTextView = ViewBindings.findChildViewById(view, id);
      if (locationTitleTextView == null) {
        break missingId;
      }

      return new ConversationItemLocationSendBinding((LinearLayout) view, locationImageView,
          locationLinearLayout, locationTitleTextView);
    }
    // Converts the failed id to its resource name for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
