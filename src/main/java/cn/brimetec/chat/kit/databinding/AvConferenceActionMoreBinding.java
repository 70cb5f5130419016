/*
 * Wraps the inflated av_conference_action_more layout so callers reach its twelve child views
 * through typed final fields instead of repeated ID lookups. Both inflate overloads turn the
 * layout resource into a view tree and pass it to bind. bind resolves every child by ID in a fixed
 * order, and only then calls the private constructor. If the tree lacks any of the IDs, no binding
 * is produced and bind throws. As a result, every instance that exists holds non-null references
 * in all of its fields.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class AvConferenceActionMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final LinearLayout chatLinearLayout;

  @NonNull
  public final ImageView handUpImageView;

  @NonNull
  public final TextView handUpTextView;

  @NonNull
  public final LinearLayout handupLinearLayout;

  @NonNull
  public final LinearLayout inviteLinearLayout;

  @NonNull
  public final LinearLayout minimizeLinearLayout;

  @NonNull
  public final ImageView muteImageView;

  @NonNull
  public final ImageView muteImageView2;

  @NonNull
  public final ImageView recordImageView;

  @NonNull
  public final LinearLayout recordLinearLayout;

  @NonNull
  public final LinearLayout settingLinearLayout;

  /**
   * Private, so bind is the only way to build an instance. It stores the references it is given
   * and checks nothing itself.
   */
  private AvConferenceActionMoreBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull LinearLayout chatLinearLayout, @NonNull ImageView handUpImageView,
      @NonNull TextView handUpTextView, @NonNull LinearLayout handupLinearLayout,
      @NonNull LinearLayout inviteLinearLayout, @NonNull LinearLayout minimizeLinearLayout,
      @NonNull ImageView muteImageView, @NonNull ImageView muteImageView2,
      @NonNull ImageView recordImageView, @NonNull LinearLayout recordLinearLayout,
      @NonNull LinearLayout settingLinearLayout) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.chatLinearLayout = chatLinearLayout;
    this.handUpImageView = handUpImageView;
    this.handUpTextView = handUpTextView;
    this.handupLinearLayout = handupLinearLayout;
    this.inviteLinearLayout = inviteLinearLayout;
    this.minimizeLinearLayout = minimizeLinearLayout;
    this.muteImageView = muteImageView;
    this.muteImageView2 = muteImageView2;
    this.recordImageView = recordImageView;
    this.recordLinearLayout = recordLinearLayout;
    this.settingLinearLayout = settingLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvConferenceActionMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvConferenceActionMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false, so the root gets layout parameters
    // made for that parent while the attach step stays with the code below.
    View root = inflater.inflate(R.layout.av_conference_action_more, parent, false);
    // When attachToParent is true the parent must be non-null, or addView is called on null and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvConferenceActionMoreBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported.
    int id;
    // A failed lookup breaks out of this labeled block to the error path below. Only a run that
    // passes all twelve checks reaches the return inside it.
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the ID that failed.
      // For example, if both chatLinearLayout and muteImageView are absent, the break happens here
      // at the second check, and the message names chatLinearLayout.
      id = R.id.cancelButton;
      // The lookup's result is cast to Button on assignment. A view of another class under this ID
      // therefore fails with a ClassCastException instead of returning null.
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.chatLinearLayout;
      LinearLayout chatLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLinearLayout == null) {
        break missingId;
      }

      id = R.id.handUpImageView;
      ImageView handUpImageView = ViewBindings.findChildViewById(rootView, id);
      if (handUpImageView == null) {
        break missingId;
      }

      id = R.id.handUpTextView;
      TextView handUpTextView = ViewBindings.findChildViewById(rootView, id);
      if (handUpTextView == null) {
        break missingId;
      }

      id = R.id.handupLinearLayout;
      LinearLayout handupLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (handupLinearLayout == null) {
        break missingId;
      }

      id = R.id.inviteLinearLayout;
      LinearLayout inviteLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteLinearLayout == null) {
        break missingId;
      }

      id = R.id.minimizeLinearLayout;
      LinearLayout minimizeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (minimizeLinearLayout == null) {
        break missingId;
      }

      id = R.id.muteImageView;
      ImageView muteImageView = ViewBindings.findChildViewById(rootView, id);
      if (muteImageView == null) {
        break missingId;
      }

      id = R.id.muteImageView2;
      ImageView muteImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (muteImageView2 == null) {
        break missingId;
      }

      id = R.id.recordImageView;
      ImageView recordImageView = ViewBindings.findChildViewById(rootView, id);
      if (recordImageView == null) {
        break missingId;
      }

      id = R.id.recordLinearLayout;
      LinearLayout recordLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordLinearLayout == null) {
        break missingId;
      }

      id = R.id.settingLinearLayout;
      LinearLayout settingLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLinearLayout == null) {
        break missingId;
      }

      return new AvConferenceActionMoreBinding((LinearLayout) rootView, cancelButton,
          chatLinearLayout, handUpImageView, handUpTextView, handupLinearLayout, inviteLinearLayout,
          minimizeLinearLayout, muteImageView, muteImageView2, recordImageView, recordLinearLayout,
          settingLinearLayout);
    }
    // Converts the numeric ID into its resource name, so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
