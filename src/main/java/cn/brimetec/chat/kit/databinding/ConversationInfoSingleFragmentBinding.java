/*
 * Gathers the seven controls of the one-to-one conversation info screen from an inflated
 * conversation_info_single_fragment layout, including the member list RecyclerView, and exposes
 * them as final fields. Inflation always goes through bind. bind checks the ids one by one and
 * either returns a complete binding or throws a NullPointerException that names the first id it
 * could not find.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.OptionItemView;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ConversationInfoSingleFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OptionItemView clearMessagesOptionItemView;

  @NonNull
  public final OptionItemView fileRecordOptionItemView;

  @NonNull
  public final RecyclerView memberRecyclerView;

  @NonNull
  public final OptionItemView reportMessagesOptionItemView;

  @NonNull
  public final OptionItemView searchMessageOptionItemView;

  @NonNull
  public final SwitchMaterial silentSwitchButton;

  @NonNull
  public final SwitchMaterial stickTopSwitchButton;

  private ConversationInfoSingleFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull OptionItemView clearMessagesOptionItemView,
      @NonNull OptionItemView fileRecordOptionItemView, @NonNull RecyclerView memberRecyclerView,
      @NonNull OptionItemView reportMessagesOptionItemView,
      @NonNull OptionItemView searchMessageOptionItemView,
      @NonNull SwitchMaterial silentSwitchButton, @NonNull SwitchMaterial stickTopSwitchButton) {
    this.rootView = rootView;
    this.clearMessagesOptionItemView = clearMessagesOptionItemView;
    this.fileRecordOptionItemView = fileRecordOptionItemView;
    this.memberRecyclerView = memberRecyclerView;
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
  public static ConversationInfoSingleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationInfoSingleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so the returned view is the
    // layout's own root and not the parent. The parent still contributes layout parameters when it
    // is non-null.
    View root = inflater.inflate(R.layout.conversation_info_single_fragment, parent, false);
    // The caller must supply a non-null parent whenever attachToParent is true, because this
    // addView call has no null guard.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationInfoSingleFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Each break below exits this block with id set to the lookup that failed, so the code after
    // the block can name it.
    missingId: {
      // The order is fixed: if clearMessagesOptionItemView and memberRecyclerView are both absent,
      // only clearMessagesOptionItemView appears in the exception because it is checked first.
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

      id = R.id.memberRecyclerView;
      // The expected type comes from the assignment. If the id is on a view that is not a
      // RecyclerView, a ClassCastException is raised at this line and never becomes the
      // missing-view error.
      RecyclerView memberRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (memberRecyclerView == null) {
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

      // Reached only when all seven lookups returned non-null. The cast requires the layout's top
      // element to be a LinearLayout and throws ClassCastException otherwise.
      return new ConversationInfoSingleFragmentBinding((LinearLayout) rootView,
          clearMessagesOptionItemView, fileRecordOptionItemView, memberRecyclerView,
          reportMessagesOptionItemView, searchMessageOptionItemView, silentSwitchButton,
          stickTopSwitchButton);
    }
    // Converts the failed numeric id into its full resource name, so the message reads as a
    // package:id/name string rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
