/*
 * Gives typed access to the four OptionItemView rows of the activity_file_record_list layout,
 * which sit under a LinearLayout root. inflate builds the view tree and hands it to bind. bind
 * resolves the rows in the order all, conversation, my, user, and throws on the first one missing,
 * naming it in the message.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.OptionItemView;

public final class ActivityFileRecordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OptionItemView allFilesItemView;

  @NonNull
  public final OptionItemView conversationFilesItemView;

  @NonNull
  public final OptionItemView myFilesItemView;

  @NonNull
  public final OptionItemView userFilesItemView;

  /**
   * Every argument comes from bind after a non-null check, so callers can use the four rows
   * without checking for null.
   */
  private ActivityFileRecordListBinding(@NonNull LinearLayout rootView,
      @NonNull OptionItemView allFilesItemView,
      @NonNull OptionItemView conversationFilesItemView,
      @NonNull OptionItemView myFilesItemView, @NonNull OptionItemView userFilesItemView) {
    this.rootView = rootView;
    this.allFilesItemView = allFilesItemView;
    this.conversationFilesItemView = conversationFilesItemView;
    this.myFilesItemView = myFilesItemView;
    this.userFilesItemView = userFilesItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater itself; the view is added afterwards by
    // addView, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_file_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileRecordListBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error below.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code with id already
    // set, without a separate flag or nested ifs.
    missingId: {
      id = R.id.allFilesItemView;
      OptionItemView allFilesItemView = ViewBindings.findChildViewById(rootView, id);
      if (allFilesItemView == null) {
        break missingId;
      }

      id = R.id.conversationFilesItemView;
      OptionItemView conversationFilesItemView = ViewBindings.findChildViewById(rootView, id);
      if (conversationFilesItemView == null) {
        break missingId;
      }

      id = R.id.myFilesItemView;
      OptionItemView myFilesItemView = ViewBindings.findChildViewById(rootView, id);
      if (myFilesItemView == null) {
        break missingId;
      }

      id = R.id.userFilesItemView;
      OptionItemView userFilesItemView = ViewBindings.findChildViewById(rootView, id);
      if (userFilesItemView == null) {
        break missingId;
      }

      // All four rows were found; a root that is not a LinearLayout throws ClassCastException at
      // this cast.
      return new ActivityFileRecordListBinding((LinearLayout) rootView, allFilesItemView,
          conversationFilesItemView, myFilesItemView, userFilesItemView);
    }
    // If, say, myFilesItemView is absent, the first two lookups succeed, id ends as
    // R.id.myFilesItemView, and userFilesItemView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
