/*
 * Binds the chat input panel, covering the text and reference editors, the audio and send buttons,
 * and the emotion and extension containers. It has one difference from a layout with its own root:
 * the conversation_input_panel views are inflated straight into a caller-supplied parent, and that
 * parent becomes the binding's root. inflate therefore demands a parent, adds the layout's views
 * to it, and then runs bind over the parent. bind resolves eighteen ids in a fixed order and
 * either returns a complete binding or throws a NullPointerException naming the first absent id.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.KeyboardHeightFrameLayout;
import cn.brimetec.chat.kit.widget.ViewPagerFixed;

import com.lqr.emoji.EmotionLayout;

/**
 * Every public view field is non-null once an instance exists, because the constructor is private
 * and bind calls it only after all eighteen lookups succeed.
 */
public final class ConversationInputPanelBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever container the panel was inflated into, not
   * an element declared by the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button audioButton;

  @NonNull
  public final ImageView audioImageView;

  @NonNull
  public final LinearLayout channelMenuContainerLinearLayout;

  @NonNull
  public final ImageButton clearRefImageButton;

  @NonNull
  public final ViewPagerFixed conversationExtViewPager;

  @NonNull
  public final TextView disableInputTipTextView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final KeyboardHeightFrameLayout emotionContainerFrameLayout;

  @NonNull
  public final ImageView emotionImageView;

  @NonNull
  public final EmotionLayout emotionLayout;

  @NonNull
  public final KeyboardHeightFrameLayout extContainerContainerLayout;

  @NonNull
  public final ImageView extImageView;

  @NonNull
  public final LinearLayout inputContainerLinearLayout;

  @NonNull
  public final ImageView menuImageView;

  @NonNull
  public final ImageView pttImageView;

  @NonNull
  public final EditText refEditText;

  @NonNull
  public final RelativeLayout refRelativeLayout;

  @NonNull
  public final Button sendButton;

  private ConversationInputPanelBinding(@NonNull View rootView, @NonNull Button audioButton,
      @NonNull ImageView audioImageView, @NonNull LinearLayout channelMenuContainerLinearLayout,
      @NonNull ImageButton clearRefImageButton, @NonNull ViewPagerFixed conversationExtViewPager,
      @NonNull TextView disableInputTipTextView, @NonNull EditText editText,
      @NonNull KeyboardHeightFrameLayout emotionContainerFrameLayout,
      @NonNull ImageView emotionImageView, @NonNull EmotionLayout emotionLayout,
      @NonNull KeyboardHeightFrameLayout extContainerContainerLayout, @NonNull ImageView extImageView,
      @NonNull LinearLayout inputContainerLinearLayout, @NonNull ImageView menuImageView,
      @NonNull ImageView pttImageView, @NonNull EditText refEditText,
      @NonNull RelativeLayout refRelativeLayout, @NonNull Button sendButton) {
    this.rootView = rootView;
    this.audioButton = audioButton;
    this.audioImageView = audioImageView;
    this.channelMenuContainerLinearLayout = channelMenuContainerLinearLayout;
    this.clearRefImageButton = clearRefImageButton;
    this.conversationExtViewPager = conversationExtViewPager;
    this.disableInputTipTextView = disableInputTipTextView;
    this.editText = editText;
    this.emotionContainerFrameLayout = emotionContainerFrameLayout;
    this.emotionImageView = emotionImageView;
    this.emotionLayout = emotionLayout;
    this.extContainerContainerLayout = extContainerContainerLayout;
    this.extImageView = extImageView;
    this.inputContainerLinearLayout = inputContainerLinearLayout;
    this.menuImageView = menuImageView;
    this.pttImageView = pttImageView;
    this.refEditText = refEditText;
    this.refRelativeLayout = refRelativeLayout;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent and no attach flag, because the panel's views can only
   * live inside an existing container.
   */
  @NonNull
  public static ConversationInputPanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this explicit check fails fast with
    // the message "parent" before the inflater is reached.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, and the return value is
    // ignored because the views are located again through parent below.
    inflater.inflate(R.layout.conversation_input_panel, parent);
    // bind receives the parent, not the inflated view, so getRoot later returns the caller's
    // container. If the parent already holds another view with one of these ids, a lookup may
    // return that view instead of the one just inflated.
    return bind(parent);
  }

  @NonNull
  public static ConversationInputPanelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still set, and control skips the
    // constructor call and falls through to the error path.
    missingId: {
      // The order is fixed and decides the report: with both audioButton and sendButton absent,
      // the exception names audioButton because it is looked up first.
      id = R.id.audioButton;
      Button audioButton = ViewBindings.findChildViewById(rootView, id);
      if (audioButton == null) {
        break missingId;
      }

      id = R.id.audioImageView;
      ImageView audioImageView = ViewBindings.findChildViewById(rootView, id);
      if (audioImageView == null) {
        break missingId;
      }

      id = R.id.channelMenuContainerLinearLayout;
      LinearLayout channelMenuContainerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (channelMenuContainerLinearLayout == null) {
        break missingId;
      }

      id = R.id.clearRefImageButton;
      ImageButton clearRefImageButton = ViewBindings.findChildViewById(rootView, id);
      if (clearRefImageButton == null) {
        break missingId;
      }

      id = R.id.conversationExtViewPager;
      ViewPagerFixed conversationExtViewPager = ViewBindings.findChildViewById(rootView, id);
      if (conversationExtViewPager == null) {
        break missingId;
      }

      id = R.id.disableInputTipTextView;
      TextView disableInputTipTextView = ViewBindings.findChildViewById(rootView, id);
      if (disableInputTipTextView == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.emotionContainerFrameLayout;
      // emotionContainerFrameLayout and extContainerContainerLayout share the type
      // KeyboardHeightFrameLayout but have separate ids, so each needs its own lookup and its own
      // check.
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
      // EmotionLayout comes from the com.lqr.emoji library. The type is enforced at this
      // assignment, so an id on another kind of view throws ClassCastException instead of the
      // missing-view message.
      EmotionLayout emotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (emotionLayout == null) {
        break missingId;
      }

      id = R.id.extContainerContainerLayout;
      KeyboardHeightFrameLayout extContainerContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (extContainerContainerLayout == null) {
        break missingId;
      }

      id = R.id.extImageView;
      ImageView extImageView = ViewBindings.findChildViewById(rootView, id);
      if (extImageView == null) {
        break missingId;
      }

      id = R.id.inputContainerLinearLayout;
      LinearLayout inputContainerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputContainerLinearLayout == null) {
        break missingId;
      }

      id = R.id.menuImageView;
      ImageView menuImageView = ViewBindings.findChildViewById(rootView, id);
      if (menuImageView == null) {
        break missingId;
      }

      id = R.id.pttImageView;
      ImageView pttImageView = ViewBindings.findChildViewById(rootView, id);
      if (pttImageView == null) {
        break missingId;
      }

      id = R.id.refEditText;
      // refEditText is looked up separately from editText. Both are EditText fields, so mixing up
      // their ids would compile and bind without error.
      EditText refEditText = ViewBindings.findChildViewById(rootView, id);
      if (refEditText == null) {
        break missingId;
      }

      id = R.id.refRelativeLayout;
      RelativeLayout refRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (refRelativeLayout == null) {
        break missingId;
      }

      id = R.id.sendButton;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // The root is passed without a cast, so any View is accepted here. Only the eighteen
      // children need to be found.
      return new ConversationInputPanelBinding(rootView, audioButton, audioImageView,
          channelMenuContainerLinearLayout, clearRefImageButton, conversationExtViewPager,
          disableInputTipTextView, editText, emotionContainerFrameLayout, emotionImageView,
          emotionLayout, extContainerContainerLayout, extImageView, inputContainerLinearLayout,
          menuImageView, pttImageView, refEditText, refRelativeLayout, sendButton);
    }
    // getResourceName yields the full package:id/name string of the failed id for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
