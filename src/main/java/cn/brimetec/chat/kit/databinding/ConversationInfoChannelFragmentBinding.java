/*
 * Holds typed references to the views of the conversation_info_channel_fragment layout, so callers
 * can reach them without repeated lookups. Callers get an instance from one of the inflate
 * methods, which inflate the layout and pass its root to bind, or they call bind directly on a
 * hierarchy that is already inflated. bind finds all twelve child views by resource ID and hands
 * them, with the root cast to LinearLayout, to the private constructor. Each field is final and
 * set once, so a binding always reflects the single hierarchy it was built from.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.OptionItemView;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Implementing ViewBinding lets generic code get the root through getRoot. Every public field
 * points into the hierarchy that was passed to bind, and a later bind call creates a new instance
 * instead of updating this one.
 */
public final class ConversationInfoChannelFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the narrower LinearLayout type
   * instead of View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OptionItemView channelDescOptionItemView;

  @NonNull
  public final OptionItemView channelNameOptionItemView;

  @NonNull
  public final OptionItemView channelQRCodeOptionItemView;

  @NonNull
  public final OptionItemView clearMessagesOptionItemView;

  @NonNull
  public final OptionItemView fileRecordOptionItemView;

  @NonNull
  public final OptionItemView noticeOptionItemView;

  @NonNull
  public final ImageView portraitImageView;

  @NonNull
  public final OptionItemView reportMessagesOptionItemView;

  @NonNull
  public final OptionItemView searchMessageOptionItemView;

  @NonNull
  public final SwitchMaterial silentSwitchButton;

  @NonNull
  public final SwitchMaterial stickTopSwitchButton;

  @NonNull
  public final TextView unsubscribeButton;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already been
   * checked for null by then.
   */
  private ConversationInfoChannelFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull OptionItemView channelDescOptionItemView,
      @NonNull OptionItemView channelNameOptionItemView,
      @NonNull OptionItemView channelQRCodeOptionItemView,
      @NonNull OptionItemView clearMessagesOptionItemView,
      @NonNull OptionItemView fileRecordOptionItemView,
      @NonNull OptionItemView noticeOptionItemView, @NonNull ImageView portraitImageView,
      @NonNull OptionItemView reportMessagesOptionItemView,
      @NonNull OptionItemView searchMessageOptionItemView,
      @NonNull SwitchMaterial silentSwitchButton, @NonNull SwitchMaterial stickTopSwitchButton,
      @NonNull TextView unsubscribeButton) {
    this.rootView = rootView;
    this.channelDescOptionItemView = channelDescOptionItemView;
    this.channelNameOptionItemView = channelNameOptionItemView;
    this.channelQRCodeOptionItemView = channelQRCodeOptionItemView;
    this.clearMessagesOptionItemView = clearMessagesOptionItemView;
    this.fileRecordOptionItemView = fileRecordOptionItemView;
    this.noticeOptionItemView = noticeOptionItemView;
    this.portraitImageView = portraitImageView;
    this.reportMessagesOptionItemView = reportMessagesOptionItemView;
    this.searchMessageOptionItemView = searchMessageOptionItemView;
    this.silentSwitchButton = silentSwitchButton;
    this.stickTopSwitchButton = stickTopSwitchButton;
    this.unsubscribeButton = unsubscribeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationInfoChannelFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes produce no LayoutParams. Use the
    // three-argument form when a container's params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationInfoChannelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root and not the parent. Attaching is
    // handled separately below.
    View root = inflater.inflate(R.layout.conversation_info_channel_fragment, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // The layout root must be a LinearLayout, because bind casts it to that type.
    return bind(root);
  }

  @NonNull
  public static ConversationInfoChannelFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // A break out of this labeled block skips the return and reaches the throw, with id still
    // holding the ID that failed. The order of these lookups therefore decides which ID is
    // reported when several are absent.
    missingId: {
      id = R.id.channelDescOptionItemView;
      // The result type is inferred from the variable. A view that has this ID but a different
      // class fails with ClassCastException here, not with the missing-view error.
      OptionItemView channelDescOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (channelDescOptionItemView == null) {
        break missingId;
      }

      id = R.id.channelNameOptionItemView;
      OptionItemView channelNameOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (channelNameOptionItemView == null) {
        break missingId;
      }

      id = R.id.channelQRCodeOptionItemView;
      OptionItemView channelQRCodeOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (channelQRCodeOptionItemView == null) {
        break missingId;
      }

      id = R.id.clearMessagesOptionItemView;
      OptionItemView clearMessagesOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (clearMessagesOptionItemView == null) {
        break missingId;
      }

      id = R.id.fileRecordOptionItemView;
      OptionItemView fileRecordOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (fileRecordOptionItemView == null) {
        break missingId;
      }

      id = R.id.noticeOptionItemView;
      OptionItemView noticeOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (noticeOptionItemView == null) {
        break missingId;
      }

      id = R.id.portraitImageView;
      ImageView portraitImageView = ViewBindings.findChildViewById(rootView, id);
      if (portraitImageView == null) {
        break missingId;
      }

      id = R.id.reportMessagesOptionItemView;
      OptionItemView reportMessagesOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (reportMessagesOptionItemView == null) {
        break missingId;
      }

      id = R.id.searchMessageOptionItemView;
      OptionItemView searchMessageOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (searchMessageOptionItemView == null) {
        break missingId;
      }

      id = R.id.silentSwitchButton;
      SwitchMaterial silentSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (silentSwitchButton == null) {
        break missingId;
      }

      id = R.id.stickTopSwitchButton;
      SwitchMaterial stickTopSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (stickTopSwitchButton == null) {
        break missingId;
      }

      id = R.id.unsubscribeButton;
      TextView unsubscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (unsubscribeButton == null) {
        break missingId;
      }

      // All twelve lookups succeeded at this point. If the root is not a LinearLayout, this cast
      // throws ClassCastException and no binding is built.
      return new ConversationInfoChannelFragmentBinding((LinearLayout) rootView,
          channelDescOptionItemView, channelNameOptionItemView, channelQRCodeOptionItemView,
          clearMessagesOptionItemView, fileRecordOptionItemView, noticeOptionItemView,
          portraitImageView, reportMessagesOptionItemView, searchMessageOptionItemView,
          silentSwitchButton, stickTopSwitchButton, unsubscribeButton);
    }
    // getResourceName returns the full package:type/entry form. For example, a missing
    // unsubscribeButton produces a message whose name ends in id/unsubscribeButton after the
    // package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no half-filled binding can exist: either every field is set or the
    // caller gets this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
