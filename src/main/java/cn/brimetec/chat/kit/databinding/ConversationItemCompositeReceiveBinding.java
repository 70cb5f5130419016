/*
 * Wraps the conversation_item_composite_receive layout and exposes its LinearLayout root and two
 * text views. compositeContentLayout is the root itself, not a separate child. inflate creates the
 * tree and passes it to bind. bind looks up only the two text views by ID and throws an exception
 * naming whichever is missing first.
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

public final class ConversationItemCompositeReceiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind assigns it from the root, so this field and getRoot()
   * are interchangeable.
   */
  @NonNull
  public final LinearLayout compositeContentLayout;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final TextView titleTextView;

  private ConversationItemCompositeReceiveBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout compositeContentLayout, @NonNull TextView contentTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.compositeContentLayout = compositeContentLayout;
    this.contentTextView = contentTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationItemCompositeReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater creates no LayoutParams from the layout root's layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationItemCompositeReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for LayoutParams only; attachment, if requested, is done by addView
    // below.
    View root = inflater.inflate(R.layout.conversation_item_composite_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationItemCompositeReceiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken from the root by cast rather than by lookup, since findChildViewById only searches
      // below the root. Because id is not set here, a failure message can name only one of the two
      // text views.
      LinearLayout compositeContentLayout = (LinearLayout) rootView;

      // If this view is absent, id already holds its ID when the break runs, so the message names
      // contentTextView and the title lookup is skipped.
      id = R.id.contentTextView;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ConversationItemCompositeReceiveBinding((LinearLayout) rootView,
          compositeContentLayout, contentTextView, titleTextView);
    }
    // Reached only by a break, so id is always one of the two text view IDs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
