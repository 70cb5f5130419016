/*
 * Holds typed references to the views of the phone-contacts layout, so callers do not need to look
 * each view up themselves. Both inflate overloads inflate R.layout.activity_phone_contracts and
 * pass its root to bind. bind finds six required children by id and either builds the binding or
 * throws, naming the first id it could not find. getRoot then returns the same LinearLayout that
 * bind received, for use as the screen's content.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.QuickIndexBar;

public final class ActivityPhoneContractsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout hintView;

  @NonNull
  public final TextView indexLetterTextView;

  @NonNull
  public final QuickIndexBar quickIndexBar;

  @NonNull
  public final RecyclerView rvContact;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final FrameLayout searchFrameLayout;

  /**
   * Private so that instances come only from bind, after every view has been checked for null;
   * callers can therefore rely on each public field being set.
   */
  private ActivityPhoneContractsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout hintView, @NonNull TextView indexLetterTextView,
      @NonNull QuickIndexBar quickIndexBar, @NonNull RecyclerView rvContact,
      @NonNull EditText searchEditText, @NonNull FrameLayout searchFrameLayout) {
    this.rootView = rootView;
    this.hintView = hintView;
    this.indexLetterTextView = indexLetterTextView;
    this.quickIndexBar = quickIndexBar;
    this.rvContact = rvContact;
    this.searchEditText = searchEditText;
    this.searchFrameLayout = searchFrameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view given to bind; after the one-argument inflate, this view has no
    // parent until the caller attaches it.
    return rootView;
  }

  @NonNull
  public static ActivityPhoneContractsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container creates LayoutParams for the root, so the layout's own root
    // layout attributes take effect only once the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneContractsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false lets the parent create the root's LayoutParams, and
    // the call still returns the layout root; inflating with attach true would return the parent
    // instead, which bind could not cast.
    View root = inflater.inflate(R.layout.activity_phone_contracts, parent, false);
    if (attachToParent) {
      // Adding the view after inflation gives the same tree as attaching during inflate, while
      // bind still receives the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneContractsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the search, so when any lookup returns null the labeled break
    // leaves id holding that view's id. For example, if hint_view and rv_contact are both absent,
    // the checks stop at hint_view and only that name is reported.
    missingId: {
      id = R.id.hint_view;
      LinearLayout hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.indexLetterTextView;
      TextView indexLetterTextView = ViewBindings.findChildViewById(rootView, id);
      if (indexLetterTextView == null) {
        break missingId;
      }

      id = R.id.quickIndexBar;
      QuickIndexBar quickIndexBar = ViewBindings.findChildViewById(rootView, id);
      if (quickIndexBar == null) {
        break missingId;
      }

      id = R.id.rv_contact;
      RecyclerView rvContact = ViewBindings.findChildViewById(rootView, id);
      if (rvContact == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.searchFrameLayout;
      FrameLayout searchFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchFrameLayout == null) {
        break missingId;
      }

      // The cast expects the bound root to be a LinearLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityPhoneContractsBinding((LinearLayout) rootView, hintView,
          indexLetterTextView, quickIndexBar, rvContact, searchEditText, searchFrameLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
