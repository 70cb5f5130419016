/*
 * Holds the conversation screen's input bar: typed text is trimmed and sent through the message
 * view model, and two buttons toggle the extension pager and the emoji panel. setupConversation
 * supplies the conversation, view model and extension pager, and it must run before any send,
 * push-to-talk press or activity result, because those use fields that stay null until then.
 * Push-to-talk sends a talk request when the button goes down and releases it when the button
 * comes up. A popup follows the talk through PTTClient callbacks and shows a once-a-second timer,
 * and dismissPttPopup is the single place that stops the timer and closes the popup.
 */
package cn.brimetec.chat.kit.conversation;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import cn.brimetec.chat.kit.conversation.ext.core.ConversationExtension;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.databinding.ConversationInputPanelBinding;
import cn.brimetec.chat.kit.emoji.EmojiActivity;
import cn.brimetec.chat.kit.emoji.EmojiSettingsActivity;
import cn.brimetec.chat.kit.databinding.PttPopupWiVoBinding;
import cn.brimetec.chat.kit.viewmodel.MessageViewModel;
import cn.wildfirechat.message.SoundMessageContent;
import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.ptt.PTTClient;
import cn.wildfirechat.ptt.TalkingCallback;

import com.blankj.utilcode.util.ToastUtils;

import java.util.Locale;

import com.lqr.emoji.IEmotionExtClickListener;

/**
 * The input bar of the conversation screen: sends the typed text and opens the extension area.
 */
public class ConversationInputPanel extends FrameLayout {
    ConversationInputPanelBinding binding;
    private Conversation conversation;
    private MessageViewModel messageViewModel;
    private ConversationExtension extension;
    /**
     * The popup and timer of the current talk. Both are replaced on every press, and
     * dismissPttPopup stops the timer and clears the popup.
     */
    private PopupWindow pttPopup;
    private Runnable pttTimer;

    public ConversationInputPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this panel as the root attaches the inflated layout directly to the FrameLayout.
        binding = ConversationInputPanelBinding.inflate(LayoutInflater.from(context), this);
        binding.sendButton.setOnClickListener(v -> sendText());
        // Each tap flips the area between VISIBLE and GONE, so a second tap hides what the first
        // one showed.
        binding.extImageView.setOnClickListener(v -> binding.extContainerContainerLayout.setVisibility(
                binding.extContainerContainerLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        binding.emotionImageView.setOnClickListener(v -> binding.emotionContainerFrameLayout.setVisibility(
                binding.emotionContainerFrameLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        // The emoji panel's "add" opens the emoji store, its "settings" the user's own packs.
        binding.emotionLayout.setEmotionExtClickListener(new IEmotionExtClickListener() {
            @Override
            public void onEmotionAddClick(View view) {
                context.startActivity(new Intent(context, EmojiActivity.class));
            }

            @Override
            public void onEmotionSettingClick(View view) {
                context.startActivity(new Intent(context, EmojiSettingsActivity.class));
            }
        });
    }

    /**
     * Builds the extension pager for this conversation and wires push-to-talk. Until this runs,
     * sendText and handleActivityResult have no view model or extension to use.
     */
    public void setupConversation(ConversationFragment fragment, MessageViewModel messageViewModel, Conversation conversation) {
        this.conversation = conversation;
        this.messageViewModel = messageViewModel;
        extension = new ConversationExtension(fragment, binding.conversationExtViewPager, messageViewModel, conversation);
        setupPtt();
    }

    /**
     * The push-to-talk button talks while it is held; a popup shows the talk's state and time.
     */
    private void setupPtt() {
        // The button is shown only when global push-to-talk is enabled, but the touch listener is
        // attached either way.
        binding.pttImageView.setVisibility(PTTClient.ENABLE_GLOBAL_PTT ? View.VISIBLE : View.GONE);
        // Returning true on every event, ACTION_DOWN included, keeps the rest of the gesture on
        // this view, so the matching UP or CANCEL arrives and ends the talk.
        binding.pttImageView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                requestTalk();
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                // A cancelled gesture, for example one taken over by a parent, releases the talk
                // just as lifting the finger does.
                PTTClient.getInstance().releaseTalking(conversation);
                dismissPttPopup();
            }
            return true;
        });
    }

    private void requestTalk() {
        // A new popup is inflated for each press and starts in the "requesting" state until
        // PTTClient reports that talking has started.
        PttPopupWiVoBinding popupBinding = PttPopupWiVoBinding.inflate(LayoutInflater.from(getContext()));
        popupBinding.rcPttStateText.setText(R.string.ptt_requesting);
        pttPopup = new PopupWindow(popupBinding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pttPopup.showAtLocation(this, Gravity.CENTER, 0, 0);
        pttTimer = new Runnable() {
            @Override
            public void run() {
                // The elapsed time is measured from PTTClient's talking start time, not from the
                // press. For example, 125000 ms gives 125 s, shown as "02:05".
                long seconds = (System.currentTimeMillis() - PTTClient.getInstance().getTalkingStartTime()) / 1000;
                popupBinding.rcPttTimer.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
                // The runnable posts itself again every second until dismissPttPopup removes it.
                postDelayed(this, 1000);
            }
        };
        // Captured in a local so that this request's callback starts this request's timer even if
        // a later press has replaced pttTimer.
        Runnable timer = pttTimer;
        PTTClient.getInstance().requestTalk(conversation, new TalkingCallback() {
            @Override
            public void onAmplitudeUpdate(int amplitude) {
                // Alpha runs from 0.4 to 1.0: amplitude 0 gives 0.4, 1500 gives 0.4 + 0.3 = 0.7,
                // and any value of 3000 or more is capped at 1.0.
                popupBinding.rcPttStateImage.setAlpha(0.4f + Math.min(amplitude, 3000) / 5000f);
            }

            @Override
            public void onRequestFail(Conversation conversation, int failType) {
                ToastUtils.showShort(getContext().getString(R.string.ptt_request_fail, failType));
                dismissPttPopup();
            }

            @Override
            public SoundMessageContent onCreateSoundMessageContent(String localPath) {
                return new SoundMessageContent(localPath);
            }

            @Override
            public void onStartTalking(Conversation conversation) {
                popupBinding.rcPttStateText.setText(R.string.ptt_talking);
                // The timer starts only once talking actually begins, so a request that fails
                // never ticks.
                timer.run();
            }

            @Override
            public void onTalkingEnd(Conversation conversation, int endType) {
                dismissPttPopup();
            }
        });
    }

    private void dismissPttPopup() {
        // Removing the callbacks first stops the timer from writing into a popup that is about to
        // be dismissed. Clearing pttPopup makes a second call do nothing.
        removeCallbacks(pttTimer);
        if (pttPopup != null) {
            pttPopup.dismiss();
            pttPopup = null;
        }
    }

    /**
     * Sends the text unless it is empty or blank, then clears the input.
     */
    private void sendText() {
        // Trimming means input of only spaces becomes empty and nothing is sent; the field is then
        // left as it was and not cleared.
        String text = binding.editText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        messageViewModel.sendMessage(conversation, new TextMessageContent(text));
        binding.editText.setText("");
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns whether one of this conversation's extensions claimed the request code; see
        // ConversationExtension.onActivityResult.
        return extension.onActivityResult(requestCode, resultCode, data);
    }
}
