/*
 * Binds the activity_msg_notify_settings layout, a LinearLayout root with one OptionItemView and
 * seven SwitchMaterial toggles, to final fields named after their ids. inflate creates the view
 * tree and passes it to bind. bind looks up the eight views in declaration order and stops at the
 * first absent one with a NullPointerException carrying its resource name. The constructor is
 * private and only bind calls it, so every field of a returned binding refers to a view that was
 * found.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.OptionItemView;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ActivityMsgNotifySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The one entry that is not a switch, and the first view bind looks up.
   */
  @NonNull
  public final OptionItemView audioPlayErrorItemView;

  @NonNull
  public final SwitchMaterial switchAudioMessageAmplification;

  @NonNull
  public final SwitchMaterial switchMsgNotification;

  @NonNull
  public final SwitchMaterial switchPtt;

  @NonNull
  public final SwitchMaterial switchShowMsgDetail;

  @NonNull
  public final SwitchMaterial switchSyncDraft;

  @NonNull
  public final SwitchMaterial switchUserReceipt;

  @NonNull
  public final SwitchMaterial switchVoipNotification;

  /**
   * Argument order must match the lookups passed from bind; the seven switches share one type, so
   * swapping two of them still compiles and wires the wrong toggle to a field.
   */
  private ActivityMsgNotifySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull OptionItemView audioPlayErrorItemView,
      @NonNull SwitchMaterial switchAudioMessageAmplification,
      @NonNull SwitchMaterial switchMsgNotification, @NonNull SwitchMaterial switchPtt,
      @NonNull SwitchMaterial switchShowMsgDetail, @NonNull SwitchMaterial switchSyncDraft,
      @NonNull SwitchMaterial switchUserReceipt, @NonNull SwitchMaterial switchVoipNotification) {
    this.rootView = rootView;
    this.audioPlayErrorItemView = audioPlayErrorItemView;
    this.switchAudioMessageAmplification = switchAudioMessageAmplification;
    this.switchMsgNotification = switchMsgNotification;
    this.switchPtt = switchPtt;
    this.switchShowMsgDetail = switchShowMsgDetail;
    this.switchSyncDraft = switchSyncDraft;
    this.switchUserReceipt = switchUserReceipt;
    this.switchVoipNotification = switchVoipNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgNotifySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgNotifySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens afterwards through
    // addView, and only when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.activity_msg_notify_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgNotifySettingsBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Each lookup sets id before searching, so when a check fails id still names the view that
      // was missing.
      id = R.id.audioPlayErrorItemView;
      OptionItemView audioPlayErrorItemView = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayErrorItemView == null) {
        break missingId;
      }

      // findChildViewById is generic in its return type, so a view with this id that is not a
      // SwitchMaterial fails with ClassCastException on this assignment rather than with the
      // missing-view error.
      id = R.id.switchAudioMessageAmplification;
      SwitchMaterial switchAudioMessageAmplification = ViewBindings.findChildViewById(rootView, id);
      if (switchAudioMessageAmplification == null) {
        break missingId;
      }

      id = R.id.switchMsgNotification;
      SwitchMaterial switchMsgNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchMsgNotification == null) {
        break missingId;
      }

      id = R.id.switchPtt;
      SwitchMaterial switchPtt = ViewBindings.findChildViewById(rootView, id);
      if (switchPtt == null) {
        break missingId;
      }

      id = R.id.switchShowMsgDetail;
      SwitchMaterial switchShowMsgDetail = ViewBindings.findChildViewById(rootView, id);
      if (switchShowMsgDetail == null) {
        break missingId;
      }

      id = R.id.switchSyncDraft;
      SwitchMaterial switchSyncDraft = ViewBindings.findChildViewById(rootView, id);
      if (switchSyncDraft == null) {
        break missingId;
      }

      id = R.id.switchUserReceipt;
      SwitchMaterial switchUserReceipt = ViewBindings.findChildViewById(rootView, id);
      if (switchUserReceipt == null) {
        break missingId;
      }

      id = R.id.switchVoipNotification;
      SwitchMaterial switchVoipNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchVoipNotification == null) {
        break missingId;
      }

      // At this point all eight lookups returned a view; the root must be a LinearLayout for the
      // cast.
      return new ActivityMsgNotifySettingsBinding((LinearLayout) rootView, audioPlayErrorItemView,
          switchAudioMessageAmplification, switchMsgNotification, switchPtt, switchShowMsgDetail,
          switchSyncDraft, switchUserReceipt, switchVoipNotification);
    }
    // For example, with switchPtt missing, the first three lookups succeed, id is R.id.switchPtt,
    // and the message ends with that id's package:id/switchPtt name; the four switches after it
    // are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
