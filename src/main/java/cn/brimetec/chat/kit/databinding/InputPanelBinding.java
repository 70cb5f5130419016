/*
 * Binds the input_panel layout directly into a caller-supplied container rather than creating a
 * separate root. inflate adds the layout's views to parent and then binds parent, so getRoot
 * returns that container. There is no single-argument inflate and no attach flag, and parent is
 * required. bind looks up the edit text, emotion container, emotion toggle image, emotion layout,
 * input container and send button in that order. The first missing one causes a
 * NullPointerException naming its id.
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

public final class InputPanelBinding implements ViewBinding {
  /**
   * Stored as a plain View because it is whatever container received the panel, not a root defined
   * by the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText editText;

  /**
   * Typed as the kit's own frame layout class, so the view with this id must be that class.
   */
  @NonNull
  public final KeyboardHeightFrameLayout emotionContainerFrameLayout;

  @NonNull
  public final ImageView emotionImageView;

  /**
   * Comes from the emoji library, so the layout must declare that exact widget under this id.
   */
  @NonNull
  public final EmotionLayout emotionLayout;

  @NonNull
  public final LinearLayout inputContainerLinearLayout;

  @NonNull
  public final Button sendButton;

  private InputPanelBinding(@NonNull View rootView, @NonNull EditText editText,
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
  public static InputPanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A container is mandatory because the views are attached to it rather than returned on their
    // own.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent the two-argument inflate attaches the layout's views to it; the
    // return value is not needed because binding uses parent.
    inflater.inflate(R.layout.input_panel, parent);
    // Binding parent works because the panel's views now sit beneath it; any other views already
    // in parent with the same ids could be matched by the lookups.
    return bind(parent);
  }

  @NonNull
  public static InputPanelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id tracks the current lookup across all six steps so the exception names the first view
      // not found.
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

      // No cast is applied, so bind accepts any root view type as long as all six children are
      // found.
      return new InputPanelBinding(rootView, editText, emotionContainerFrameLayout, emotionImageView,
          emotionLayout, inputContainerLinearLayout, sendButton);
    }
    // Reached only after a break, when id holds the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
