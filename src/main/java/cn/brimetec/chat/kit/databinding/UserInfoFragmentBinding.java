/*
 * Wraps the user info fragment layout so callers reach its views through typed fields instead of
 * repeated lookups. Both inflate overloads load R.layout.user_info_fragment and pass the new tree
 * to bind, and bind can also be called directly on a view that already holds this layout. bind
 * resolves 25 child views by id and only then calls the private constructor, so a binding either
 * holds every view or is never created. The root must be a LinearLayout, and each field is
 * assigned once and never changes, so each inflated tree needs its own binding.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.OptionItemView;

public final class UserInfoFragmentBinding implements ViewBinding {
  /**
   * Top of the layout, kept private so outside code reaches it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountTextView;

  @NonNull
  public final OptionItemView aliasOptionItemView;

  @NonNull
  public final TextView blackListTextView;

  @NonNull
  public final LinearLayout bottomLinearLayout;

  /**
   * Declared as a LinearLayout, so bind needs the view with this id to be a LinearLayout or a
   * subclass, and casting it to Button elsewhere would fail.
   */
  @NonNull
  public final LinearLayout chatButton;

  @NonNull
  public final TextView complaintTextView;

  @NonNull
  public final TextView displayNameTextView;

  @NonNull
  public final TextView favContactTextView;

  @NonNull
  public final ImageView genderImageView;

  @NonNull
  public final TextView groupAliasTextView;

  @NonNull
  public final Button inviteButton;

  @NonNull
  public final LinearLayout messageLinearLayout;

  @NonNull
  public final LinearLayout messageListLayout;

  @NonNull
  public final OptionItemView messagesOptionItemView;

  /**
   * A RelativeLayout despite the name, so only View and ViewGroup methods apply to it, not Button
   * ones.
   */
  @NonNull
  public final RelativeLayout momentButton;

  @NonNull
  public final OptionItemView orgOptionItemView;

  @NonNull
  public final ImageView portraitImageView;

  @NonNull
  public final OptionItemView qrCodeOptionItemView;

  @NonNull
  public final TextView replyTextView;

  @NonNull
  public final TextView sendTextView;

  @NonNull
  public final RelativeLayout sourceRelativeLayout;

  @NonNull
  public final TextView sourceTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView videoTextView;

  /**
   * A FrameLayout, so like chatButton and momentButton it is a container rather than a Button
   * instance.
   */
  @NonNull
  public final FrameLayout voipChatButton;

  /**
   * Private so instances come only from bind, after each argument has been found non-null.
   */
  private UserInfoFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountTextView, @NonNull OptionItemView aliasOptionItemView,
      @NonNull TextView blackListTextView, @NonNull LinearLayout bottomLinearLayout,
      @NonNull LinearLayout chatButton, @NonNull TextView complaintTextView,
      @NonNull TextView displayNameTextView, @NonNull TextView favContactTextView,
      @NonNull ImageView genderImageView, @NonNull TextView groupAliasTextView,
      @NonNull Button inviteButton, @NonNull LinearLayout messageLinearLayout,
      @NonNull LinearLayout messageListLayout, @NonNull OptionItemView messagesOptionItemView,
      @NonNull RelativeLayout momentButton, @NonNull OptionItemView orgOptionItemView,
      @NonNull ImageView portraitImageView, @NonNull OptionItemView qrCodeOptionItemView,
      @NonNull TextView replyTextView, @NonNull TextView sendTextView,
      @NonNull RelativeLayout sourceRelativeLayout, @NonNull TextView sourceTextView,
      @NonNull TextView titleTextView, @NonNull TextView videoTextView,
      @NonNull FrameLayout voipChatButton) {
    this.rootView = rootView;
    this.accountTextView = accountTextView;
    this.aliasOptionItemView = aliasOptionItemView;
    this.blackListTextView = blackListTextView;
    this.bottomLinearLayout = bottomLinearLayout;
    this.chatButton = chatButton;
    this.complaintTextView = complaintTextView;
    this.displayNameTextView = displayNameTextView;
    this.favContactTextView = favContactTextView;
    this.genderImageView = genderImageView;
    this.groupAliasTextView = groupAliasTextView;
    this.inviteButton = inviteButton;
    this.messageLinearLayout = messageLinearLayout;
    this.messageListLayout = messageListLayout;
    this.messagesOptionItemView = messagesOptionItemView;
    this.momentButton = momentButton;
    this.orgOptionItemView = orgOptionItemView;
    this.portraitImageView = portraitImageView;
    this.qrCodeOptionItemView = qrCodeOptionItemView;
    this.replyTextView = replyTextView;
    this.sendTextView = sendTextView;
    this.sourceRelativeLayout = sourceRelativeLayout;
    this.sourceTextView = sourceTextView;
    this.titleTextView = titleTextView;
    this.videoTextView = videoTextView;
    this.voipChatButton = voipChatButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view handed to bind, already narrowed to LinearLayout by bind's cast.
    return rootView;
  }

  @NonNull
  public static UserInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so LayoutInflater returns the layout root rather than the parent, and a
    // non-null parent here only supplies layout params. The root is added by hand next, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.user_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in field order, which is alphabetical by field
   * name, so the exception reports the first missing id in that order. For example, if
   * accountTextView is found but aliasOptionItemView is not, id holds R.id.aliasOptionItemView
   * when the block is left, and the message ends with a name of the form
   * package:id/aliasOptionItemView.
   */
  @NonNull
  public static UserInfoFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // The block can be left only by return or by break, so the code after it runs solely when a
    // lookup has failed.
    missingId: {
      id = R.id.accountTextView;
      // findChildViewById searches rootView's children and never matches rootView itself; when an
      // id repeats, it returns the first match in child order. Its generic result is cast on
      // assignment, so a view with this id but another class throws ClassCastException here
      // instead of being reported missing.
      TextView accountTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountTextView == null) {
        break missingId;
      }

      id = R.id.aliasOptionItemView;
      OptionItemView aliasOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (aliasOptionItemView == null) {
        break missingId;
      }

      id = R.id.blackListTextView;
      TextView blackListTextView = ViewBindings.findChildViewById(rootView, id);
      if (blackListTextView == null) {
        break missingId;
      }

      id = R.id.bottomLinearLayout;
      LinearLayout bottomLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLinearLayout == null) {
        break missingId;
      }

      id = R.id.chatButton;
      LinearLayout chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.complaintTextView;
      TextView complaintTextView = ViewBindings.findChildViewById(rootView, id);
      if (complaintTextView == null) {
        break missingId;
      }

      id = R.id.displayNameTextView;
      TextView displayNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (displayNameTextView == null) {
        break missingId;
      }

      id = R.id.favContactTextView;
      TextView favContactTextView = ViewBindings.findChildViewById(rootView, id);
      if (favContactTextView == null) {
        break missingId;
      }

      id = R.id.genderImageView;
      ImageView genderImageView = ViewBindings.findChildViewById(rootView, id);
      if (genderImageView == null) {
        break missingId;
      }

      id = R.id.groupAliasTextView;
      TextView groupAliasTextView = ViewBindings.findChildViewById(rootView, id);
      if (groupAliasTextView == null) {
        break missingId;
      }

      id = R.id.inviteButton;
      Button inviteButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteButton == null) {
        break missingId;
      }

      id = R.id.messageLinearLayout;
      LinearLayout messageLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLinearLayout == null) {
        break missingId;
      }

      id = R.id.messageListLayout;
      LinearLayout messageListLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageListLayout == null) {
        break missingId;
      }

      id = R.id.messagesOptionItemView;
      OptionItemView messagesOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (messagesOptionItemView == null) {
        break missingId;
      }

      id = R.id.momentButton;
      RelativeLayout momentButton = ViewBindings.findChildViewById(rootView, id);
      if (momentButton == null) {
        break missingId;
      }

      id = R.id.orgOptionItemView;
      OptionItemView orgOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (orgOptionItemView == null) {
        break missingId;
      }

      id = R.id.portraitImageView;
      ImageView portraitImageView = ViewBindings.findChildViewById(rootView, id);
      if (portraitImageView == null) {
        break missingId;
      }

      id = R.id.qrCodeOptionItemView;
      OptionItemView qrCodeOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeOptionItemView == null) {
        break missingId;
      }

      id = R.id.replyTextView;
      TextView replyTextView = ViewBindings.findChildViewById(rootView, id);
      if (replyTextView == null) {
        break missingId;
      }

      id = R.id.sendTextView;
      TextView sendTextView = ViewBindings.findChildViewById(rootView, id);
      if (sendTextView == null) {
        break missingId;
      }

      id = R.id.sourceRelativeLayout;
      RelativeLayout sourceRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sourceRelativeLayout == null) {
        break missingId;
      }

      id = R.id.sourceTextView;
      TextView sourceTextView = ViewBindings.findChildViewById(rootView, id);
      if (sourceTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.videoTextView;
      TextView videoTextView = ViewBindings.findChildViewById(rootView, id);
      if (videoTextView == null) {
        break missingId;
      }

      id = R.id.voipChatButton;
      FrameLayout voipChatButton = ViewBindings.findChildViewById(rootView, id);
      if (voipChatButton == null) {
        break missingId;
      }

      // Found views live only in locals until this call, so a failed lookup leaves no partly
      // filled binding; the root cast throws ClassCastException if rootView is not a LinearLayout.
      return new UserInfoFragmentBinding((LinearLayout) rootView, accountTextView,
          aliasOptionItemView, blackListTextView, bottomLinearLayout, chatButton, complaintTextView,
          displayNameTextView, favContactTextView, genderImageView, groupAliasTextView, inviteButton,
          messageLinearLayout, messageListLayout, messagesOptionItemView, momentButton,
          orgOptionItemView, portraitImageView, qrCodeOptionItemView, replyTextView, sendTextView,
          sourceRelativeLayout, sourceTextView, titleTextView, videoTextView, voipChatButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so inflate and bind declare nothing, and a layout lacking
    // any of these ids fails here rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
