/*
 * Binds the channel_notice_item layout, exposing a SwitchMaterial, an inner LinearLayout and a
 * name TextView under a LinearLayout root. inflate passes the fresh root to bind, which looks up
 * the three ids in order. bind builds the binding only when all three exist; otherwise it throws
 * with the first missing id's name.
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

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ChannelNoticeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchMaterial channelNoticeSwitch;

  /**
   * Filled from the item_container id; the field name drops the underscore, so searching the
   * layout for itemContainer will not find it.
   */
  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final TextView noticeNameTextView;

  private ChannelNoticeItemBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchMaterial channelNoticeSwitch, @NonNull LinearLayout itemContainer,
      @NonNull TextView noticeNameTextView) {
    this.rootView = rootView;
    this.channelNoticeSwitch = channelNoticeSwitch;
    this.itemContainer = itemContainer;
    this.noticeNameTextView = noticeNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelNoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelNoticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept off during inflation so that the layout root, not parent, is returned and
    // bound. If attachToParent is true, the root is added afterwards, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.channel_notice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelNoticeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.channelNoticeSwitch;
      SwitchMaterial channelNoticeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (channelNoticeSwitch == null) {
        break missingId;
      }

      id = R.id.item_container;
      LinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.noticeNameTextView;
      TextView noticeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (noticeNameTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with another root type fails here with
      // ClassCastException, not with the missing-view message.
      return new ChannelNoticeItemBinding((LinearLayout) rootView, channelNoticeSwitch,
          itemContainer, noticeNameTextView);
    }
    // getResourceName gives a readable name for id, for example the item_container entry when only
    // that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
