/*
 * Binds the notification container layout, whose root is a MessageItemView holding a checkbox, a
 * content stub and a time text view. Both inflate overloads end in bind, which resolves the
 * children in field order and stops at the first absent one. It names that view in a
 * NullPointerException, so a returned binding never holds a null field.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.conversation.message.MessageItemView;

public final class ConversationItemNotificationContainrBinding implements ViewBinding {
  @NonNull
  private final MessageItemView rootView;

  @NonNull
  public final CheckBox checkbox;

  /**
   * Not a child: bind assigns the root view itself here, so this field and getRoot return the same
   * MessageItemView.
   */
  @NonNull
  public final MessageItemView contentFrameLayout;

  /**
   * Valid only while the stub is still in the tree. An inflated ViewStub removes itself from its
   * parent, so calling bind again on this root after inflation would throw at the stub lookup.
   */
  @NonNull
  public final ViewStub contentViewStub;

  @NonNull
  public final TextView timeTextView;

  private ConversationItemNotificationContainrBinding(@NonNull MessageItemView rootView,
      @NonNull CheckBox checkbox, @NonNull MessageItemView contentFrameLayout,
      @NonNull ViewStub contentViewStub, @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.contentFrameLayout = contentFrameLayout;
    this.contentViewStub = contentViewStub;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public MessageItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationItemNotificationContainrBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationItemNotificationContainrBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs the layout params, but attaching is done afterwards by hand. A true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.conversation_item_notification_containr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationItemNotificationContainrBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The cast runs after only the checkbox lookup. A root of the wrong type therefore surfaces
      // as ClassCastException before the stub and time text are checked.
      MessageItemView contentFrameLayout = (MessageItemView) rootView;

      id = R.id.contentViewStub;
      ViewStub contentViewStub = ViewBindings.findChildViewById(rootView, id);
      if (contentViewStub == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      return new ConversationItemNotificationContainrBinding((MessageItemView) rootView, checkbox,
          contentFrameLayout, contentViewStub, timeTextView);
    }
    // id holds whichever of the three looked-up ids failed last, for example R.id.contentViewStub
    // when the stub is absent. getResourceName turns it into the readable name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
