/*
 * Binds the contact_header_group layout to typed fields, so callers reach its image view, nested
 * LinearLayout and three text views without repeated lookups. Both inflate methods build the view
 * tree and hand its root to bind, and a caller that already has the inflated view can call bind
 * directly. bind resolves each child by ID in a fixed order. It either returns a holder whose
 * fields never change or throws, naming the first ID it could not find.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class ContactHeaderGroupBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout, so a root of any other type fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGroup;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final TextView t1TextView;

  @NonNull
  public final TextView t2TextView;

  @NonNull
  public final TextView tvNewGroupUnread;

  private ContactHeaderGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGroup,
      @NonNull LinearLayout llGroup, @NonNull TextView t1TextView, @NonNull TextView t2TextView,
      @NonNull TextView tvNewGroupUnread) {
    this.rootView = rootView;
    this.ivGroup = ivGroup;
    this.llGroup = llGroup;
    this.t1TextView = t1TextView;
    this.t2TextView = t2TextView;
    this.tvNewGroupUnread = tvNewGroupUnread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactHeaderGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactHeaderGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent,
    // while the add itself is done explicitly below.
    View root = inflater.inflate(R.layout.contact_header_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactHeaderGroupBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is the single failure exit: each failed lookup breaks out with id still
    // holding the ID it was searching for.
    missingId: {
      id = R.id.ivGroup;
      ImageView ivGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivGroup == null) {
        break missingId;
      }

      id = R.id.llGroup;
      LinearLayout llGroup = ViewBindings.findChildViewById(rootView, id);
      if (llGroup == null) {
        break missingId;
      }

      id = R.id.t1TextView;
      TextView t1TextView = ViewBindings.findChildViewById(rootView, id);
      if (t1TextView == null) {
        break missingId;
      }

      id = R.id.t2TextView;
      TextView t2TextView = ViewBindings.findChildViewById(rootView, id);
      if (t2TextView == null) {
        break missingId;
      }

      id = R.id.tvNewGroupUnread;
      TextView tvNewGroupUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvNewGroupUnread == null) {
        break missingId;
      }

      return new ContactHeaderGroupBinding((LinearLayout) rootView, ivGroup, llGroup, t1TextView,
          t2TextView, tvNewGroupUnread);
    }
    // Turns the numeric ID into its resource name for the message. For example, if ivGroup is
    // found but llGroup is not, the message ends with llGroup's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
