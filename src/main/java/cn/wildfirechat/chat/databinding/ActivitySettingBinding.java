/*
 * Binds the activity_setting layout to typed fields, so callers reach its twelve child views
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated root to bind directly. bind
 * resolves every child id and calls the private constructor only when all twelve are found, so
 * every public field is non-null once an instance exists. The root must be a LinearLayout, because
 * bind casts it.
 */
package cn.wildfirechat.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.widget.OptionItemView;
import cn.wildfirechat.chat.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OptionItemView batteryOptionItemView;

  @NonNull
  public final OptionItemView cacheOptionItemView;

  @NonNull
  public final TextView exitOptionItemView;

  @NonNull
  public final OptionItemView logOffOptionItemView;

  @NonNull
  public final OptionItemView privacyPolicyOptionItemView;

  @NonNull
  public final OptionItemView privacySettingOptionItemView;

  @NonNull
  public final TextView tvUrl;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final OptionItemView userAgreementOptionItemView;

  @NonNull
  public final View versionHintView;

  @NonNull
  public final OptionItemView versionOptionItemView;

  @NonNull
  public final OptionItemView youngOptionItemView;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull OptionItemView batteryOptionItemView, @NonNull OptionItemView cacheOptionItemView,
      @NonNull TextView exitOptionItemView, @NonNull OptionItemView logOffOptionItemView,
      @NonNull OptionItemView privacyPolicyOptionItemView,
      @NonNull OptionItemView privacySettingOptionItemView, @NonNull TextView tvUrl,
      @NonNull TextView tvVersion, @NonNull OptionItemView userAgreementOptionItemView,
      @NonNull View versionHintView, @NonNull OptionItemView versionOptionItemView,
      @NonNull OptionItemView youngOptionItemView) {
    this.rootView = rootView;
    this.batteryOptionItemView = batteryOptionItemView;
    this.cacheOptionItemView = cacheOptionItemView;
    this.exitOptionItemView = exitOptionItemView;
    this.logOffOptionItemView = logOffOptionItemView;
    this.privacyPolicyOptionItemView = privacyPolicyOptionItemView;
    this.privacySettingOptionItemView = privacySettingOptionItemView;
    this.tvUrl = tvUrl;
    this.tvVersion = tvVersion;
    this.userAgreementOptionItemView = userAgreementOptionItemView;
    this.versionHintView = versionHintView;
    this.versionOptionItemView = versionOptionItemView;
    this.youngOptionItemView = youngOptionItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use the parent's layout params for
    // the root while still returning the root itself rather than the parent; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each lookup below breaks out of this block on the first miss; control reaches the return
    // only when all twelve views exist.
    missingId: {
      // The id is assigned before each search so the error path can name it; for example, if
      // tv_url is absent, the break at that step leaves id equal to R.id.tv_url, and the exception
      // message ends with that resource's full name.
      id = R.id.batteryOptionItemView;
      OptionItemView batteryOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (batteryOptionItemView == null) {
        break missingId;
      }

      id = R.id.cacheOptionItemView;
      OptionItemView cacheOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (cacheOptionItemView == null) {
        break missingId;
      }

      id = R.id.exitOptionItemView;
      TextView exitOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (exitOptionItemView == null) {
        break missingId;
      }

      id = R.id.logOffOptionItemView;
      OptionItemView logOffOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (logOffOptionItemView == null) {
        break missingId;
      }

      id = R.id.privacyPolicyOptionItemView;
      OptionItemView privacyPolicyOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyOptionItemView == null) {
        break missingId;
      }

      id = R.id.privacySettingOptionItemView;
      OptionItemView privacySettingOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (privacySettingOptionItemView == null) {
        break missingId;
      }

      id = R.id.tv_url;
      TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.userAgreementOptionItemView;
      OptionItemView userAgreementOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementOptionItemView == null) {
        break missingId;
      }

      // Typed as plain View, so any widget carrying this id satisfies the lookup.
      id = R.id.versionHintView;
      View versionHintView = ViewBindings.findChildViewById(rootView, id);
      if (versionHintView == null) {
        break missingId;
      }

      id = R.id.versionOptionItemView;
      OptionItemView versionOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (versionOptionItemView == null) {
        break missingId;
      }

      id = R.id.youngOptionItemView;
      OptionItemView youngOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (youngOptionItemView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, batteryOptionItemView,
          cacheOptionItemView, exitOptionItemView, logOffOptionItemView, privacyPolicyOptionItemView,
          privacySettingOptionItemView, tvUrl, tvVersion, userAgreementOptionItemView,
          versionHintView, versionOptionItemView, youngOptionItemView);
    }
    // getResourceName turns the numeric id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null is what lets bind and both inflate methods promise a
    // non-null result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
