/*
 * Binds the contact_item_footer layout, whose root is itself a TextView, so no child lookup is
 * needed. bind checks the root for null and casts it, and countTextView and the root are then the
 * same object.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.brimetec.chat.kit.R;

public final class ContactItemFooterBinding implements ViewBinding {
  /**
   * Also the returned root, so getRoot narrows to TextView.
   */
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same view as rootView, since the layout's only view is its root.
   */
  @NonNull
  public final TextView countTextView;

  private ContactItemFooterBinding(@NonNull TextView rootView, @NonNull TextView countTextView) {
    this.rootView = rootView;
    this.countTextView = countTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates contact_item_footer without attaching; the caller's flag decides whether it is
    // added below.
    View root = inflater.inflate(R.layout.contact_item_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactItemFooterBinding bind(@NonNull View rootView) {
    // The one explicit null check in these bindings; it throws NullPointerException with the
    // message rootView before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException.
    TextView countTextView = (TextView) rootView;

    return new ContactItemFooterBinding((TextView) rootView, countTextView);
  }
}
