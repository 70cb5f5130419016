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
 * A view binding class for the layout file 'res/layout/conversation_item_location_receive.xml'.
 *
 * @see #inflate(LayoutInflater)
 * @see #inflate(LayoutInflater, ViewGroup, boolean)
 * @see #bind(View)
 */
public final class ConversationItemLocationReceiveBinding implements ViewBinding {
  /**
   * Same object as locationLinearLayout, the layout's top-level LinearLayout.
   */
  private final LinearLayout rootView;

  public final ImageView locationImageView;

  public final LinearLayout locationLinearLayout;

  public final TextView locationTitleTextView;

  private ConversationItemLocationReceiveBinding(LinearLayout rootView, ImageView locationImageView,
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
  public static ConversationItemLocationReceiveBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ConversationItemLocationReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below, so bind receives the layout
    // root.
    View root = inflater.inflate(R.layout.conversation_item_location_receive, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return ConversationItemLocationReceiveBinding.bind(root);
  }

  /**
   * Bind a new instance of the binding class to a view.
   *
   * @param view The view to bind.
   * @return a new instance of this binding class.
   */
  @NonNull
  public static ConversationItemLocationReceiveBinding bind(@NonNull View view) {
    // Holds the id under lookup. After a break it names the first required view not found.
    int id;
    missingId: {
      id = R.id.locationImageView;
      // Searches the root's descendants and returns null if the id is missing.
      ImageView locationImageView = ViewBindings.findChildViewById(view, id);
      if (locationImageView == null) {
        break missingId;
      }

      // The root carries this id, so it is cast, not searched. A root that is not a LinearLayout
      // throws ClassCastException.
      LinearLayout locationLinearLayout = (LinearLayout) view;

      id = R.id.locationTitleTextView;
      TextView locationTitleTextView = ViewBindings.findChildViewById(view, id);
      if (locationTitleTextView == null) {
        break missingId;
      }

      return new ConversationItemLocationReceiveBinding((LinearLayout) view, locationImageView,
          locationLinearLayout, locationTitleTextView);
    }
    // Resource name of the id that failed, used in the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
