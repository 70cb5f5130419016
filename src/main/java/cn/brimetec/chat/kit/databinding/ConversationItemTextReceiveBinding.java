/*
 * Binds the conversation_item_text_receive layout, a LinearLayout root with four required
 * TextViews for content, hint, reference and translation. Both inflate overloads create the root
 * and pass it to bind, which searches for the four text views in a fixed order and returns a
 * binding only when all are present. Callers that already have an inflated root can call bind
 * directly and receive the same root back from getRoot.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class ConversationItemTextReceiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final TextView hintTextView;

  @NonNull
  public final TextView refTextView;

  @NonNull
  public final TextView translateTextView;

  private ConversationItemTextReceiveBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentTextView, @NonNull TextView hintTextView,
      @NonNull TextView refTextView, @NonNull TextView translateTextView) {
    this.rootView = rootView;
    this.contentTextView = contentTextView;
    this.hintTextView = hintTextView;
    this.refTextView = refTextView;
    this.translateTextView = translateTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationItemTextReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationItemTextReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the parent only supplies layout
    // parameters, and attaching is handled just below.
    View root = inflater.inflate(R.layout.conversation_item_text_receive, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationItemTextReceiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is contentTextView, hintTextView, refTextView, translateTextView, with id
    // assigned before each search; a layout lacking refTextView and translateTextView therefore
    // breaks with id equal to R.id.refTextView and reports only that view.
    missingId: {
      id = R.id.contentTextView;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.hintTextView;
      TextView hintTextView = ViewBindings.findChildViewById(rootView, id);
      if (hintTextView == null) {
        break missingId;
      }

      id = R.id.refTextView;
      TextView refTextView = ViewBindings.findChildViewById(rootView, id);
      if (refTextView == null) {
        break missingId;
      }

      id = R.id.translateTextView;
      TextView translateTextView = ViewBindings.findChildViewById(rootView, id);
      if (translateTextView == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all four lookups succeed; another root type throws
      // ClassCastException.
      return new ConversationItemTextReceiveBinding((LinearLayout) rootView, contentTextView,
          hintTextView, refTextView, translateTextView);
    }
    // Converts the id of the first missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
