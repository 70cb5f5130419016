/*
 * Holds typed references to the views of the conversation_info_group_fragment layout, so callers
 * can use them without repeated lookups. The inflate methods inflate the layout and pass its root
 * to bind, and callers that already hold an inflated hierarchy can call bind directly. bind looks
 * up all twenty-six child views in a fixed order, stops at the first one that is absent and throws
 * with that view's resource name. When every lookup succeeds, the root is cast to LinearLayout and
 * all views go to the private constructor. Each field is final, so one instance stays tied to one
 * inflated hierarchy.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.OptionItemView;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The public fields are
 * the only other way in, and each refers to a descendant of that same root.
 */
public final class ConversationInfoGroupFragmentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so only TextView members are available through this field, whatever its
   * name suggests.
   */
  @NonNull
  public final TextView clearMessagesOptionItemView;

  @NonNull
  public final NestedScrollView contentNestedScrollView;

  @NonNull
  public final OptionItemView fileRecordOptionItemView;

  /**
   * Bound from the resource ID groupLinearLayout_0. The underscore and digit become a camel-case
   * field name, and groupLinearLayout1 follows the same pattern.
   */
  @NonNull
  public final LinearLayout groupLinearLayout0;

  @NonNull
  public final LinearLayout groupLinearLayout1;

  @NonNull
  public final OptionItemView groupManageOptionItemView;

  @NonNull
  public final OptionItemView groupNameOptionItemView;

  @NonNull
  public final LinearLayout groupNoticeLinearLayout;

  @NonNull
  public final TextView groupNoticeTextView;

  @NonNull
  public final LinearLayout groupOptionLayout;

  @NonNull
  public final OptionItemView groupPortraitOptionItemView;

  @NonNull
  public final OptionItemView groupQRCodeOptionItemView;

  @NonNull
  public final OptionItemView groupRemarkOptionItemView;

  /**
   * Bound from the resource ID iv_arr. The field name is the camel-case form of that ID.
   */
  @NonNull
  public final ImageView ivArr;

  @NonNull
  public final LinearLayout markGroupLinearLayout;

  @NonNull
  public final SwitchMaterial markGroupSwitchButton;

  /**
   * This binding only supplies the RecyclerView. Nothing here sets a layout manager or adapter,
   * and RecyclerView shows no items until a caller sets both.
   */
  @NonNull
  public final RecyclerView memberRecyclerView;

  @NonNull
  public final OptionItemView myGroupNickNameOptionItemView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView quitButton;

  @NonNull
  public final OptionItemView reportMessagesOptionItemView;

  @NonNull
  public final OptionItemView searchMessageOptionItemView;

  /**
   * Typed as Button, unlike quitButton, which is a plain TextView, so each field exposes only the
   * members of its own declared class.
   */
  @NonNull
  public final Button showAllMemberButton;

  @NonNull
  public final SwitchMaterial showGroupMemberAliasSwitchButton;

  @NonNull
  public final SwitchMaterial silentSwitchButton;

  @NonNull
  public final SwitchMaterial stickTopSwitchButton;

  /**
   * Private, so only bind constructs instances, and only after every argument has been found. The
   * parameter order must match the argument order in bind's return statement, because several
   * neighbouring parameters share a type and a swap would still compile.
   */
  private ConversationInfoGroupFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clearMessagesOptionItemView,
      @NonNull NestedScrollView contentNestedScrollView,
      @NonNull OptionItemView fileRecordOptionItemView, @NonNull LinearLayout groupLinearLayout0,
      @NonNull LinearLayout groupLinearLayout1,
      @NonNull OptionItemView groupManageOptionItemView,
      @NonNull OptionItemView groupNameOptionItemView,
      @NonNull LinearLayout groupNoticeLinearLayout, @NonNull TextView groupNoticeTextView,
      @NonNull LinearLayout groupOptionLayout,
      @NonNull OptionItemView groupPortraitOptionItemView,
      @NonNull OptionItemView groupQRCodeOptionItemView,
      @NonNull OptionItemView groupRemarkOptionItemView, @NonNull ImageView ivArr,
      @NonNull LinearLayout markGroupLinearLayout,
      @NonNull SwitchMaterial markGroupSwitchButton, @NonNull RecyclerView memberRecyclerView,
      @NonNull OptionItemView myGroupNickNameOptionItemView, @NonNull ProgressBar progressBar,
      @NonNull TextView quitButton, @NonNull OptionItemView reportMessagesOptionItemView,
      @NonNull OptionItemView searchMessageOptionItemView, @NonNull Button showAllMemberButton,
      @NonNull SwitchMaterial showGroupMemberAliasSwitchButton,
      @NonNull SwitchMaterial silentSwitchButton, @NonNull SwitchMaterial stickTopSwitchButton) {
    this.rootView = rootView;
    this.clearMessagesOptionItemView = clearMessagesOptionItemView;
    this.contentNestedScrollView = contentNestedScrollView;
    this.fileRecordOptionItemView = fileRecordOptionItemView;
    this.groupLinearLayout0 = groupLinearLayout0;
    this.groupLinearLayout1 = groupLinearLayout1;
    this.groupManageOptionItemView = groupManageOptionItemView;
    this.groupNameOptionItemView = groupNameOptionItemView;
    this.groupNoticeLinearLayout = groupNoticeLinearLayout;
    this.groupNoticeTextView = groupNoticeTextView;
    this.groupOptionLayout = groupOptionLayout;
    this.groupPortraitOptionItemView = groupPortraitOptionItemView;
    this.groupQRCodeOptionItemView = groupQRCodeOptionItemView;
    this.groupRemarkOptionItemView = groupRemarkOptionItemView;
    this.ivArr = ivArr;
    this.markGroupLinearLayout = markGroupLinearLayout;
    this.markGroupSwitchButton = markGroupSwitchButton;
    this.memberRecyclerView = memberRecyclerView;
    this.myGroupNickNameOptionItemView = myGroupNickNameOptionItemView;
    this.progressBar = progressBar;
    this.quitButton = quitButton;
    this.reportMessagesOptionItemView = reportMessagesOptionItemView;
    this.searchMessageOptionItemView = searchMessageOptionItemView;
    this.showAllMemberButton = showAllMemberButton;
    this.showGroupMemberAliasSwitchButton = showGroupMemberAliasSwitchButton;
    this.silentSwitchButton = silentSwitchButton;
    this.stickTopSwitchButton = stickTopSwitchButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationInfoGroupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no LayoutParams from a container. Callers that
    // need them should use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationInfoGroupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the call returns the inflated root and not the parent. This keeps
    // the value handed to bind the layout's own root, and attachment happens in the next step.
    View root = inflater.inflate(R.layout.conversation_info_group_fragment, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    // Attaching before bind also means the views are in the parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind casts this root to LinearLayout, so the layout's top-level element must be one.
    return bind(root);
  }

  @NonNull
  public static ConversationInfoGroupFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block with id left at the ID it was looking for. The
    // statement after the block therefore always knows which view was missing.
    missingId: {
      id = R.id.clearMessagesOptionItemView;
      // findChildViewById searches below rootView, and the returned type comes from this
      // variable's declared type. A view found with this ID but of another class throws
      // ClassCastException, not the missing-view exception.
      TextView clearMessagesOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (clearMessagesOptionItemView == null) {
        break missingId;
      }

      id = R.id.contentNestedScrollView;
      NestedScrollView contentNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentNestedScrollView == null) {
        break missingId;
      }

      id = R.id.fileRecordOptionItemView;
      OptionItemView fileRecordOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (fileRecordOptionItemView == null) {
        break missingId;
      }

      // The resource ID keeps its underscore while the local variable and field drop it. A renamed
      // ID changes this line but not the public field name.
      id = R.id.groupLinearLayout_0;
      LinearLayout groupLinearLayout0 = ViewBindings.findChildViewById(rootView, id);
      if (groupLinearLayout0 == null) {
        break missingId;
      }

      id = R.id.groupLinearLayout_1;
      LinearLayout groupLinearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (groupLinearLayout1 == null) {
        break missingId;
      }

      id = R.id.groupManageOptionItemView;
      OptionItemView groupManageOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (groupManageOptionItemView == null) {
        break missingId;
      }

      id = R.id.groupNameOptionItemView;
      OptionItemView groupNameOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (groupNameOptionItemView == null) {
        break missingId;
      }

      id = R.id.groupNoticeLinearLayout;
      LinearLayout groupNoticeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupNoticeLinearLayout == null) {
        break missingId;
      }

      id = R.id.groupNoticeTextView;
      TextView groupNoticeTextView = ViewBindings.findChildViewById(rootView, id);
      if (groupNoticeTextView == null) {
        break missingId;
      }

      id = R.id.groupOptionLayout;
      LinearLayout groupOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupOptionLayout == null) {
        break missingId;
      }

      id = R.id.groupPortraitOptionItemView;
      OptionItemView groupPortraitOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (groupPortraitOptionItemView == null) {
        break missingId;
      }

      id = R.id.groupQRCodeOptionItemView;
      OptionItemView groupQRCodeOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (groupQRCodeOptionItemView == null) {
        break missingId;
      }

      id = R.id.groupRemarkOptionItemView;
      OptionItemView groupRemarkOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (groupRemarkOptionItemView == null) {
        break missingId;
      }

      // Looked up by iv_arr. If that ID is removed from the layout, the reported name ends in
      // id/iv_arr, not ivArr.
      id = R.id.iv_arr;
      ImageView ivArr = ViewBindings.findChildViewById(rootView, id);
      if (ivArr == null) {
        break missingId;
      }

      id = R.id.markGroupLinearLayout;
      LinearLayout markGroupLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (markGroupLinearLayout == null) {
        break missingId;
      }

      id = R.id.markGroupSwitchButton;
      SwitchMaterial markGroupSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (markGroupSwitchButton == null) {
        break missingId;
      }

      id = R.id.memberRecyclerView;
      RecyclerView memberRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (memberRecyclerView == null) {
        break missingId;
      }

      id = R.id.myGroupNickNameOptionItemView;
      OptionItemView myGroupNickNameOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (myGroupNickNameOptionItemView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.quitButton;
      TextView quitButton = ViewBindings.findChildViewById(rootView, id);
      if (quitButton == null) {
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

      id = R.id.showAllMemberButton;
      Button showAllMemberButton = ViewBindings.findChildViewById(rootView, id);
      if (showAllMemberButton == null) {
        break missingId;
      }

      id = R.id.showGroupMemberAliasSwitchButton;
      SwitchMaterial showGroupMemberAliasSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (showGroupMemberAliasSwitchButton == null) {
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

      // Reached only when all twenty-six lookups returned a view. The LinearLayout cast is the
      // last check, and it throws ClassCastException if the root has any other type.
      return new ConversationInfoGroupFragmentBinding((LinearLayout) rootView,
          clearMessagesOptionItemView, contentNestedScrollView, fileRecordOptionItemView,
          groupLinearLayout0, groupLinearLayout1, groupManageOptionItemView,
          groupNameOptionItemView, groupNoticeLinearLayout, groupNoticeTextView,
          groupOptionLayout, groupPortraitOptionItemView, groupQRCodeOptionItemView,
          groupRemarkOptionItemView, ivArr, markGroupLinearLayout, markGroupSwitchButton,
          memberRecyclerView, myGroupNickNameOptionItemView, progressBar, quitButton,
          reportMessagesOptionItemView, searchMessageOptionItemView, showAllMemberButton,
          showGroupMemberAliasSwitchButton, silentSwitchButton, stickTopSwitchButton);
    }
    // Turns the numeric ID back into its full package:type/entry name for the message. For
    // example, if memberRecyclerView is the first absent view, the text ends with
    // id/memberRecyclerView after its package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // Using NullPointerException keeps every field guaranteed non-null once construction succeeds.
    // A caller that catches it gets no binding and must not assume any of the views exist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
