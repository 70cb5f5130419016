/*
 * Binds feed_comment_panel, whose views are inflated straight into a caller-supplied parent rather
 * than under a root of their own. inflate therefore requires a non-null parent and binds that
 * parent, so getRoot returns it and is typed as plain View. bind looks up six views below the root
 * in field order: the text field, the emotion container, the emotion button, the emotion layout,
 * the input container and the send button. It throws a NullPointerException naming the first one
 * that is missing.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.KeyboardHeightFrameLayout;

import com.lqr.emoji.EmotionLayout;

public final class FeedCommentPanelBinding implements ViewBinding {
  /**
   * Holds the view passed to bind. When the binding comes from inflate, this is the parent the
   * panel was inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final KeyboardHeightFrameLayout emotionContainerFrameLayout;

  @NonNull
  public final ImageView emotionImageView;

  @NonNull
  public final EmotionLayout emotionLayout;

  @NonNull
  public final LinearLayout inputContainerLinearLayout;

  @NonNull
  public final Button sendButton;

  private FeedCommentPanelBinding(@NonNull View rootView, @NonNull EditText editText,
      @NonNull KeyboardHeightFrameLayout emotionContainerFrameLayout,
      @NonNull ImageView emotionImageView, @NonNull EmotionLayout emotionLayout,
      @NonNull LinearLayout inputContainerLinearLayout, @NonNull Button sendButton) {
    this.rootView = rootView;
    this.editText = editText;
    this.emotionContainerFrameLayout = emotionContainerFrameLayout;
    this.emotionImageView = emotionImageView;
    this.emotionLayout = emotionLayout;
    this.inputContainerLinearLayout = inputContainerLinearLayout;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedCommentPanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory here because the layout is inflated into it and it becomes the
    // binding's root. A null parent fails at once with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Binding parent then finds
    // them among its descendants.
    inflater.inflate(R.layout.feed_comment_panel, parent);
    return bind(parent);
  }

  @NonNull
  public static FeedCommentPanelBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      // There are six lookups in field order. For example, a panel lacking only sendButton passes
      // five checks and then throws naming sendButton.
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.emotionContainerFrameLayout;
      KeyboardHeightFrameLayout emotionContainerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (emotionContainerFrameLayout == null) {
        break missingId;
      }

      id = R.id.emotionImageView;
      ImageView emotionImageView = ViewBindings.findChildViewById(rootView, id);
      if (emotionImageView == null) {
        break missingId;
      }

      id = R.id.emotionLayout;
      EmotionLayout emotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (emotionLayout == null) {
        break missingId;
      }

      id = R.id.inputContainerLinearLayout;
      LinearLayout inputContainerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputContainerLinearLayout == null) {
        break missingId;
      }

      id = R.id.sendButton;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      return new FeedCommentPanelBinding(rootView, editText, emotionContainerFrameLayout,
          emotionImageView, emotionLayout, inputContainerLinearLayout, sendButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
