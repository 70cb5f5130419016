/*
 * Wraps the about screen's layout in an object whose final fields point straight at its two
 * OptionItemView rows, under a LinearLayout root. Both inflate methods end in bind, and callers
 * holding an existing view can call bind directly. bind looks up each row once and throws when a
 * row is absent, so a constructed instance never holds a null field.
 */
package cn.wildfirechat.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.widget.OptionItemView;
import cn.wildfirechat.chat.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OptionItemView agreementOptionItemView;

  @NonNull
  public final OptionItemView privacyOptionItemView;

  /**
   * Private, so the only way to get an instance is through bind, after both lookups have returned
   * non-null views.
   */
  private ActivityAboutBinding(@NonNull LinearLayout rootView,
      @NonNull OptionItemView agreementOptionItemView,
      @NonNull OptionItemView privacyOptionItemView) {
    this.rootView = rootView;
    this.agreementOptionItemView = agreementOptionItemView;
    this.privacyOptionItemView = privacyOptionItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no parent to build layout params from, so the root's
    // layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout params and attaching
    // is done by the branch below; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss: with both rows absent, the
      // exception names only agreementOptionItemView.
      id = R.id.agreementOptionItemView;
      OptionItemView agreementOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (agreementOptionItemView == null) {
        break missingId;
      }

      id = R.id.privacyOptionItemView;
      OptionItemView privacyOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (privacyOptionItemView == null) {
        break missingId;
      }

      // The root is cast without a check, so a root view that is not a LinearLayout throws
      // ClassCastException here even when both rows were found.
      return new ActivityAboutBinding((LinearLayout) rootView, agreementOptionItemView,
          privacyOptionItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
