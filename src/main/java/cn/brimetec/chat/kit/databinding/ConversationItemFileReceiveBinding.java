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
 * A view binding class for the layout file 'res/layout/conversation_item_file_receive.xml'.
 *
 * @see #inflate(LayoutInflater)
 * @see #inflate(LayoutInflater, ViewGroup, boolean)
 * @see #bind(View)
 */
public final class ConversationItemFileReceiveBinding implements ViewBinding {
  /**
   * Same object as fileMessageContentItemView: the layout's top-level RelativeLayout.
   */
  private final RelativeLayout rootView;

  public final ImageView fileIconImageView;

  public final RelativeLayout fileMessageContentItemView;

  public final TextView fileNameTextView;

  public final TextView fileSizeTextView;

  private ConversationItemFileReceiveBinding(RelativeLayout rootView, ImageView fileIconImageView,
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
  public static ConversationItemFileReceiveBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ConversationItemFileReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches here. The parent only supplies layout params for the root, so bind always
    // gets the layout root, not the parent.
    View root = inflater.inflate(R.layout.conversation_item_file_receive, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return ConversationItemFileReceiveBinding.bind(root);
  }

  /**
   * Bind a new instance of the binding class to a view.
   *
   * @param view The view to bind.
   * @return a new instance of this binding class.
   */
  @NonNull
  public static ConversationItemFileReceiveBinding bind(@NonNull View view) {
    // Holds the id being looked up, so after a break it names the first required view that was
    // missing.
    int id;
    missingId: {
      id = R.id.fileIconImageView;
      // Searches below the root and returns null when no descendant has this id.
      ImageView fileIconImageView = ViewBindings.findChildViewById(view, id);
      if (fileIconImageView == null) {
        break missingId;
      }

      // The root itself carries this id, so it is cast rather than searched for. A root that is
      // not a RelativeLayout throws ClassCastException.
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

      return new ConversationItemFileReceiveBinding((RelativeLayout) view, fileIconImageView,
          fileMessageContentItemView, fileNameTextView, fileSizeTextView);
    }
    // Resolves the numeric id to its resource name for the exception message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
