/*
 * Wraps the app bar layout location_include_toolbar so callers reach its views through typed final
 * fields instead of repeated id lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind casts the root into appBarLayout and looks up fourteen child views by id in a
 * fixed order. It constructs the binding only when every lookup succeeds, and otherwise throws
 * naming the first absent id. getRoot returns the same AppBarLayout that bind received, so all
 * fields refer to one view tree.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

import com.google.android.material.appbar.AppBarLayout;

public final class LocationIncludeToolbarBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, handed out by getRoot so the caller can attach it or set it
   * as screen content.
   */
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself into this field instead of searching for a
   * child, so this view needs no id lookup.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View backDividerView;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final ImageButton btnToolbarSearch;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageButton ibAddMenu;

  @NonNull
  public final LinearLayout llToolbarAddFriend;

  @NonNull
  public final ImageButton moreImageButton;

  @NonNull
  public final EditText searchTextEdit;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final LinearLayout titleLinearLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final RelativeLayout toolbarContainerFrameLayout;

  @NonNull
  public final LinearLayout toolbarSearchLinearLayout;

  @NonNull
  public final TextView tvToolbarAddFriend;

  /**
   * Private, so instances come only from bind, which has already found every argument before
   * calling here.
   */
  private LocationIncludeToolbarBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull View backDividerView,
      @NonNull ImageView backImageView, @NonNull ImageButton btnToolbarSearch,
      @NonNull Button confirmButton, @NonNull ImageButton ibAddMenu,
      @NonNull LinearLayout llToolbarAddFriend, @NonNull ImageButton moreImageButton,
      @NonNull EditText searchTextEdit, @NonNull TextView subTitleTextView,
      @NonNull LinearLayout titleLinearLayout, @NonNull TextView titleTextView,
      @NonNull RelativeLayout toolbarContainerFrameLayout,
      @NonNull LinearLayout toolbarSearchLinearLayout, @NonNull TextView tvToolbarAddFriend) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backDividerView = backDividerView;
    this.backImageView = backImageView;
    this.btnToolbarSearch = btnToolbarSearch;
    this.confirmButton = confirmButton;
    this.ibAddMenu = ibAddMenu;
    this.llToolbarAddFriend = llToolbarAddFriend;
    this.moreImageButton = moreImageButton;
    this.searchTextEdit = searchTextEdit;
    this.subTitleTextView = subTitleTextView;
    this.titleLinearLayout = titleLinearLayout;
    this.titleTextView = titleTextView;
    this.toolbarContainerFrameLayout = toolbarContainerFrameLayout;
    this.toolbarSearchLinearLayout = toolbarSearchLinearLayout;
    this.tvToolbarAddFriend = tvToolbarAddFriend;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached for the caller to place.
   */
  @NonNull
  public static LocationIncludeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationIncludeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, because with attach true LayoutInflater returns the
    // parent rather than the new root, and bind needs the root. Passing parent still lets the
    // inflater build the root's layout params from it.
    View root = inflater.inflate(R.layout.location_include_toolbar, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is used directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationIncludeToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before the search, so a break leaves the failing id in id. If
    // backImageView and confirmButton are both absent, the message names backImageView, because it
    // is checked first.
    missingId: {
      // Fails with ClassCastException before any child lookup if the layout's top view is not an
      // AppBarLayout.
      AppBarLayout appBarLayout = (AppBarLayout) rootView;

      id = R.id.backDividerView;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself, and
      // returns null when no view has the id.
      View backDividerView = ViewBindings.findChildViewById(rootView, id);
      if (backDividerView == null) {
        break missingId;
      }

      id = R.id.backImageView;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.btnToolbarSearch;
      ImageButton btnToolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnToolbarSearch == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.ibAddMenu;
      ImageButton ibAddMenu = ViewBindings.findChildViewById(rootView, id);
      if (ibAddMenu == null) {
        break missingId;
      }

      id = R.id.llToolbarAddFriend;
      LinearLayout llToolbarAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarAddFriend == null) {
        break missingId;
      }

      id = R.id.moreImageButton;
      ImageButton moreImageButton = ViewBindings.findChildViewById(rootView, id);
      if (moreImageButton == null) {
        break missingId;
      }

      id = R.id.searchTextEdit;
      EditText searchTextEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchTextEdit == null) {
        break missingId;
      }

      id = R.id.subTitleTextView;
      TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.titleLinearLayout;
      LinearLayout titleLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLinearLayout == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbarContainerFrameLayout;
      RelativeLayout toolbarContainerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainerFrameLayout == null) {
        break missingId;
      }

      id = R.id.toolbarSearchLinearLayout;
      LinearLayout toolbarSearchLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearchLinearLayout == null) {
        break missingId;
      }

      id = R.id.tvToolbarAddFriend;
      TextView tvToolbarAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarAddFriend == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view. rootView is cast again for the root
      // field, so getRoot and appBarLayout give the same object.
      return new LocationIncludeToolbarBinding((AppBarLayout) rootView, appBarLayout,
          backDividerView, backImageView, btnToolbarSearch, confirmButton, ibAddMenu,
          llToolbarAddFriend, moreImageButton, searchTextEdit, subTitleTextView, titleLinearLayout,
          titleTextView, toolbarContainerFrameLayout, toolbarSearchLinearLayout, tvToolbarAddFriend);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // shows a readable id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
