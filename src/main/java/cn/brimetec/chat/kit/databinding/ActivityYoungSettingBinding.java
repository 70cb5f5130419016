/*
 * Wraps the activity_young_setting layout under a ConstraintLayout root. It exposes, as final
 * fields, a CardView, three ImageViews, three TextViews, and main, which is the root itself. Both
 * inflate overloads inflate the layout and pass its root to bind. bind looks up seven ids in field
 * order and either builds the binding with every field non-null or throws a NullPointerException
 * naming the first id it could not find.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class ActivityYoungSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardOpen;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivUmbrella;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every child has been found. rootView and main
   * receive the same object.
   */
  private ActivityYoungSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardOpen, @NonNull ImageView ivBack, @NonNull ImageView ivCheck,
      @NonNull ImageView ivUmbrella, @NonNull ConstraintLayout main, @NonNull TextView tvCheck,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardOpen = cardOpen;
    this.ivBack = ivBack;
    this.ivCheck = ivCheck;
    this.ivUmbrella = ivUmbrella;
    this.main = main;
    this.tvCheck = tvCheck;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYoungSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYoungSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which bind casts, and
    // not parent. Attaching is a separate addView, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_young_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYoungSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found.
    // Lookups stop at the first failure. For example, if iv_check is missing, card_open and
    // iv_back have been found, the four lookups after it never run, and the message names
    // iv_check.
    missingId: {
      id = R.id.card_open;
      // The lookup's return type is generic. A view that has this id but is of another type fails
      // with ClassCastException here, not through the missing-id message.
      CardView cardOpen = ViewBindings.findChildViewById(rootView, id);
      if (cardOpen == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_umbrella;
      ImageView ivUmbrella = ViewBindings.findChildViewById(rootView, id);
      if (ivUmbrella == null) {
        break missingId;
      }

      // Taken from the root by a cast, not found by a lookup, so the exception can never name
      // main. A root of another type fails with ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityYoungSettingBinding((ConstraintLayout) rootView, cardOpen, ivBack, ivCheck,
          ivUmbrella, main, tvCheck, tvContent, tvTitle);
    }
    // Reached only through a break. getResourceName gives the id's package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
