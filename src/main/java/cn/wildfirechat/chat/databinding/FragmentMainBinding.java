/*
 * Binds the fragment_main layout's ViewPagerFixed and a plain View to final fields on a
 * LinearLayout root. inflate creates the layout and then binds it, while bind checks both ids and
 * either returns the binding or throws, naming the missing id.
 */
package cn.wildfirechat.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.widget.ViewPagerFixed;
import cn.wildfirechat.chat.R;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPagerFixed contentViewPager;

  /**
   * Declared only as View, so callers must cast it to use anything beyond View's own methods.
   */
  @NonNull
  public final View view;

  private FragmentMainBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPagerFixed contentViewPager, @NonNull View view) {
    this.rootView = rootView;
    this.contentViewPager = contentViewPager;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout's root; attaching with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.contentViewPager;
      ViewPagerFixed contentViewPager = ViewBindings.findChildViewById(rootView, id);
      if (contentViewPager == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new FragmentMainBinding((LinearLayout) rootView, contentViewPager, view);
    }
    // If contentViewPager is missing, the view lookup is skipped and the message names
    // contentViewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
