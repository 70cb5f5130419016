/*
 * Binds the privacy_find_me_activity layout: bind resolves seven children of the LinearLayout
 * root, six SwitchMaterial toggles and one FrameLayout, by id and stores them in final fields for
 * callers to read and update. Every child is required, and the first one not found stops the
 * binding with a NullPointerException that names its resource. inflate only creates the tree and
 * delegates to bind, so both entry points share the same checks.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class PrivacyFindMeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchMaterial cardSwitch;

  /**
   * A FrameLayout rather than a switch; bind assigns whatever view has this id to a FrameLayout
   * variable, so a different view type here fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout displayNameOptionLayout;

  @NonNull
  public final SwitchMaterial displayNameSwitch;

  @NonNull
  public final SwitchMaterial groupSwitch;

  @NonNull
  public final SwitchMaterial mobileSwitch;

  @NonNull
  public final SwitchMaterial nameSwitch;

  @NonNull
  public final SwitchMaterial qrSwitch;

  private PrivacyFindMeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchMaterial cardSwitch, @NonNull FrameLayout displayNameOptionLayout,
      @NonNull SwitchMaterial displayNameSwitch, @NonNull SwitchMaterial groupSwitch,
      @NonNull SwitchMaterial mobileSwitch, @NonNull SwitchMaterial nameSwitch,
      @NonNull SwitchMaterial qrSwitch) {
    this.rootView = rootView;
    this.cardSwitch = cardSwitch;
    this.displayNameOptionLayout = displayNameOptionLayout;
    this.displayNameSwitch = displayNameSwitch;
    this.groupSwitch = groupSwitch;
    this.mobileSwitch = mobileSwitch;
    this.nameSwitch = nameSwitch;
    this.qrSwitch = qrSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyFindMeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyFindMeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.privacy_find_me_activity, parent, false);
    // attachToParent true with a null parent throws at addView, since inflation itself never
    // attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyFindMeActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order cardSwitch, displayNameOptionLayout, displayNameSwitch,
      // groupSwitch, mobileSwitch, nameSwitch, qrSwitch; with displayNameSwitch and qrSwitch both
      // absent, id is left at displayNameSwitch when the block breaks, and that name is reported.
      id = R.id.cardSwitch;
      SwitchMaterial cardSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cardSwitch == null) {
        break missingId;
      }

      id = R.id.displayNameOptionLayout;
      FrameLayout displayNameOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (displayNameOptionLayout == null) {
        break missingId;
      }

      id = R.id.displayNameSwitch;
      SwitchMaterial displayNameSwitch = ViewBindings.findChildViewById(rootView, id);
      if (displayNameSwitch == null) {
        break missingId;
      }

      id = R.id.groupSwitch;
      SwitchMaterial groupSwitch = ViewBindings.findChildViewById(rootView, id);
      if (groupSwitch == null) {
        break missingId;
      }

      id = R.id.mobileSwitch;
      SwitchMaterial mobileSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mobileSwitch == null) {
        break missingId;
      }

      id = R.id.nameSwitch;
      SwitchMaterial nameSwitch = ViewBindings.findChildViewById(rootView, id);
      if (nameSwitch == null) {
        break missingId;
      }

      id = R.id.qrSwitch;
      SwitchMaterial qrSwitch = ViewBindings.findChildViewById(rootView, id);
      if (qrSwitch == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout; the views passed here are
      // the ones just found.
      return new PrivacyFindMeActivityBinding((LinearLayout) rootView, cardSwitch,
          displayNameOptionLayout, displayNameSwitch, groupSwitch, mobileSwitch, nameSwitch,
          qrSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
