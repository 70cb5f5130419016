/*
 * Wraps the conversation_item_audio_receive layout and exposes its LinearLayout root and six child
 * views as final fields. The fields match the send-side audio binding plus playStatusIndicator.
 * inflate creates the tree and hands the root to bind. bind resolves each child by ID in
 * declaration order and builds the binding only when all six exist. A missing view throws
 * NullPointerException naming it, so no field of a returned binding is null.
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

public final class ConversationItemAudioReceiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout audioContentLayout;

  @NonNull
  public final ImageView audioImageView;

  /**
   * Bound separately from the audioToStrTextView that follows, so callers can reach the scroll
   * container and its text independently.
   */
  @NonNull
  public final NestedScrollView audioToStrScrollView;

  @NonNull
  public final TextView audioToStrTextView;

  @NonNull
  public final TextView durationTextView;

  /**
   * Typed as plain View, so a widget of any class carrying this ID satisfies the lookup. This is
   * the one field the send-side binding does not have.
   */
  @NonNull
  public final View playStatusIndicator;

  private ConversationItemAudioReceiveBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout audioContentLayout, @NonNull ImageView audioImageView,
      @NonNull NestedScrollView audioToStrScrollView, @NonNull TextView audioToStrTextView,
      @NonNull TextView durationTextView, @NonNull View playStatusIndicator) {
    this.rootView = rootView;
    this.audioContentLayout = audioContentLayout;
    this.audioImageView = audioImageView;
    this.audioToStrScrollView = audioToStrScrollView;
    this.audioToStrTextView = audioToStrTextView;
    this.durationTextView = durationTextView;
    this.playStatusIndicator = playStatusIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationItemAudioReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout root's layout_ attributes produce no LayoutParams until the
    // root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationItemAudioReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for LayoutParams; attaching happens in the next step when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.conversation_item_audio_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationItemAudioReceiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its ID before testing the result, so breaking out leaves id at the first
    // view not found. Example: content layout and image found, scroll view absent, so id is
    // R.id.audioToStrScrollView and the three later lookups do not run.
    missingId: {
      id = R.id.audioContentLayout;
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

      id = R.id.playStatusIndicator;
      // With a View target type, this lookup can only fail by absence, never by a class mismatch.
      View playStatusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (playStatusIndicator == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ConversationItemAudioReceiveBinding((LinearLayout) rootView, audioContentLayout,
          audioImageView, audioToStrScrollView, audioToStrTextView, durationTextView,
          playStatusIndicator);
    }
    // getResourceName turns the int ID back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
