/*
 * Wraps the channel_create_fragment layout so its two FixedTextInputEditText fields, CheckBox and
 * ImageView are reached through typed fields instead of id lookups. Both inflate overloads end in
 * bind. bind looks up each child by id in a fixed order and either builds the binding or throws,
 * naming the first absent id. getRoot then hands back the LinearLayout root for display.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.FixedTextInputEditText;

public final class ChannelCreateFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FixedTextInputEditText channelDescTextInputEditText;

  @NonNull
  public final FixedTextInputEditText channelNameTextInputEditText;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView portraitImageView;

  private ChannelCreateFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FixedTextInputEditText channelDescTextInputEditText,
      @NonNull FixedTextInputEditText channelNameTextInputEditText, @NonNull CheckBox checkbox,
      @NonNull ImageView portraitImageView) {
    this.rootView = rootView;
    this.channelDescTextInputEditText = channelDescTextInputEditText;
    this.channelNameTextInputEditText = channelNameTextInputEditText;
    this.checkbox = checkbox;
    this.portraitImageView = portraitImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelCreateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's own layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelCreateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater fit layout parameters to parent's type, and forcing
    // attachment off keeps the layout root as the returned view, which bind needs. Attaching, when
    // asked, is done by hand below.
    View root = inflater.inflate(R.layout.channel_create_fragment, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelCreateFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.channelDescTextInputEditText;
      FixedTextInputEditText channelDescTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (channelDescTextInputEditText == null) {
        break missingId;
      }

      id = R.id.channelNameTextInputEditText;
      FixedTextInputEditText channelNameTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (channelNameTextInputEditText == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.portraitImageView;
      ImageView portraitImageView = ViewBindings.findChildViewById(rootView, id);
      if (portraitImageView == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; any other root type throws ClassCastException rather
      // than the missing-view error.
      return new ChannelCreateFragmentBinding((LinearLayout) rootView, channelDescTextInputEditText,
          channelNameTextInputEditText, checkbox, portraitImageView);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
