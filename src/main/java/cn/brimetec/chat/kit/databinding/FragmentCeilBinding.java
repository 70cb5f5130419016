/*
 * Holds typed references to the views of the fragment_ceil layout: a FrameLayout root with
 * seventeen required children, made up of three RecyclerViews, five ConstraintLayouts, two
 * LinearLayouts, two ImageViews and five TextViews. Callers either let inflate build the view tree
 * from the layout resource or pass an already built tree to bind. Both paths end in bind, which
 * looks up each child by id and then either returns an instance holding all of them or throws.
 * Every field is final, so the references never change for the life of the binding.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class FragmentCeilBinding implements ViewBinding {
  /**
   * Returned by getRoot as the ViewBinding contract requires; it is the same object that was
   * passed to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final ConstraintLayout clApplet;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clHistory;

  @NonNull
  public final ConstraintLayout clHistoryS;

  @NonNull
  public final ConstraintLayout clMine;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSearchS;

  @NonNull
  public final RecyclerView rlHistory;

  @NonNull
  public final RecyclerView rlHistoryS;

  @NonNull
  public final RecyclerView rlMine;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvFloor;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvHistoryMore;

  @NonNull
  public final TextView tvMine;

  /**
   * Private, so bind is the only way to build an instance, and each argument is a view that bind
   * has already found to be non-null.
   */
  private FragmentCeilBinding(@NonNull FrameLayout rootView, @NonNull ImageView add,
      @NonNull ConstraintLayout clApplet, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout clHistory, @NonNull ConstraintLayout clHistoryS,
      @NonNull ConstraintLayout clMine, @NonNull ImageView ivDismiss,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout llSearchS,
      @NonNull RecyclerView rlHistory, @NonNull RecyclerView rlHistoryS,
      @NonNull RecyclerView rlMine, @NonNull TextView title, @NonNull TextView tvFloor,
      @NonNull TextView tvHistory, @NonNull TextView tvHistoryMore, @NonNull TextView tvMine) {
    this.rootView = rootView;
    this.add = add;
    this.clApplet = clApplet;
    this.clBottom = clBottom;
    this.clHistory = clHistory;
    this.clHistoryS = clHistoryS;
    this.clMine = clMine;
    this.ivDismiss = ivDismiss;
    this.llSearch = llSearch;
    this.llSearchS = llSearchS;
    this.rlHistory = rlHistory;
    this.rlHistoryS = rlHistoryS;
    this.rlMine = rlMine;
    this.title = title;
    this.tvFloor = tvFloor;
    this.tvHistory = tvHistory;
    this.tvHistoryMore = tvHistoryMore;
    this.tvMine = tvMine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static FragmentCeilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static FragmentCeilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below; passing parent still lets the inflater build
    // layout params from it, and not attaching here keeps root as the layout's own root rather
    // than the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.fragment_ceil, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException if any of the seventeen ids is absent under rootView, and
   * ClassCastException at construction if rootView is not a FrameLayout.
   */
  @NonNull
  public static FragmentCeilBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss; for example, if cl_history is
      // absent, id still holds R.id.cl_history when the break runs, so the message names
      // cl_history and none of the later views are looked up.
      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.cl_applet;
      ConstraintLayout clApplet = ViewBindings.findChildViewById(rootView, id);
      if (clApplet == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_history;
      ConstraintLayout clHistory = ViewBindings.findChildViewById(rootView, id);
      if (clHistory == null) {
        break missingId;
      }

      id = R.id.cl_history_s;
      ConstraintLayout clHistoryS = ViewBindings.findChildViewById(rootView, id);
      if (clHistoryS == null) {
        break missingId;
      }

      id = R.id.cl_mine;
      ConstraintLayout clMine = ViewBindings.findChildViewById(rootView, id);
      if (clMine == null) {
        break missingId;
      }

      id = R.id.iv_dismiss;
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_search_s;
      LinearLayout llSearchS = ViewBindings.findChildViewById(rootView, id);
      if (llSearchS == null) {
        break missingId;
      }

      id = R.id.rl_history;
      RecyclerView rlHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlHistory == null) {
        break missingId;
      }

      id = R.id.rl_history_s;
      RecyclerView rlHistoryS = ViewBindings.findChildViewById(rootView, id);
      if (rlHistoryS == null) {
        break missingId;
      }

      id = R.id.rl_mine;
      RecyclerView rlMine = ViewBindings.findChildViewById(rootView, id);
      if (rlMine == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_floor;
      TextView tvFloor = ViewBindings.findChildViewById(rootView, id);
      if (tvFloor == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_history_more;
      TextView tvHistoryMore = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryMore == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      TextView tvMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMine == null) {
        break missingId;
      }

      // The cast is reached only after every lookup has succeeded, so a wrong root type surfaces
      // only when all children were found.
      return new FragmentCeilBinding((FrameLayout) rootView, add, clApplet, clBottom, clHistory,
          clHistoryS, clMine, ivDismiss, llSearch, llSearchS, rlHistory, rlHistoryS, rlMine, title,
          tvFloor, tvHistory, tvHistoryMore, tvMine);
    }
    // getResourceName turns the int id into its full package:type/entry name so the message is
    // readable; it throws Resources.NotFoundException instead if rootView's resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
