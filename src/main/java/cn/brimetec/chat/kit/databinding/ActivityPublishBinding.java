/*
 * Gives typed access to the twelve required child views of the publish layout: a text input, a
 * nine-grid image preview, two option items, a title bar, a status-bar placeholder, and logo and
 * title views for an applet entry and a link entry. Both inflate overloads inflate
 * R.layout.activity_publish and delegate to bind. bind resolves every child by id and fails fast
 * on the first one it cannot find. The binding is built only when all twelve are present, so a
 * caller never sees a partly filled instance, and getRoot exposes the LinearLayout the lookups
 * started from.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.OptionItemView;
import cn.brimetec.chat.moment.third.widgets.NineGridView;
import cn.brimetec.chat.moment.third.widgets.TitleBar;
import cn.brimetec.chat.moment.thirdbar.StatusBarViewPlaceHolder;

public final class ActivityPublishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPublishAppletLogo;

  @NonNull
  public final ImageView ivPublishLinkLogo;

  @NonNull
  public final LinearLayout llPublishApplet;

  @NonNull
  public final LinearLayout llPublishLink;

  @NonNull
  public final OptionItemView mentionOptionItemView;

  @NonNull
  public final NineGridView previewImageContent;

  @NonNull
  public final EditText publishInput;

  @NonNull
  public final StatusBarViewPlaceHolder statusBarViewPlaceHolder;

  @NonNull
  public final TitleBar titleBarView;

  @NonNull
  public final TextView tvPublishAppletTitle;

  @NonNull
  public final TextView tvPublishLinkTitle;

  @NonNull
  public final OptionItemView visibleScopeOptionItemView;

  /**
   * The parameter order must match the constructor call in bind. Several parameters share a type
   * (two ImageViews, two LinearLayouts, two TextViews, two OptionItemViews), so reordering one
   * side without the other still compiles but swaps those views silently.
   */
  private ActivityPublishBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPublishAppletLogo, @NonNull ImageView ivPublishLinkLogo,
      @NonNull LinearLayout llPublishApplet, @NonNull LinearLayout llPublishLink,
      @NonNull OptionItemView mentionOptionItemView, @NonNull NineGridView previewImageContent,
      @NonNull EditText publishInput, @NonNull StatusBarViewPlaceHolder statusBarViewPlaceHolder,
      @NonNull TitleBar titleBarView, @NonNull TextView tvPublishAppletTitle,
      @NonNull TextView tvPublishLinkTitle, @NonNull OptionItemView visibleScopeOptionItemView) {
    this.rootView = rootView;
    this.ivPublishAppletLogo = ivPublishAppletLogo;
    this.ivPublishLinkLogo = ivPublishLinkLogo;
    this.llPublishApplet = llPublishApplet;
    this.llPublishLink = llPublishLink;
    this.mentionOptionItemView = mentionOptionItemView;
    this.previewImageContent = previewImageContent;
    this.publishInput = publishInput;
    this.statusBarViewPlaceHolder = statusBarViewPlaceHolder;
    this.titleBarView = titleBarView;
    this.tvPublishAppletTitle = tvPublishAppletTitle;
    this.tvPublishLinkTitle = tvPublishLinkTitle;
    this.visibleScopeOptionItemView = visibleScopeOptionItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind cast and stored, so callers can attach it or set it
    // as an activity's content view.
    return rootView;
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container; the caller must add getRoot to a view hierarchy
    // before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the returned view is the layout root, which bind needs;
    // inflating with attach true would return the parent.
    View root = inflater.inflate(R.layout.activity_publish, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the parent is expected to be non-null, since the view is
      // added to it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in alphabetical order of their ids, and id is updated before each search. If
    // preview_image_content and title_bar_view are both missing, only preview_image_content is
    // named in the exception, because the block is left at the first null.
    missingId: {
      id = R.id.iv_publish_applet_logo;
      ImageView ivPublishAppletLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPublishAppletLogo == null) {
        break missingId;
      }

      id = R.id.iv_publish_link_logo;
      ImageView ivPublishLinkLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPublishLinkLogo == null) {
        break missingId;
      }

      id = R.id.ll_publish_applet;
      LinearLayout llPublishApplet = ViewBindings.findChildViewById(rootView, id);
      if (llPublishApplet == null) {
        break missingId;
      }

      id = R.id.ll_publish_link;
      LinearLayout llPublishLink = ViewBindings.findChildViewById(rootView, id);
      if (llPublishLink == null) {
        break missingId;
      }

      id = R.id.mentionOptionItemView;
      OptionItemView mentionOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (mentionOptionItemView == null) {
        break missingId;
      }

      id = R.id.preview_image_content;
      NineGridView previewImageContent = ViewBindings.findChildViewById(rootView, id);
      if (previewImageContent == null) {
        break missingId;
      }

      id = R.id.publish_input;
      EditText publishInput = ViewBindings.findChildViewById(rootView, id);
      if (publishInput == null) {
        break missingId;
      }

      id = R.id.statusBarViewPlaceHolder;
      // findChildViewById returns its result typed as the variable it is assigned to. If the
      // layout holds a different view class under this id, the assignment throws
      // ClassCastException instead of taking the missing-view path.
      StatusBarViewPlaceHolder statusBarViewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (statusBarViewPlaceHolder == null) {
        break missingId;
      }

      id = R.id.title_bar_view;
      TitleBar titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      id = R.id.tv_publish_applet_title;
      TextView tvPublishAppletTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishAppletTitle == null) {
        break missingId;
      }

      id = R.id.tv_publish_link_title;
      TextView tvPublishLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishLinkTitle == null) {
        break missingId;
      }

      id = R.id.visibleScopeOptionItemView;
      OptionItemView visibleScopeOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (visibleScopeOptionItemView == null) {
        break missingId;
      }

      // Every local passed here was checked non-null above; the root cast throws if the layout's
      // top-level view is not a LinearLayout.
      return new ActivityPublishBinding((LinearLayout) rootView, ivPublishAppletLogo,
          ivPublishLinkLogo, llPublishApplet, llPublishLink, mentionOptionItemView,
          previewImageContent, publishInput, statusBarViewPlaceHolder, titleBarView,
          tvPublishAppletTitle, tvPublishLinkTitle, visibleScopeOptionItemView);
    }
    // Only the break path reaches this line; the id is turned into its resource name so the
    // message points to the view that is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
