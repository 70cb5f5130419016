/*
 * Binds the contact_header_face_to_face_group layout: a LinearLayout root holding an ImageView, a
 * nested LinearLayout and two TextViews. Both inflate overloads pass the inflated root to bind.
 * bind resolves ivGroup, llGroup, t1TextView and tvNewGroupUnread in that order and stops at the
 * first missing one. An instance exists only when all four views were found, so its public fields
 * are never null.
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

public final class ContactHeaderFaceToFaceGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and assigned once by the private constructor from a reference
   * bind has already checked.
   */
  @NonNull
  public final ImageView ivGroup;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final TextView t1TextView;

  @NonNull
  public final TextView tvNewGroupUnread;

  private ContactHeaderFaceToFaceGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGroup, @NonNull LinearLayout llGroup, @NonNull TextView t1TextView,
      @NonNull TextView tvNewGroupUnread) {
    this.rootView = rootView;
    this.ivGroup = ivGroup;
    this.llGroup = llGroup;
    this.t1TextView = t1TextView;
    this.tvNewGroupUnread = tvNewGroupUnread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactHeaderFaceToFaceGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactHeaderFaceToFaceGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root. Attaching happens
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.contact_header_face_to_face_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labelled block is left on the first failed lookup. With tvNewGroupUnread alone missing,
   * the first three lookups pass and id ends as tvNewGroupUnread's id.
   */
  @NonNull
  public static ContactHeaderFaceToFaceGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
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

      id = R.id.tvNewGroupUnread;
      TextView tvNewGroupUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvNewGroupUnread == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException for any other root
      // type.
      return new ContactHeaderFaceToFaceGroupBinding((LinearLayout) rootView, ivGroup, llGroup,
          t1TextView, tvNewGroupUnread);
    }
    // getResourceName gives the id's full package:id/entry name, which is appended to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
