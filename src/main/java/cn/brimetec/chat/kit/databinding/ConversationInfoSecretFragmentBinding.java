/*
 * Holds the eight controls of the secret-conversation info screen, found inside an inflated
 * conversation_info_secret_fragment layout, as final fields so callers reach each view without
 * their own lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * resolves every id and is the only path to the private constructor. A caller gets either a fully
 * populated instance or a NullPointerException naming the first id that could not be found, never
 * a partly filled binding.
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
import cn.brimetec.chat.kit.widget.OptionItemView;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Instances never change after construction, and every view field is non-null because bind
 * constructs an instance only after all eight lookups have succeeded.
 */
public final class ConversationInfoSecretFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OptionItemView burnOptionItemView;

  @NonNull
  public final TextView clearMessagesOptionItemView;

  @NonNull
  public final TextView destroySecretChatButton;

  @NonNull
  public final OptionItemView fileRecordOptionItemView;

  @NonNull
  public final OptionItemView reportMessagesOptionItemView;

  @NonNull
  public final OptionItemView searchMessageOptionItemView;

  @NonNull
  public final SwitchMaterial silentSwitchButton;

  @NonNull
  public final SwitchMaterial stickTopSwitchButton;

  private ConversationInfoSecretFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull OptionItemView burnOptionItemView, @NonNull TextView clearMessagesOptionItemView,
      @NonNull TextView destroySecretChatButton, @NonNull OptionItemView fileRecordOptionItemView,
      @NonNull OptionItemView reportMessagesOptionItemView,
      @NonNull OptionItemView searchMessageOptionItemView,
      @NonNull SwitchMaterial silentSwitchButton, @NonNull SwitchMaterial stickTopSwitchButton) {
    this.rootView = rootView;
    this.burnOptionItemView = burnOptionItemView;
    this.clearMessagesOptionItemView = clearMessagesOptionItemView;
    this.destroySecretChatButton = destroySecretChatButton;
    this.fileRecordOptionItemView = fileRecordOptionItemView;
    this.reportMessagesOptionItemView = reportMessagesOptionItemView;
    this.searchMessageOptionItemView = searchMessageOptionItemView;
    this.silentSwitchButton = silentSwitchButton;
    this.stickTopSwitchButton = stickTopSwitchButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationInfoSecretFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationInfoSecretFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters for
    // the root. Attaching is done by hand below so that bind still receives the inflated root; an
    // attaching inflate would return the parent instead.
    View root = inflater.inflate(R.layout.conversation_info_secret_fragment, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly. The one-argument overload passes null with false, so it never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationInfoSecretFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Every failed lookup leaves this labelled block with break, which skips the return and lands
    // on the error path with id still holding the id that failed.
    missingId: {
      // Lookups run in this fixed order, and the order decides what is reported: if
      // silentSwitchButton and stickTopSwitchButton are both absent, the message names
      // silentSwitchButton because it is checked first.
      id = R.id.burnOptionItemView;
      // The view type is taken from the variable being assigned. An id that exists but sits on a
      // different kind of view fails here with ClassCastException instead of producing the
      // missing-view message.
      OptionItemView burnOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (burnOptionItemView == null) {
        break missingId;
      }

      id = R.id.clearMessagesOptionItemView;
      TextView clearMessagesOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (clearMessagesOptionItemView == null) {
        break missingId;
      }

      id = R.id.destroySecretChatButton;
      TextView destroySecretChatButton = ViewBindings.findChildViewById(rootView, id);
      if (destroySecretChatButton == null) {
        break missingId;
      }

      id = R.id.fileRecordOptionItemView;
      OptionItemView fileRecordOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (fileRecordOptionItemView == null) {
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

      // The root itself is cast here, so a layout whose top element is not a LinearLayout fails
      // with ClassCastException even when every child id is present.
      return new ConversationInfoSecretFragmentBinding((LinearLayout) rootView, burnOptionItemView,
          clearMessagesOptionItemView, destroySecretChatButton, fileRecordOptionItemView,
          reportMessagesOptionItemView, searchMessageOptionItemView, silentSwitchButton,
          stickTopSwitchButton);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
