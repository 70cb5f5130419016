/*
 * Binds the activity_two_level layout to typed fields. It is a FrameLayout holding a bottom
 * navigation bar, an ExpendPointView and a ViewPager2. bind looks up the three children and stops
 * with a NullPointerException at the first missing id. It exposes the root twice, once through
 * getRoot and once as the field main.
 */
package cn.wildfirechat.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.brimetec.chat.kit.widget.TwoLevel.ExpendPointView;
import cn.wildfirechat.chat.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityTwoLevelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final ExpendPointView headerView;

  /**
   * Refers to the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final FrameLayout main;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityTwoLevelBinding(@NonNull FrameLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull ExpendPointView headerView,
      @NonNull FrameLayout main, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.headerView = headerView;
    this.main = main;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTwoLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTwoLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached even when a parent is given; the parent only supplies layout
    // params, and addView below attaches it on request.
    View root = inflater.inflate(R.layout.activity_two_level, parent, false);
    // Attaching needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTwoLevelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.headerView;
      ExpendPointView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // The root view itself is the "main" layout
      FrameLayout main = (FrameLayout) rootView;

      // The root cast just above needs no id check, so id keeps R.id.headerView until this
      // assignment; because that cast runs first, a root that is not a FrameLayout fails with
      // ClassCastException before viewPager2 is even looked up.
      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new ActivityTwoLevelBinding((FrameLayout) rootView, bottomNavigationView, headerView,
          main, viewPager2);
    }
    // Turns the last assigned id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
