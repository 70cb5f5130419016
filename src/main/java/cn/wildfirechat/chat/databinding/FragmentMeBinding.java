/*
 * Binds the fragment_me layout's fifteen child views to final fields on a LinearLayout root. The
 * fields are the option entries, the account and name text views, two image views and an inner
 * LinearLayout. inflate creates the layout detached and then, if asked, adds it to the given
 * parent before handing the root to bind. bind runs one lookup per field in a fixed order and
 * builds the instance only after every one succeeds. The first missing view stops the checks and
 * produces a NullPointerException carrying that view's resource name, so each field of a returned
 * binding is set and never reassigned.
 */
package cn.wildfirechat.chat.databinding;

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

import cn.brimetec.chat.kit.widget.OptionItemView;
import cn.wildfirechat.chat.R;

public final class FragmentMeBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout. It is a different object from meLinearLayout,
   * which is found by id below it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OptionItemView accountOptionItemView;

  @NonNull
  public final TextView accountTextView;

  @NonNull
  public final TextView authLevelTextView;

  @NonNull
  public final OptionItemView conversationOptionItemView;

  @NonNull
  public final ImageView doings;

  @NonNull
  public final OptionItemView favOptionItemView;

  @NonNull
  public final OptionItemView fileRecordOptionItemView;

  /**
   * An inner LinearLayout found by R.id.meLinearLayout, held apart from rootView even though both
   * share the LinearLayout type.
   */
  @NonNull
  public final LinearLayout meLinearLayout;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final OptionItemView notificationOptionItemView;

  @NonNull
  public final ImageView portraitImageView;

  @NonNull
  public final OptionItemView redPacketOptionItemView;

  @NonNull
  public final OptionItemView serviceOptionItemView;

  @NonNull
  public final OptionItemView settingOptionItemView;

  @NonNull
  public final OptionItemView themeOptionItemView;

  /**
   * Private and called only from bind, with the fifteen views in the same order the lookups run.
   */
  private FragmentMeBinding(@NonNull LinearLayout rootView,
      @NonNull OptionItemView accountOptionItemView, @NonNull TextView accountTextView,
      @NonNull TextView authLevelTextView, @NonNull OptionItemView conversationOptionItemView,
      @NonNull ImageView doings, @NonNull OptionItemView favOptionItemView,
      @NonNull OptionItemView fileRecordOptionItemView, @NonNull LinearLayout meLinearLayout,
      @NonNull TextView nameTextView, @NonNull OptionItemView notificationOptionItemView,
      @NonNull ImageView portraitImageView, @NonNull OptionItemView redPacketOptionItemView,
      @NonNull OptionItemView serviceOptionItemView, @NonNull OptionItemView settingOptionItemView,
      @NonNull OptionItemView themeOptionItemView) {
    this.rootView = rootView;
    this.accountOptionItemView = accountOptionItemView;
    this.accountTextView = accountTextView;
    this.authLevelTextView = authLevelTextView;
    this.conversationOptionItemView = conversationOptionItemView;
    this.doings = doings;
    this.favOptionItemView = favOptionItemView;
    this.fileRecordOptionItemView = fileRecordOptionItemView;
    this.meLinearLayout = meLinearLayout;
    this.nameTextView = nameTextView;
    this.notificationOptionItemView = notificationOptionItemView;
    this.portraitImageView = portraitImageView;
    this.redPacketOptionItemView = redPacketOptionItemView;
    this.serviceOptionItemView = serviceOptionItemView;
    this.settingOptionItemView = settingOptionItemView;
    this.themeOptionItemView = themeOptionItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching; the caller places getRoot()
   * in a hierarchy.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is the layout's own root;
    // the parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.accountOptionItemView;
      // The lookups run in the order written, from accountOptionItemView to themeOptionItemView.
      // If several views are absent, only the earliest is reported, so fixing it can reveal the
      // next one on the following run.
      OptionItemView accountOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (accountOptionItemView == null) {
        break missingId;
      }

      id = R.id.accountTextView;
      TextView accountTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountTextView == null) {
        break missingId;
      }

      id = R.id.authLevelTextView;
      TextView authLevelTextView = ViewBindings.findChildViewById(rootView, id);
      if (authLevelTextView == null) {
        break missingId;
      }

      id = R.id.conversationOptionItemView;
      OptionItemView conversationOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (conversationOptionItemView == null) {
        break missingId;
      }

      id = R.id.doings;
      // Each lookup also fixes the expected type; doings and portraitImageView are bound as
      // ImageView, and meLinearLayout as LinearLayout.
      ImageView doings = ViewBindings.findChildViewById(rootView, id);
      if (doings == null) {
        break missingId;
      }

      id = R.id.favOptionItemView;
      OptionItemView favOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (favOptionItemView == null) {
        break missingId;
      }

      id = R.id.fileRecordOptionItemView;
      OptionItemView fileRecordOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (fileRecordOptionItemView == null) {
        break missingId;
      }

      id = R.id.meLinearLayout;
      LinearLayout meLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (meLinearLayout == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.notificationOptionItemView;
      OptionItemView notificationOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (notificationOptionItemView == null) {
        break missingId;
      }

      id = R.id.portraitImageView;
      ImageView portraitImageView = ViewBindings.findChildViewById(rootView, id);
      if (portraitImageView == null) {
        break missingId;
      }

      id = R.id.redPacketOptionItemView;
      OptionItemView redPacketOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (redPacketOptionItemView == null) {
        break missingId;
      }

      id = R.id.serviceOptionItemView;
      OptionItemView serviceOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (serviceOptionItemView == null) {
        break missingId;
      }

      id = R.id.settingOptionItemView;
      OptionItemView settingOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (settingOptionItemView == null) {
        break missingId;
      }

      id = R.id.themeOptionItemView;
      OptionItemView themeOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (themeOptionItemView == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned non-null; a root that is not a
      // LinearLayout throws ClassCastException on this cast.
      return new FragmentMeBinding((LinearLayout) rootView, accountOptionItemView, accountTextView,
          authLevelTextView, conversationOptionItemView, doings, favOptionItemView,
          fileRecordOptionItemView, meLinearLayout, nameTextView, notificationOptionItemView,
          portraitImageView, redPacketOptionItemView, serviceOptionItemView, settingOptionItemView,
          themeOptionItemView);
    }
    // For example, if nameTextView is missing, the eight lookups before it passed and id is
    // R.id.nameTextView. The six later views, notificationOptionItemView through
    // themeOptionItemView, are never checked, and the message names nameTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
