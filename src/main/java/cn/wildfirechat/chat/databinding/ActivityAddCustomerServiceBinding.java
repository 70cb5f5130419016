package cn.wildfirechat.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.wildfirechat.chat.R;

public final class ActivityAddCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout noServiceLayout;

  @NonNull
  public final RecyclerView serviceRecyclerView;

  private ActivityAddCustomerServiceBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout noServiceLayout, @NonNull RecyclerView serviceRecyclerView) {
    this.rootView = rootView;
    this.noServiceLayout = noServiceLayout;
    this.serviceRecyclerView = serviceRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach off leaves the root detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only supplies layout params, and attaching
    // happens in the branch below, which fails if the flag is set with a null parent.
    View root = inflater.inflate(R.layout.activity_add_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCustomerServiceBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.noServiceLayout;
      // Searched before serviceRecyclerView, so when both are absent the message names
      // noServiceLayout.
      RelativeLayout noServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (noServiceLayout == null) {
        break missingId;
      }

      id = R.id.serviceRecyclerView;
      RecyclerView serviceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (serviceRecyclerView == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root that is not a LinearLayout throws
      // ClassCastException.
      return new ActivityAddCustomerServiceBinding((LinearLayout) rootView, noServiceLayout,
          serviceRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
