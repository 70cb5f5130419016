/*
 * Binds the activity_password_login layout to typed view references. inflate() builds the tree and
 * hands its root to bind(), which looks up twelve child views by id. Only when every lookup
 * succeeds does bind() pass them, with the ScrollView root, to the private constructor. The
 * resulting object holds only final references, so callers reach the text fields, checkboxes,
 * button and text links through its public fields and place getRoot() in the window. bind() also
 * accepts a tree inflated elsewhere, provided its root is a ScrollView that contains all twelve
 * ids.
 */
package cn.wildfirechat.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.wildfirechat.chat.R;

public final class ActivityPasswordLoginBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed only through getRoot(), so callers cannot swap
   * it for another view.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView authCodeLoginTextView;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final CheckBox cbVisible;

  @NonNull
  public final ImageView easterEggImageView;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView oneKeyLoginTextView;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final RelativeLayout passwordLayout;

  @NonNull
  public final EditText phoneNumberEditText;

  @NonNull
  public final TextView registerTextView;

  @NonNull
  public final TextView tvAgreement1;

  @NonNull
  public final TextView tvAgreement2;

  /**
   * Private, so instances come only from bind(), which has already confirmed that every argument
   * was found; the fields therefore never hold null.
   */
  private ActivityPasswordLoginBinding(@NonNull ScrollView rootView,
      @NonNull TextView authCodeLoginTextView, @NonNull CheckBox cbAgreement,
      @NonNull CheckBox cbVisible, @NonNull ImageView easterEggImageView,
      @NonNull Button loginButton, @NonNull TextView oneKeyLoginTextView,
      @NonNull EditText passwordEditText, @NonNull RelativeLayout passwordLayout,
      @NonNull EditText phoneNumberEditText, @NonNull TextView registerTextView,
      @NonNull TextView tvAgreement1, @NonNull TextView tvAgreement2) {
    this.rootView = rootView;
    this.authCodeLoginTextView = authCodeLoginTextView;
    this.cbAgreement = cbAgreement;
    this.cbVisible = cbVisible;
    this.easterEggImageView = easterEggImageView;
    this.loginButton = loginButton;
    this.oneKeyLoginTextView = oneKeyLoginTextView;
    this.passwordEditText = passwordEditText;
    this.passwordLayout = passwordLayout;
    this.phoneNumberEditText = phoneNumberEditText;
    this.registerTextView = registerTextView;
    this.tvAgreement1 = tvAgreement1;
    this.tvAgreement2 = tvAgreement2;
  }

  /**
   * Narrows ViewBinding's View return type to ScrollView, so callers can use scrolling methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root carries no parent-derived layout
   * params until a container adds it.
   */
  @NonNull
  public static ActivityPasswordLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. The parent still supplies layout
    // params, the explicit addView below does the attaching, and the returned View stays the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_password_login, parent, false);
    // Passing attachToParent as true requires a non-null parent, because parent is dereferenced
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in a fixed order and stop at the first failure. For example, if both cb_visible
    // and loginButton are absent, only cb_visible is reported, because its check comes first.
    missingId: {
      id = R.id.authCodeLoginTextView;
      TextView authCodeLoginTextView = ViewBindings.findChildViewById(rootView, id);
      if (authCodeLoginTextView == null) {
        break missingId;
      }

      id = R.id.cb_agreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.cb_visible;
      CheckBox cbVisible = ViewBindings.findChildViewById(rootView, id);
      if (cbVisible == null) {
        break missingId;
      }

      id = R.id.easterEggImageView;
      ImageView easterEggImageView = ViewBindings.findChildViewById(rootView, id);
      if (easterEggImageView == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.oneKeyLoginTextView;
      TextView oneKeyLoginTextView = ViewBindings.findChildViewById(rootView, id);
      if (oneKeyLoginTextView == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      RelativeLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.phoneNumberEditText;
      EditText phoneNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEditText == null) {
        break missingId;
      }

      id = R.id.registerTextView;
      TextView registerTextView = ViewBindings.findChildViewById(rootView, id);
      if (registerTextView == null) {
        break missingId;
      }

      id = R.id.tv_agreement1;
      TextView tvAgreement1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement1 == null) {
        break missingId;
      }

      id = R.id.tv_agreement2;
      TextView tvAgreement2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement2 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast requires the layout root to be a
      // ScrollView; any other root type throws ClassCastException here.
      return new ActivityPasswordLoginBinding((ScrollView) rootView, authCodeLoginTextView,
          cbAgreement, cbVisible, easterEggImageView, loginButton, oneKeyLoginTextView,
          passwordEditText, passwordLayout, phoneNumberEditText, registerTextView, tvAgreement1,
          tvAgreement2);
    }
    // Turns the id left by the failing check into its resource name, which ends in id/cb_visible
    // in the example above, so the NullPointerException message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
