/*
 * Binds the activity_sms_login layout to typed fields. Its LinearLayout root holds an EditText, an
 * SMSInputView and two text views. Both inflate methods funnel into bind, which looks up the four
 * children in declaration order. It either returns a fully populated binding or throws, naming the
 * first id it could not find.
 */
package cn.wildfirechat.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.app.weight.SMSInputView;
import cn.wildfirechat.chat.R;

public final class ActivitySmsLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edInput;

  @NonNull
  public final SMSInputView smsInputView;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTimerSend;

  /**
   * Reached only from bind, after all four lookups have succeeded.
   */
  private ActivitySmsLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText edInput,
      @NonNull SMSInputView smsInputView, @NonNull TextView tvPhone,
      @NonNull TextView tvTimerSend) {
    this.rootView = rootView;
    this.edInput = edInput;
    this.smsInputView = smsInputView;
    this.tvPhone = tvPhone;
    this.tvTimerSend = tvTimerSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmsLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmsLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards, so the method returns the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_sms_login, parent, false);
    // Attaching needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmsLoginBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block, skips the return and drops to the exception; with ed_input
    // present but smsInputView absent, id is R.id.smsInputView at that point.
    missingId: {
      id = R.id.ed_input;
      EditText edInput = ViewBindings.findChildViewById(rootView, id);
      if (edInput == null) {
        break missingId;
      }

      id = R.id.smsInputView;
      SMSInputView smsInputView = ViewBindings.findChildViewById(rootView, id);
      if (smsInputView == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_timerSend;
      TextView tvTimerSend = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerSend == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ActivitySmsLoginBinding((LinearLayout) rootView, edInput, smsInputView, tvPhone,
          tvTimerSend);
    }
    // The id is expanded to its package:type/entry name so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
