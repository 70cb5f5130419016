/*
 * Binds the privacy_setting_activity layout by resolving three OptionItemView children of its
 * LinearLayout root, looked up in the order blacklist, findMe, momentsPrivacy. Any child not found
 * ends bind with a NullPointerException naming the first missing id; inflate creates the tree and
 * passes its root to bind.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.OptionItemView;

public final class PrivacySettingActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OptionItemView blacklistOptionItemView;

  @NonNull
  public final OptionItemView findMeOptionItemView;

  @NonNull
  public final OptionItemView momentsPrivacyOptionItemView;

  private PrivacySettingActivityBinding(@NonNull LinearLayout rootView,
      @NonNull OptionItemView blacklistOptionItemView,
      @NonNull OptionItemView findMeOptionItemView,
      @NonNull OptionItemView momentsPrivacyOptionItemView) {
    this.rootView = rootView;
    this.blacklistOptionItemView = blacklistOptionItemView;
    this.findMeOptionItemView = findMeOptionItemView;
    this.momentsPrivacyOptionItemView = momentsPrivacyOptionItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacySettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, which leaves the root without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacySettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflation from attaching; the explicit addView does it, and needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.privacy_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacySettingActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each successful lookup overwrites id before the next one, so on a break id identifies
    // exactly the view that was absent.
    missingId: {
      id = R.id.blacklistOptionItemView;
      OptionItemView blacklistOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (blacklistOptionItemView == null) {
        break missingId;
      }

      id = R.id.findMeOptionItemView;
      OptionItemView findMeOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (findMeOptionItemView == null) {
        break missingId;
      }

      id = R.id.momentsPrivacyOptionItemView;
      OptionItemView momentsPrivacyOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (momentsPrivacyOptionItemView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires the layout root to be a
      // LinearLayout.
      return new PrivacySettingActivityBinding((LinearLayout) rootView, blacklistOptionItemView,
          findMeOptionItemView, momentsPrivacyOptionItemView);
    }
    // The name comes from the root view's resources, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
