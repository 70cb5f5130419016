/*
 * Binds the activity_new_face layout, a ConstraintLayout root holding eight ImageViews and two
 * TextViews, to final fields. bind looks up the children one at a time and throws with the first
 * missing id's resource name. The main field is not looked up at all but is the root itself, so it
 * and getRoot return the same object.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class ActivityNewFaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivTop;

  /**
   * Set from the root view itself in bind, so it always refers to the object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvName;

  /**
   * Receives the root twice, once as rootView and once as main; both arguments come from casts of
   * the same view in bind.
   */
  private ActivityNewFaceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivBottom, @NonNull ImageView ivCenter, @NonNull ImageView ivCode,
      @NonNull ImageView ivHead, @NonNull ImageView ivSave, @NonNull ImageView ivScan,
      @NonNull ImageView ivTop, @NonNull ConstraintLayout main, @NonNull TextView tvDetail,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBottom = ivBottom;
    this.ivCenter = ivCenter;
    this.ivCode = ivCode;
    this.ivHead = ivHead;
    this.ivSave = ivSave;
    this.ivScan = ivScan;
    this.ivTop = ivTop;
    this.main = main;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView; otherwise the parent only supplies
    // layout parameters to the inflated root.
    View root = inflater.inflate(R.layout.activity_new_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewFaceBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The eight ImageViews are checked in field order, back through top, and the first null ends
      // the sequence.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_center;
      ImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      // No lookup for main: findChildViewById searches the root's children and their descendants
      // but not the root itself, so the root is taken by a cast instead, and this step can never
      // break out of the block.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The same cast as for main; both fields refer to one ConstraintLayout, and any other root
      // class throws ClassCastException.
      return new ActivityNewFaceBinding((ConstraintLayout) rootView, ivBack, ivBottom, ivCenter,
          ivCode, ivHead, ivSave, ivScan, ivTop, main, tvDetail, tvName);
    }
    // With iv_head missing, for example, id is R.id.iv_head, the four image lookups before it
    // succeeded, and the later ones, including both TextViews, are never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
