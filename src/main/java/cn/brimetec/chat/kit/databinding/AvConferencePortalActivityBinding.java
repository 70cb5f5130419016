/*
 * Gives typed access to the views of av_conference_portal_activity: a history ImageView, a
 * conference RecyclerView and four LinearLayouts under a FrameLayout root. inflate creates the
 * view tree and passes it to bind, which resolves the six children by id one at a time. On the
 * first one missing, bind leaves a labeled block and turns that id into a NullPointerException
 * message; otherwise it constructs the binding with every reference. getRoot returns the same root
 * view that bind received.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class AvConferencePortalActivityBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which overrides ViewBinding's View return type with
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView conferenceHistoryButton;

  @NonNull
  public final RecyclerView conferenceListRecyclerView;

  @NonNull
  public final LinearLayout emptyLinearLayout;

  @NonNull
  public final LinearLayout joinConferenceLinearLayout;

  @NonNull
  public final LinearLayout orderConferenceLinearLayout;

  @NonNull
  public final LinearLayout startConferenceLinearLayout;

  private AvConferencePortalActivityBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView conferenceHistoryButton,
      @NonNull RecyclerView conferenceListRecyclerView,
      @NonNull LinearLayout emptyLinearLayout, @NonNull LinearLayout joinConferenceLinearLayout,
      @NonNull LinearLayout orderConferenceLinearLayout,
      @NonNull LinearLayout startConferenceLinearLayout) {
    this.rootView = rootView;
    this.conferenceHistoryButton = conferenceHistoryButton;
    this.conferenceListRecyclerView = conferenceListRecyclerView;
    this.emptyLinearLayout = emptyLinearLayout;
    this.joinConferenceLinearLayout = joinConferenceLinearLayout;
    this.orderConferenceLinearLayout = orderConferenceLinearLayout;
    this.startConferenceLinearLayout = startConferenceLinearLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvConferencePortalActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the result is a detached tree the caller must
    // add itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvConferencePortalActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed to the inflater for layout params only; the attach flag is honoured by
    // addView below, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.av_conference_portal_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvConferencePortalActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each id is written before its lookup so the code after the block can name the view that was
    // missing; if emptyLinearLayout is absent, the message reports its id and the three
    // LinearLayouts after it are not searched.
    missingId: {
      id = R.id.conferenceHistoryButton;
      ImageView conferenceHistoryButton = ViewBindings.findChildViewById(rootView, id);
      if (conferenceHistoryButton == null) {
        break missingId;
      }

      id = R.id.conferenceListRecyclerView;
      RecyclerView conferenceListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (conferenceListRecyclerView == null) {
        break missingId;
      }

      id = R.id.emptyLinearLayout;
      LinearLayout emptyLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLinearLayout == null) {
        break missingId;
      }

      id = R.id.joinConferenceLinearLayout;
      LinearLayout joinConferenceLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (joinConferenceLinearLayout == null) {
        break missingId;
      }

      id = R.id.orderConferenceLinearLayout;
      LinearLayout orderConferenceLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderConferenceLinearLayout == null) {
        break missingId;
      }

      id = R.id.startConferenceLinearLayout;
      LinearLayout startConferenceLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (startConferenceLinearLayout == null) {
        break missingId;
      }

      // The cast to FrameLayout is unchecked and throws ClassCastException for any other root
      // type.
      return new AvConferencePortalActivityBinding((FrameLayout) rootView, conferenceHistoryButton,
          conferenceListRecyclerView, emptyLinearLayout, joinConferenceLinearLayout,
          orderConferenceLinearLayout, startConferenceLinearLayout);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
