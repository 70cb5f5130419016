/*
 * Wraps the av_conference layout, whose FrameLayout root holds a pager, a dots indicator, a custom
 * mic image view and several bars, buttons and labels, all exposed as final fields. The inflate
 * overloads delegate to bind. bind looks up twelve child IDs in a fixed order, throwing a
 * NullPointerException for the first one absent. One field, rootFrameLayout, is not looked up at
 * all. It is the root view itself, cast inside bind, so it and getRoot always refer to the same
 * object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.voip.conference.MicImageView;
import cn.brimetec.chat.kit.widget.ClickableViewPager;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public final class AvConferenceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bottomPanel;

  @NonNull
  public final WormDotsIndicator dotsIndicator;

  @NonNull
  public final TextView durationTextView;

  @NonNull
  public final ImageView hangupImageView;

  @NonNull
  public final MicImageView micImageView;

  @NonNull
  public final LinearLayout micLinearLayout;

  /**
   * Set to the same object as rootView, so changes made through either reference affect one view.
   */
  @NonNull
  public final FrameLayout rootFrameLayout;

  @NonNull
  public final ImageView speakerImageView;

  @NonNull
  public final ImageView switchCameraImageView;

  @NonNull
  public final LinearLayout titleLinearLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final LinearLayout topBarView;

  @NonNull
  public final ClickableViewPager viewPager;

  private AvConferenceBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bottomPanel,
      @NonNull WormDotsIndicator dotsIndicator, @NonNull TextView durationTextView,
      @NonNull ImageView hangupImageView, @NonNull MicImageView micImageView,
      @NonNull LinearLayout micLinearLayout, @NonNull FrameLayout rootFrameLayout,
      @NonNull ImageView speakerImageView, @NonNull ImageView switchCameraImageView,
      @NonNull LinearLayout titleLinearLayout, @NonNull TextView titleTextView,
      @NonNull LinearLayout topBarView, @NonNull ClickableViewPager viewPager) {
    this.rootView = rootView;
    this.bottomPanel = bottomPanel;
    this.dotsIndicator = dotsIndicator;
    this.durationTextView = durationTextView;
    this.hangupImageView = hangupImageView;
    this.micImageView = micImageView;
    this.micLinearLayout = micLinearLayout;
    this.rootFrameLayout = rootFrameLayout;
    this.speakerImageView = speakerImageView;
    this.switchCameraImageView = switchCameraImageView;
    this.titleLinearLayout = titleLinearLayout;
    this.titleTextView = titleTextView;
    this.topBarView = topBarView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvConferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvConferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without being attached to. Adding happens only in the
    // check below.
    View root = inflater.inflate(R.layout.av_conference, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView on null throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvConferenceBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported.
    int id;
    // The twelve lookups run from bottomPanel to viewPager. The first null breaks out with id
    // still set to that lookup's ID.
    missingId: {
      id = R.id.bottomPanel;
      FrameLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.dotsIndicator;
      WormDotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.durationTextView;
      TextView durationTextView = ViewBindings.findChildViewById(rootView, id);
      if (durationTextView == null) {
        break missingId;
      }

      id = R.id.hangupImageView;
      ImageView hangupImageView = ViewBindings.findChildViewById(rootView, id);
      if (hangupImageView == null) {
        break missingId;
      }

      id = R.id.micImageView;
      // The generic lookup is cast to MicImageView on assignment, so a plain ImageView under this
      // ID throws a ClassCastException rather than breaking out.
      MicImageView micImageView = ViewBindings.findChildViewById(rootView, id);
      if (micImageView == null) {
        break missingId;
      }

      id = R.id.micLinearLayout;
      LinearLayout micLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (micLinearLayout == null) {
        break missingId;
      }

      // Not an ID lookup: the root itself is cast and id is left untouched. A root that is not a
      // FrameLayout throws a ClassCastException here, before the later lookups run.
      FrameLayout rootFrameLayout = (FrameLayout) rootView;

      // Lookups resume after the root cast. For example, if speakerImageView and viewPager are
      // both absent, speakerImageView is reported.
      id = R.id.speakerImageView;
      ImageView speakerImageView = ViewBindings.findChildViewById(rootView, id);
      if (speakerImageView == null) {
        break missingId;
      }

      id = R.id.switchCameraImageView;
      ImageView switchCameraImageView = ViewBindings.findChildViewById(rootView, id);
      if (switchCameraImageView == null) {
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

      id = R.id.topBarView;
      LinearLayout topBarView = ViewBindings.findChildViewById(rootView, id);
      if (topBarView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // Cast to ClickableViewPager on assignment, like the other custom-typed views.
      ClickableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Passes the root twice, once as the private rootView and once as rootFrameLayout.
      return new AvConferenceBinding((FrameLayout) rootView, bottomPanel, dotsIndicator,
          durationTextView, hangupImageView, micImageView, micLinearLayout, rootFrameLayout,
          speakerImageView, switchCameraImageView, titleLinearLayout, titleTextView, topBarView,
          viewPager);
    }
    // Resolves the failing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
