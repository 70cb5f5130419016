/*
 * Gives typed access to the two children of the contact_invite_activity layout, an ImageButton and
 * an EditText, under a LinearLayout root. Callers get an instance only through inflate or bind.
 * Both fail with NullPointerException if either child is absent, and neither child is left unset.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class ContactInviteActivityBinding implements ViewBinding {
  /**
   * The view given to bind, kept as a LinearLayout; getRoot narrows its return type to match.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton clearImageButton;

  /**
   * Declared as EditText, so the view under this ID must be an EditText or a subclass of it.
   */
  @NonNull
  public final EditText introTextView;

  private ContactInviteActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton clearImageButton, @NonNull EditText introTextView) {
    this.rootView = rootView;
    this.clearImageButton = clearImageButton;
    this.introTextView = introTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactInviteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults to no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactInviteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contact_invite_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactInviteActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clearImageButton is checked first. If it is missing, introTextView is never looked up and
      // the error names clearImageButton.
      id = R.id.clearImageButton;
      ImageButton clearImageButton = ViewBindings.findChildViewById(rootView, id);
      if (clearImageButton == null) {
        break missingId;
      }

      id = R.id.introTextView;
      EditText introTextView = ViewBindings.findChildViewById(rootView, id);
      if (introTextView == null) {
        break missingId;
      }

      return new ContactInviteActivityBinding((LinearLayout) rootView, clearImageButton,
          introTextView);
    }
    // Only reached by a break from one of the two lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
