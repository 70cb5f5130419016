/*
 * Wraps the conversation_item_audio_send layout and exposes its LinearLayout root and five child
 * views. The fields are the same as the receive-side audio binding, less playStatusIndicator.
 * inflate creates the view tree and passes it to bind. bind looks up each child by ID and returns
 * a binding only if all five are present, otherwise throwing an exception that names the first one
 * missing.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class ConversationItemAudioSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout audioContentLayout;

  @NonNull
  public final ImageView audioImageView;

  /**
   * Held apart from audioToStrTextView so the scroll container and the text inside it can be
   * handled separately.
   */
  @NonNull
  public final NestedScrollView audioToStrScrollView;

  @NonNull
  public final TextView audioToStrTextView;

  @NonNull
  public final TextView durationTextView;

  private ConversationItemAudioSendBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout audioContentLayout, @NonNull ImageView audioImageView,
      @NonNull NestedScrollView audioToStrScrollView, @NonNull TextView audioToStrTextView,
      @NonNull TextView durationTextView) {
    this.rootView = rootView;
    this.audioContentLayout = audioContentLayout;
    this.audioImageView = audioImageView;
    this.audioToStrScrollView = audioToStrScrollView;
    this.audioToStrTextView = audioToStrTextView;
    this.durationTextView = durationTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationItemAudioSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes yield no LayoutParams until a
    // parent is supplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationItemAudioSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent lets the inflater size LayoutParams for it, while attach stays false
    // and addView below does the attaching.
    View root = inflater.inflate(R.layout.conversation_item_audio_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationItemAudioSendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup and kept when a null result breaks out, so the exception names
    // the first missing view. For example, if durationTextView is the only absent view, all four
    // earlier lookups succeed and id ends as R.id.durationTextView.
    missingId: {
      id = R.id.audioContentLayout;
      // findChildViewById looks only below the root, never at the root itself, and returns null
      // when nothing matches.
      RelativeLayout audioContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioContentLayout == null) {
        break missingId;
      }

      id = R.id.audioImageView;
      ImageView audioImageView = ViewBindings.findChildViewById(rootView, id);
      if (audioImageView == null) {
        break missingId;
      }

      id = R.id.audioToStrScrollView;
      NestedScrollView audioToStrScrollView = ViewBindings.findChildViewById(rootView, id);
      if (audioToStrScrollView == null) {
        break missingId;
      }

      id = R.id.audioToStrTextView;
      TextView audioToStrTextView = ViewBindings.findChildViewById(rootView, id);
      if (audioToStrTextView == null) {
        break missingId;
      }

      id = R.id.durationTextView;
      TextView durationTextView = ViewBindings.findChildViewById(rootView, id);
      if (durationTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ConversationItemAudioSendBinding((LinearLayout) rootView, audioContentLayout,
          audioImageView, audioToStrScrollView, audioToStrTextView, durationTextView);
    }
    // getResourceName gives the ID's full package:type/entry name; the int value alone would be
    // unreadable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
