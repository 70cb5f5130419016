/*
 * Wraps the activity_young_main layout under a ConstraintLayout root. bind resolves twenty-three
 * child ids into final public fields, and both inflate overloads end in bind. The children include
 * three parallel sets named applet, public and red, each with an ImageView, a right-side
 * ImageView, a Spinner and a TextView. The rest are back, hint and more icons, further TextViews,
 * a CardView and three untyped View fields, v1 to v3. The main field is the root itself, not a
 * looked-up child. Once bind returns, every field is non-null and is never reassigned.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class ActivityYoungMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardClose;

  @NonNull
  public final ImageView ivApplet;

  @NonNull
  public final ImageView ivAppletRight;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPublic;

  @NonNull
  public final ImageView ivPublicRight;

  @NonNull
  public final ImageView ivRed;

  @NonNull
  public final ImageView ivRedRight;

  /**
   * Holds the same object as rootView and getRoot(). bind takes it from the root by a cast, not by
   * a lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final Spinner spApplet;

  @NonNull
  public final Spinner spPublic;

  @NonNull
  public final Spinner spRed;

  @NonNull
  public final TextView tvApplet;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvPublic;

  @NonNull
  public final TextView tvRange;

  @NonNull
  public final TextView tvRed;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as a plain View, so any view type found under R.id.v1 is accepted; only its absence
   * can fail.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  /**
   * Takes the root and then each child in field order. It is private, so only bind can create an
   * instance, and only after every lookup has succeeded.
   */
  private ActivityYoungMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardClose, @NonNull ImageView ivApplet, @NonNull ImageView ivAppletRight,
      @NonNull ImageView ivBack, @NonNull ImageView ivHint, @NonNull ImageView ivMore,
      @NonNull ImageView ivPublic, @NonNull ImageView ivPublicRight, @NonNull ImageView ivRed,
      @NonNull ImageView ivRedRight, @NonNull ConstraintLayout main, @NonNull Spinner spApplet,
      @NonNull Spinner spPublic, @NonNull Spinner spRed, @NonNull TextView tvApplet,
      @NonNull TextView tvHint, @NonNull TextView tvOpen, @NonNull TextView tvPublic,
      @NonNull TextView tvRange, @NonNull TextView tvRed, @NonNull TextView tvTitle, @NonNull View v1,
      @NonNull View v2, @NonNull View v3) {
    this.rootView = rootView;
    this.cardClose = cardClose;
    this.ivApplet = ivApplet;
    this.ivAppletRight = ivAppletRight;
    this.ivBack = ivBack;
    this.ivHint = ivHint;
    this.ivMore = ivMore;
    this.ivPublic = ivPublic;
    this.ivPublicRight = ivPublicRight;
    this.ivRed = ivRed;
    this.ivRedRight = ivRedRight;
    this.main = main;
    this.spApplet = spApplet;
    this.spPublic = spPublic;
    this.spRed = spRed;
    this.tvApplet = tvApplet;
    this.tvHint = tvHint;
    this.tvOpen = tvOpen;
    this.tvPublic = tvPublic;
    this.tvRange = tvRange;
    this.tvRed = tvRed;
    this.tvTitle = tvTitle;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the result is the same as calling the three-argument
   * overload with null and false.
   */
  @NonNull
  public static ActivityYoungMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYoungMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the ConstraintLayout root and not parent.
    // Attaching is done by addView instead, which fails if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.activity_young_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYoungMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so when a null check breaks out of the block, id still
    // names the missing view. For example, if iv_more, the sixth lookup, is absent, the five
    // before it have succeeded, the seventeen after it never run, and the exception names iv_more.
    missingId: {
      id = R.id.card_close;
      // The lookup's return type is generic. A view that has this id but is not a CardView fails
      // with ClassCastException at the assignment, not through the missing-id path.
      CardView cardClose = ViewBindings.findChildViewById(rootView, id);
      if (cardClose == null) {
        break missingId;
      }

      id = R.id.iv_applet;
      ImageView ivApplet = ViewBindings.findChildViewById(rootView, id);
      if (ivApplet == null) {
        break missingId;
      }

      id = R.id.iv_applet_right;
      ImageView ivAppletRight = ViewBindings.findChildViewById(rootView, id);
      if (ivAppletRight == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_hint;
      ImageView ivHint = ViewBindings.findChildViewById(rootView, id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_public;
      ImageView ivPublic = ViewBindings.findChildViewById(rootView, id);
      if (ivPublic == null) {
        break missingId;
      }

      id = R.id.iv_public_right;
      ImageView ivPublicRight = ViewBindings.findChildViewById(rootView, id);
      if (ivPublicRight == null) {
        break missingId;
      }

      id = R.id.iv_red;
      ImageView ivRed = ViewBindings.findChildViewById(rootView, id);
      if (ivRed == null) {
        break missingId;
      }

      id = R.id.iv_red_right;
      ImageView ivRedRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRedRight == null) {
        break missingId;
      }

      // Not a lookup, so no id is set and the exception can never name main. A root that is not a
      // ConstraintLayout fails this cast with ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.sp_applet;
      Spinner spApplet = ViewBindings.findChildViewById(rootView, id);
      if (spApplet == null) {
        break missingId;
      }

      id = R.id.sp_public;
      Spinner spPublic = ViewBindings.findChildViewById(rootView, id);
      if (spPublic == null) {
        break missingId;
      }

      id = R.id.sp_red;
      Spinner spRed = ViewBindings.findChildViewById(rootView, id);
      if (spRed == null) {
        break missingId;
      }

      id = R.id.tv_applet;
      TextView tvApplet = ViewBindings.findChildViewById(rootView, id);
      if (tvApplet == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_public;
      TextView tvPublic = ViewBindings.findChildViewById(rootView, id);
      if (tvPublic == null) {
        break missingId;
      }

      id = R.id.tv_range;
      TextView tvRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRange == null) {
        break missingId;
      }

      id = R.id.tv_red;
      TextView tvRed = ViewBindings.findChildViewById(rootView, id);
      if (tvRed == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v3;
      View v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded. The root is passed twice: once as
      // rootView and once as main.
      return new ActivityYoungMainBinding((ConstraintLayout) rootView, cardClose, ivApplet,
          ivAppletRight, ivBack, ivHint, ivMore, ivPublic, ivPublicRight, ivRed, ivRedRight, main,
          spApplet, spPublic, spRed, tvApplet, tvHint, tvOpen, tvPublic, tvRange, tvRed, tvTitle, v1,
          v2, v3);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message names the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
