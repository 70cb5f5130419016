package cn.wildfirechat.chat.databinding;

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

import cn.brimetec.chat.kit.widget.CountdownView;
import cn.wildfirechat.chat.R;

public final class ActivityAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CountdownView cdvTime;

  @NonNull
  public final ImageView ivAd;

  /**
   * Always the same object as rootView; bind never searches for it.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tv;

  /**
   * Holds a ConstraintLayout, not a TextView, so use it as a container.
   */
  @NonNull
  public final ConstraintLayout tvGo;

  private ActivityAdBinding(@NonNull ConstraintLayout rootView, @NonNull CountdownView cdvTime,
      @NonNull ImageView ivAd, @NonNull ConstraintLayout main, @NonNull TextView tv,
      @NonNull ConstraintLayout tvGo) {
    this.rootView = rootView;
    this.cdvTime = cdvTime;
    this.ivAd = ivAd;
    this.main = main;
    this.tv = tv;
    this.tvGo = tvGo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the parent only provides layout params; the branch below attaches,
    // and it throws if the flag is true while the parent is null.
    View root = inflater.inflate(R.layout.activity_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Checked first, so with cdv_time and tv both absent the exception names only cdv_time.
      id = R.id.cdv_time;
      CountdownView cdvTime = ViewBindings.findChildViewById(rootView, id);
      if (cdvTime == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      // The root itself is taken as main, with no lookup and no null check, so main can never be
      // the reported missing ID.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_go;
      ConstraintLayout tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      // Casting the root twice yields one object for both rootView and main; a root of any other
      // type throws ClassCastException.
      return new ActivityAdBinding((ConstraintLayout) rootView, cdvTime, ivAd, main, tv, tvGo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
