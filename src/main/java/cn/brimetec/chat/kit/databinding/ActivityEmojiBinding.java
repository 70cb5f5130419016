/*
 * Binds the views of the activity_emoji layout to typed fields. inflate builds the tree and calls
 * bind, which looks up five children by id and fails with the first absent one. Otherwise it
 * constructs the binding around the root ConstraintLayout, which is also exposed as main and
 * through getRoot.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.brimetec.chat.kit.R;

import com.google.android.material.tabs.TabLayout;

public final class ActivityEmojiBinding implements ViewBinding {
  /**
   * Same object as main; bind casts one root view for both fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TabLayout tabName;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Parameters follow field order, and ivBack and ivSettings share the ImageView type, so
   * exchanging them in bind's call would compile and bind the wrong views.
   */
  private ActivityEmojiBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivSettings, @NonNull ConstraintLayout main,
      @NonNull RelativeLayout rlTitle, @NonNull TabLayout tabName, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSettings = ivSettings;
    this.main = main;
    this.rlTitle = rlTitle;
    this.tabName = tabName;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is neither attached nor given layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only provides layout parameters here; attachToParent true requires a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmojiBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookup order decides which id is reported. With iv_settings and vp both absent, id still
      // holds R.id.iv_settings at the break, so only that one appears in the exception.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      // main is the root cast, not a lookup. A root of another class therefore fails here with
      // ClassCastException after iv_back and iv_settings were found, before rl_title is checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tab_name;
      TabLayout tabName = ViewBindings.findChildViewById(rootView, id);
      if (tabName == null) {
        break missingId;
      }

      id = R.id.vp;
      // The type is inferred from the variable, so a view under this id that is not a ViewPager2
      // throws ClassCastException instead of reaching the null check.
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new ActivityEmojiBinding((ConstraintLayout) rootView, ivBack, ivSettings, main,
          rlTitle, tabName, vp);
    }
    // The message ends in the failing entry name, for example :id/iv_settings, taken from
    // getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
