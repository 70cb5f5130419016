/*
 * Binds the contact_header_channel layout, a LinearLayout root with four required children: a
 * nested LinearLayout, a portrait ImageView and two TextViews. Both inflate overloads funnel into
 * bind. bind resolves the children in declaration order and throws for the first one it cannot
 * find. A returned binding therefore holds non-null references to every child, and getRoot returns
 * the LinearLayout root.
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

public final class ContactHeaderChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * llGroup is a LinearLayout nested inside the root and is distinct from rootView.
   * findChildViewById searches only below the root, so the root's own id could not be bound this
   * way.
   */
  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final ImageView portraitImageView;

  @NonNull
  public final TextView t1TextView;

  @NonNull
  public final TextView unreadFriendRequestCountTextView;

  private ContactHeaderChannelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGroup, @NonNull ImageView portraitImageView,
      @NonNull TextView t1TextView, @NonNull TextView unreadFriendRequestCountTextView) {
    this.rootView = rootView;
    this.llGroup = llGroup;
    this.portraitImageView = portraitImageView;
    this.t1TextView = t1TextView;
    this.unreadFriendRequestCountTextView = unreadFriendRequestCountTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactHeaderChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactHeaderChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent only for layout params and is attached by hand when
    // requested. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.contact_header_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks llGroup, portraitImageView, t1TextView and unreadFriendRequestCountTextView in that
   * order. If the last two were both missing, the thrown message would name t1TextView.
   */
  @NonNull
  public static ContactHeaderChannelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.llGroup;
      LinearLayout llGroup = ViewBindings.findChildViewById(rootView, id);
      if (llGroup == null) {
        break missingId;
      }

      id = R.id.portraitImageView;
      ImageView portraitImageView = ViewBindings.findChildViewById(rootView, id);
      if (portraitImageView == null) {
        break missingId;
      }

      id = R.id.t1TextView;
      TextView t1TextView = ViewBindings.findChildViewById(rootView, id);
      if (t1TextView == null) {
        break missingId;
      }

      id = R.id.unreadFriendRequestCountTextView;
      TextView unreadFriendRequestCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (unreadFriendRequestCountTextView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or it throws ClassCastException after all four
      // lookups succeed.
      return new ContactHeaderChannelBinding((LinearLayout) rootView, llGroup, portraitImageView,
          t1TextView, unreadFriendRequestCountTextView);
    }
    // This point is reached only through a break, so id always holds the last id tried, which is
    // the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
