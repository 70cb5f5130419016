/*
 * Inflates or wraps the search_fragment layout and exposes its two LinearLayouts, a RecyclerView
 * and two TextViews as fields under a FrameLayout root. Both inflate overloads end in bind, which
 * looks up five children in a fixed order. It builds the holder only if all are present; otherwise
 * it throws NullPointerException naming the first id it could not find.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class SearchFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout descLinearLayout;

  @NonNull
  public final LinearLayout emptyLinearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  private SearchFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout descLinearLayout, @NonNull LinearLayout emptyLinearLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView tv1, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.descLinearLayout = descLinearLayout;
    this.emptyLinearLayout = emptyLinearLayout;
    this.recyclerView = recyclerView;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added afterwards only when asked, so parent may
    // be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is descLinearLayout, emptyLinearLayout, recyclerView, tv_1, tv_2, and id is set
    // before each search. For example, if only tv_2 is missing, the first four succeed and the
    // message names tv_2.
    missingId: {
      id = R.id.descLinearLayout;
      LinearLayout descLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (descLinearLayout == null) {
        break missingId;
      }

      id = R.id.emptyLinearLayout;
      LinearLayout emptyLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLinearLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The XML ids tv_1 and tv_2 map to the fields tv1 and tv2; renaming either id in the layout
      // breaks these references.
      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout, so a layout with any other root type throws
      // ClassCastException here.
      return new SearchFragmentBinding((FrameLayout) rootView, descLinearLayout, emptyLinearLayout,
          recyclerView, tv1, tv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
