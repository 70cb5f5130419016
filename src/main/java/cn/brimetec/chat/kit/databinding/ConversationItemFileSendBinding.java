package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

/**
 * A view binding class for the layout file 'res/layout/conversation_item_file_send.xml'.
 *
 * @see #inflate(LayoutInflater)
 * @see #inflate(LayoutInflater, ViewGroup, boolean)
 * @see #bind(View)
 */
public final class ConversationItemFileSendBinding implements ViewBinding {
  /**
   * Aliases fileMessageContentItemView; both hold the top-level RelativeLayout.
   */
  private final RelativeLayout rootView;

  public final ImageView fileIconImageView;

  public final RelativeLayout fileMessageContentItemView;

  public final TextView fileNameTextView;

  public final TextView fileSizeTextView;

  private ConversationItemFileSendBinding(RelativeLayout rootView, ImageView fileIconImageView,
      RelativeLayout fileMessageContentItemView, TextView fileNameTextView, TextView fileSizeTextView) {
    this.rootView = rootView;
    this.fileIconImageView = fileIconImageView;
    this.fileMessageContentItemView = fileMessageContentItemView;
    this.fileNameTextView = fileNameTextView;
    this.fileSizeTextView = fileSizeTextView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of this layout file from a {@link LayoutInflater}.
   *
   * @param inflater The layout inflater used to inflate the new layout.
   * @return A new instance of the binding class.
   */
  @NonNull
  public static ConversationItemFileSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of this layout file from a {@link LayoutInflater}.
   *
   * @param inflater The layout inflater used to inflate the new layout.
   * @param parent Optional parent ViewGroup under which to attach the newly inflated layout.
   *     This method does not automatically add the new layout to the parent.
   * @param attachToParent Whether the newly inflated layout should be attached to the parent
   *     ViewGroup.
   * @return A new instance of the binding class.
   */
  @NonNull
  public static ConversationItemFileSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent only lends layout params, and attaching happens
    // below, so bind receives the layout root itself.
    View root = inflater.inflate(R.layout.conversation_item_file_send, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return ConversationItemFileSendBinding.bind(root);
  }

  /**
   * Bind a new instance of the binding class to a view.
   *
   * @param view The view to bind.
   * @return a new instance of this binding class.
   */
  @NonNull
  public static ConversationItemFileSendBinding bind(@NonNull View view) {
    // Tracks the id currently being looked up. After break missingId it identifies the first view
    // that was not found.
    int id;
    missingId: {
      id = R.id.fileIconImageView;
      // Returns null when no descendant of the root has this id, which triggers the break.
      ImageView fileIconImageView = ViewBindings.findChildViewById(view, id);
      if (fileIconImageView == null) {
        break missingId;
      }

      // This id belongs to the root, so the root is cast instead of searched. It must be a
      // RelativeLayout or a ClassCastException follows.
      RelativeLayout fileMessageContentItemView = (RelativeLayout) view;

      id = R.id.fileNameTextView;
      TextView fileNameTextView = ViewBindings.findChildViewById(view, id);
      if (fileNameTextView == null) {
        break missingId;
      }

      id = R.id.fileSizeTextView;
      TextView fileSizeTextView = ViewBindings.findChildViewById(view, id);
      if (fileSizeTextView == null) {
        break missingId;
      }

      return new ConversationItemFileSendBinding((RelativeLayout) view, fileIconImageView,
          fileMessageContentItemView, fileNameTextView, fileSizeTextView);
    }
    // Converts the id into its resource name for the thrown message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
