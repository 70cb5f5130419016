package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.moment.third.widgets.TitleBar;

/**
 * Binds feed_visible_scope_activity: a LinearLayout root holding a TitleBar, a RadioGroup, and
 * four pairs of LinearLayout and AppCompatRadioButton named all, block, part and private. inflate
 * builds the tree and hands it to bind, which resolves all ten views below the root in a fixed
 * order. bind either returns a binding holding every one of them or throws a NullPointerException
 * naming the first id it could not find. The binding only stores these references and changes
 * nothing about the views.
 */
public final class FeedVisibleScopeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four row layouts and four radio buttons are found independently of each other. The code
   * does not check whether a button sits inside its row or inside radioGroup.
   */
  @NonNull
  public final LinearLayout allLinearLayout;

  @NonNull
  public final AppCompatRadioButton allRadioButton;

  @NonNull
  public final LinearLayout blockLinearLayout;

  @NonNull
  public final AppCompatRadioButton blockRadioButton;

  @NonNull
  public final LinearLayout partLinearLayout;

  @NonNull
  public final AppCompatRadioButton partRadioButton;

  @NonNull
  public final LinearLayout privateLinearLayout;

  @NonNull
  public final AppCompatRadioButton privateRadioButton;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Its layout id is title_bar_view, which maps to this camel-case field name.
   */
  @NonNull
  public final TitleBar titleBarView;

  private FeedVisibleScopeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allLinearLayout, @NonNull AppCompatRadioButton allRadioButton,
      @NonNull LinearLayout blockLinearLayout, @NonNull AppCompatRadioButton blockRadioButton,
      @NonNull LinearLayout partLinearLayout, @NonNull AppCompatRadioButton partRadioButton,
      @NonNull LinearLayout privateLinearLayout, @NonNull AppCompatRadioButton privateRadioButton,
      @NonNull RadioGroup radioGroup, @NonNull TitleBar titleBarView) {
    this.rootView = rootView;
    this.allLinearLayout = allLinearLayout;
    this.allRadioButton = allRadioButton;
    this.blockLinearLayout = blockLinearLayout;
    this.blockRadioButton = blockRadioButton;
    this.partLinearLayout = partLinearLayout;
    this.partRadioButton = partRadioButton;
    this.privateLinearLayout = privateLinearLayout;
    this.privateRadioButton = privateRadioButton;
    this.radioGroup = radioGroup;
    this.titleBarView = titleBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedVisibleScopeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedVisibleScopeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. A true attachToParent requires a non-null parent, since addView is then
    // called on it.
    View root = inflater.inflate(R.layout.feed_visible_scope_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedVisibleScopeActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      // There are ten lookups in field order, with the title bar last. For example, a layout
      // missing both radioGroup and title_bar_view passes eight checks and throws naming
      // radioGroup.
      id = R.id.allLinearLayout;
      LinearLayout allLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (allLinearLayout == null) {
        break missingId;
      }

      id = R.id.allRadioButton;
      AppCompatRadioButton allRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (allRadioButton == null) {
        break missingId;
      }

      id = R.id.blockLinearLayout;
      LinearLayout blockLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (blockLinearLayout == null) {
        break missingId;
      }

      id = R.id.blockRadioButton;
      AppCompatRadioButton blockRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (blockRadioButton == null) {
        break missingId;
      }

      id = R.id.partLinearLayout;
      LinearLayout partLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (partLinearLayout == null) {
        break missingId;
      }

      id = R.id.partRadioButton;
      AppCompatRadioButton partRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (partRadioButton == null) {
        break missingId;
      }

      id = R.id.privateLinearLayout;
      LinearLayout privateLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (privateLinearLayout == null) {
        break missingId;
      }

      id = R.id.privateRadioButton;
      AppCompatRadioButton privateRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (privateRadioButton == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The id differs from the field name, so a failure here produces a message whose resource
      // name ends in title_bar_view, not titleBarView.
      id = R.id.title_bar_view;
      TitleBar titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a wrong root type surfaces as
      // ClassCastException rather than as a missing-view error.
      return new FeedVisibleScopeActivityBinding((LinearLayout) rootView, allLinearLayout,
          allRadioButton, blockLinearLayout, blockRadioButton, partLinearLayout, partRadioButton,
          privateLinearLayout, privateRadioButton, radioGroup, titleBarView);
    }
    // This is reached only through a break, at which point id holds the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
