/*
 * Gives typed access to the views of the contact_set_name_activity layout. inflate inflates it and
 * hands the root to bind, which requires the single nameEditText child and throws a
 * NullPointerException naming that id if it is absent. Otherwise bind wraps the root, cast to
 * LinearLayout, together with that child.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class ContactSetNameActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText nameEditText;

  private ContactSetNameActivityBinding(@NonNull LinearLayout rootView,
      @NonNull EditText nameEditText) {
    this.rootView = rootView;
    this.nameEditText = nameEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactSetNameActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not generate layout params for the root from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactSetNameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than the parent;
    // attaching happens afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.contact_set_name_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactSetNameActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.nameEditText;
      EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      return new ContactSetNameActivityBinding((LinearLayout) rootView, nameEditText);
    }
    // Reached only when nameEditText was not found, so id still holds R.id.nameEditText at this
    // point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
