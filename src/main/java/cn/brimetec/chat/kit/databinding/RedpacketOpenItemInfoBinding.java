/*
 * Inflates or wraps the redpacket_open_item_info layout and keeps typed references to its views,
 * so callers do not repeat id lookups. Both inflate overloads end in bind, which looks up each
 * required child by id in a fixed order and builds the holder only if every one is found. A
 * missing child stops the lookups and raises a NullPointerException naming that id. The
 * FrameLayout root is held twice: privately for getRoot and publicly as root, and both point to
 * the same view.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class RedpacketOpenItemInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bestLinearLayout;

  @NonNull
  public final TextView moneyTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ImageView portraitImageView;

  @NonNull
  public final RelativeLayout rlGroupMembersItem;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView timeTextView;

  private RedpacketOpenItemInfoBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bestLinearLayout, @NonNull TextView moneyTextView,
      @NonNull TextView nameTextView, @NonNull ImageView portraitImageView,
      @NonNull RelativeLayout rlGroupMembersItem, @NonNull FrameLayout root,
      @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.bestLinearLayout = bestLinearLayout;
    this.moneyTextView = moneyTextView;
    this.nameTextView = nameTextView;
    this.portraitImageView = portraitImageView;
    this.rlGroupMembersItem = rlGroupMembersItem;
    this.root = root;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedpacketOpenItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view gets no parent, so the XML root's layout
    // params are not applied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedpacketOpenItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root itself rather than the
    // parent. Attaching is done by hand below, which means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.redpacket_open_item_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedpacketOpenItemInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before it searches, so a break leaves id on the first missing child in
    // this order: bestLinearLayout, moneyTextView, nameTextView, portraitImageView,
    // rl_group_members_item, timeTextView.
    missingId: {
      id = R.id.bestLinearLayout;
      LinearLayout bestLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (bestLinearLayout == null) {
        break missingId;
      }

      id = R.id.moneyTextView;
      TextView moneyTextView = ViewBindings.findChildViewById(rootView, id);
      if (moneyTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.portraitImageView;
      ImageView portraitImageView = ViewBindings.findChildViewById(rootView, id);
      if (portraitImageView == null) {
        break missingId;
      }

      id = R.id.rl_group_members_item;
      RelativeLayout rlGroupMembersItem = ViewBindings.findChildViewById(rootView, id);
      if (rlGroupMembersItem == null) {
        break missingId;
      }

      // Not a lookup: root is rootView itself, and this cast throws ClassCastException unless the
      // layout root is a FrameLayout.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      return new RedpacketOpenItemInfoBinding((FrameLayout) rootView, bestLinearLayout,
          moneyTextView, nameTextView, portraitImageView, rlGroupMembersItem, root, timeTextView);
    }
    // Converts the numeric id to its resource name for the message, so a missing timeTextView is
    // reported by its package:id/timeTextView name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
