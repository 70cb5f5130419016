/*
 * Binds the contact_contacts_fragment layout: a RelativeLayout root holding a TextView, a
 * QuickIndexBar and a RecyclerView. Both inflate overloads end in bind. bind checks the three
 * child ids in turn and builds the binding only when all are present, so the public fields are
 * never null. Configuring the list and the index bar is left to callers.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.QuickIndexBar;

public final class ContactContactsFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView indexLetterTextView;

  /**
   * Typed as the project's own QuickIndexBar. The view with this id in the layout must be of that
   * class, or the assignment from the generic findChildViewById call throws ClassCastException.
   */
  @NonNull
  public final QuickIndexBar quickIndexBar;

  @NonNull
  public final RecyclerView usersRecyclerView;

  private ContactContactsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView indexLetterTextView, @NonNull QuickIndexBar quickIndexBar,
      @NonNull RecyclerView usersRecyclerView) {
    this.rootView = rootView;
    this.indexLetterTextView = indexLetterTextView;
    this.quickIndexBar = quickIndexBar;
    this.usersRecyclerView = usersRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactContactsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactContactsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root to parent by hand, so the returned root is the
    // layout's own root. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.contact_contacts_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactContactsFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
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

      id = R.id.usersRecyclerView;
      RecyclerView usersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (usersRecyclerView == null) {
        break missingId;
      }

      // Casting to RelativeLayout assumes the layout's root type. A different root throws
      // ClassCastException only after all three lookups succeed.
      return new ContactContactsFragmentBinding((RelativeLayout) rootView, indexLetterTextView,
          quickIndexBar, usersRecyclerView);
    }
    // If, say, quickIndexBar is missing, id still holds its id because the block was left right
    // after assigning it. The message then names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
