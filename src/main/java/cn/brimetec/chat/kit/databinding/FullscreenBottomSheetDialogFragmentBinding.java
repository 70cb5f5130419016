/*
 * Holds typed references for fullscreen_bottom_sheet_dialog_fragment: a LinearLayout root with an
 * AppBarLayout, a back Button, confirm and title TextViews, a ViewStub for content and a plain
 * spacer View, all required. inflate builds the tree and passes it to bind, which checks the six
 * ids in order. bind either returns a binding or throws naming the first id it cannot find.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

import com.google.android.material.appbar.AppBarLayout;

public final class FullscreenBottomSheetDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button backTextView;

  @NonNull
  public final TextView confirmTextView;

  /**
   * Refers to the stub itself, not to the content that replaces it; after ViewStub.inflate the
   * stub leaves the hierarchy, so this field no longer points at a visible view.
   */
  @NonNull
  public final ViewStub contentViewStub;

  /**
   * Typed as a bare View, so any view class can sit under this id.
   */
  @NonNull
  public final View extraSpace;

  @NonNull
  public final TextView titleTextView;

  private FullscreenBottomSheetDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button backTextView,
      @NonNull TextView confirmTextView, @NonNull ViewStub contentViewStub,
      @NonNull View extraSpace, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backTextView = backTextView;
    this.confirmTextView = confirmTextView;
    this.contentViewStub = contentViewStub;
    this.extraSpace = extraSpace;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullscreenBottomSheetDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullscreenBottomSheetDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here, and attaching happens below with a
    // required non-null parent.
    View root = inflater.inflate(R.layout.fullscreen_bottom_sheet_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Must run before contentViewStub is inflated, because an inflated stub is removed from the tree
   * and its lookup here would then fail with NullPointerException.
   */
  @NonNull
  public static FullscreenBottomSheetDialogFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.backTextView;
      Button backTextView = ViewBindings.findChildViewById(rootView, id);
      if (backTextView == null) {
        break missingId;
      }

      id = R.id.confirmTextView;
      TextView confirmTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmTextView == null) {
        break missingId;
      }

      // Found by the stub's own id; once inflated, the content takes the stub's inflatedId, so
      // this id is matched only while the stub is still in place.
      id = R.id.contentViewStub;
      ViewStub contentViewStub = ViewBindings.findChildViewById(rootView, id);
      if (contentViewStub == null) {
        break missingId;
      }

      id = R.id.extraSpace;
      View extraSpace = ViewBindings.findChildViewById(rootView, id);
      if (extraSpace == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; throws ClassCastException if rootView is not
      // a LinearLayout.
      return new FullscreenBottomSheetDialogFragmentBinding((LinearLayout) rootView, appBarLayout,
          backTextView, confirmTextView, contentViewStub, extraSpace, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
