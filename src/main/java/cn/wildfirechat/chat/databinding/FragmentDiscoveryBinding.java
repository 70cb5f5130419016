/*
 * Binds the five OptionItemView entries of the fragment_discovery layout to final fields on a
 * LinearLayout root. Callers either inflate, which creates the layout and then binds it, or bind
 * an existing view tree, for example one a fragment already holds. bind checks the five views in a
 * fixed order and creates the binding only when every one is present. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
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

import cn.brimetec.chat.kit.widget.OptionItemView;
import cn.wildfirechat.chat.R;

public final class FragmentDiscoveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OptionItemView channelOptionItemView;

  @NonNull
  public final OptionItemView conferenceOptionItemView;

  @NonNull
  public final OptionItemView momentOptionItemView;

  @NonNull
  public final OptionItemView robotOptionItemView;

  @NonNull
  public final OptionItemView subscriptionOptionItemView;

  /**
   * Takes all five entries in the same order bind finds them; only bind calls it.
   */
  private FragmentDiscoveryBinding(@NonNull LinearLayout rootView,
      @NonNull OptionItemView channelOptionItemView,
      @NonNull OptionItemView conferenceOptionItemView,
      @NonNull OptionItemView momentOptionItemView, @NonNull OptionItemView robotOptionItemView,
      @NonNull OptionItemView subscriptionOptionItemView) {
    this.rootView = rootView;
    this.channelOptionItemView = channelOptionItemView;
    this.conferenceOptionItemView = conferenceOptionItemView;
    this.momentOptionItemView = momentOptionItemView;
    this.robotOptionItemView = robotOptionItemView;
    this.subscriptionOptionItemView = subscriptionOptionItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached; the caller is responsible for placing getRoot() in a hierarchy.
   */
  @NonNull
  public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is the layout's root; the
    // parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_discovery, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoveryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.channelOptionItemView;
      // Each view must be present and must be an OptionItemView. The lookup uses the type declared
      // on the left, so the first missing id in channel, conference, moment, robot and
      // subscription order is the one reported.
      OptionItemView channelOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (channelOptionItemView == null) {
        break missingId;
      }

      id = R.id.conferenceOptionItemView;
      OptionItemView conferenceOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (conferenceOptionItemView == null) {
        break missingId;
      }

      id = R.id.momentOptionItemView;
      OptionItemView momentOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (momentOptionItemView == null) {
        break missingId;
      }

      id = R.id.robotOptionItemView;
      OptionItemView robotOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (robotOptionItemView == null) {
        break missingId;
      }

      id = R.id.subscriptionOptionItemView;
      OptionItemView subscriptionOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionOptionItemView == null) {
        break missingId;
      }

      // Reached only when all five views were found; a root that is not a LinearLayout throws
      // ClassCastException on the cast.
      return new FragmentDiscoveryBinding((LinearLayout) rootView, channelOptionItemView,
          conferenceOptionItemView, momentOptionItemView, robotOptionItemView,
          subscriptionOptionItemView);
    }
    // For example, if robotOptionItemView is missing but the three before it exist, the break
    // leaves id at R.id.robotOptionItemView, and subscriptionOptionItemView is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
