/*
 * Binds the views of the activity_emoji_detail layout to typed public fields. Its required views
 * include an AppBarLayout, a CollapsingToolbarLayout, a Toolbar, two RecyclerViews and twelve
 * TextViews. inflate creates the tree and calls bind, which looks up twenty-five children by id in
 * a fixed order. It stops at the first absent one with an exception that names it, and otherwise
 * hands all of them with the root to the private constructor. rootView and main refer to the same
 * ConstraintLayout, which getRoot returns.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityEmojiDetailBinding implements ViewBinding {
  /**
   * Same object as main, because bind passes the one cast root for both; reached from outside only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivContentLike;

  @NonNull
  public final ImageView ivContentUserHead;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTitleUserHead;

  @NonNull
  public final LinearLayout llContentLike;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rlIcon;

  @NonNull
  public final RecyclerView rlLikeUsers;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvComplaint;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentDetail;

  @NonNull
  public final TextView tvContentLike;

  @NonNull
  public final TextView tvContentUsername;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvTitleUsername;

  @NonNull
  public final View v;

  /**
   * Receives 27 references in field order, including twelve TextView, six ImageView and two
   * RecyclerView parameters. An argument swapped within one type compiles unnoticed and binds the
   * wrong view, so bind's call has to match this list position by position.
   */
  private ActivityEmojiDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView ivBack, @NonNull ImageView ivBg,
      @NonNull ImageView ivContentLike, @NonNull ImageView ivContentUserHead,
      @NonNull ImageView ivShare, @NonNull ImageView ivTitleUserHead,
      @NonNull LinearLayout llContentLike, @NonNull ConstraintLayout main,
      @NonNull RecyclerView rlIcon, @NonNull RecyclerView rlLikeUsers, @NonNull TextView title,
      @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull TextView tvComplaint, @NonNull TextView tvContent, @NonNull TextView tvContentDetail,
      @NonNull TextView tvContentLike, @NonNull TextView tvContentUsername,
      @NonNull TextView tvFrom, @NonNull TextView tvLikeNum, @NonNull TextView tvService,
      @NonNull TextView tvStatus, @NonNull TextView tvTitleName,
      @NonNull TextView tvTitleUsername, @NonNull View v) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivContentLike = ivContentLike;
    this.ivContentUserHead = ivContentUserHead;
    this.ivShare = ivShare;
    this.ivTitleUserHead = ivTitleUserHead;
    this.llContentLike = llContentLike;
    this.main = main;
    this.rlIcon = rlIcon;
    this.rlLikeUsers = rlLikeUsers;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvComplaint = tvComplaint;
    this.tvContent = tvContent;
    this.tvContentDetail = tvContentDetail;
    this.tvContentLike = tvContentLike;
    this.tvContentUsername = tvContentUsername;
    this.tvFrom = tvFrom;
    this.tvLikeNum = tvLikeNum;
    this.tvService = tvService;
    this.tvStatus = tvStatus;
    this.tvTitleName = tvTitleName;
    this.tvTitleUsername = tvTitleUsername;
    this.v = v;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmojiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent: the root is neither attached nor given layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmojiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that a given parent only shapes layout parameters;
    // attaching is done below by addView, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_emoji_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmojiDetailBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in this order and the first null wins. If iv_share and tv_status are both
      // absent, id still holds R.id.iv_share at the break, and that is the only id reported.
      id = R.id.appBarLayout;
      // The generic result is cast to the variable's type, so a view under this id of another
      // class throws ClassCastException rather than failing the null check.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_content_like;
      ImageView ivContentLike = ViewBindings.findChildViewById(rootView, id);
      if (ivContentLike == null) {
        break missingId;
      }

      id = R.id.iv_content_user_head;
      ImageView ivContentUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivContentUserHead == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_title_user_head;
      ImageView ivTitleUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleUserHead == null) {
        break missingId;
      }

      id = R.id.ll_content_like;
      LinearLayout llContentLike = ViewBindings.findChildViewById(rootView, id);
      if (llContentLike == null) {
        break missingId;
      }

      // The root doubles as main. This cast comes after eight successful lookups, so a root of
      // another class throws ClassCastException and hides any missing view checked later, such as
      // rl_icon.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rl_icon;
      RecyclerView rlIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlIcon == null) {
        break missingId;
      }

      id = R.id.rl_like_users;
      RecyclerView rlLikeUsers = ViewBindings.findChildViewById(rootView, id);
      if (rlLikeUsers == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Toolbar here is the androidx.appcompat class, so the view under R.id.toolbar has to be
      // that class or a subclass, or this assignment throws.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Like the AppBarLayout above, this view comes from the Material library and must match
      // CollapsingToolbarLayout exactly or by subclass for the assignment to succeed.
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_complaint;
      TextView tvComplaint = ViewBindings.findChildViewById(rootView, id);
      if (tvComplaint == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_detail;
      TextView tvContentDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvContentDetail == null) {
        break missingId;
      }

      id = R.id.tv_content_like;
      TextView tvContentLike = ViewBindings.findChildViewById(rootView, id);
      if (tvContentLike == null) {
        break missingId;
      }

      id = R.id.tv_content_username;
      TextView tvContentUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvContentUsername == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.tv_title_username;
      TextView tvTitleUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleUsername == null) {
        break missingId;
      }

      id = R.id.v;
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned a view, which is what keeps the @NonNull fields
      // from holding null. The root is cast again for rootView, giving the same object as main.
      return new ActivityEmojiDetailBinding((ConstraintLayout) rootView, appBarLayout, ivBack, ivBg,
          ivContentLike, ivContentUserHead, ivShare, ivTitleUserHead, llContentLike, main, rlIcon,
          rlLikeUsers, title, toolbar, toolbarLayout, tvComplaint, tvContent, tvContentDetail,
          tvContentLike, tvContentUsername, tvFrom, tvLikeNum, tvService, tvStatus, tvTitleName,
          tvTitleUsername, v);
    }
    // The label and this local share the name missingId without conflict, since labels live in
    // their own namespace. getResourceName gives package:type/entry, so the message ends in :id/
    // followed by the failing entry, for example :id/iv_share.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind or inflate never get a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
