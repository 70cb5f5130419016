/*
 * Binds the group_set_announcement_activity layout, a LinearLayout root holding one EditText.
 * inflate reads the layout and hands its root to bind, which finds the EditText by id and returns
 * the binding. If the EditText is absent, bind throws a NullPointerException naming that id.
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

public final class GroupSetAnnouncementActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText announcementEditText;

  private GroupSetAnnouncementActivityBinding(@NonNull LinearLayout rootView,
      @NonNull EditText announcementEditText) {
    this.rootView = rootView;
    this.announcementEditText = announcementEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupSetAnnouncementActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupSetAnnouncementActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, inflate returns the inflated root rather than parent; attaching happens
    // separately below, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.group_set_announcement_activity, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupSetAnnouncementActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Recording the id first lets the failure path report which view was not found.
      id = R.id.announcementEditText;
      EditText announcementEditText = ViewBindings.findChildViewById(rootView, id);
      if (announcementEditText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new GroupSetAnnouncementActivityBinding((LinearLayout) rootView, announcementEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
