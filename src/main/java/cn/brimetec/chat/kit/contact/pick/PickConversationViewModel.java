/*
 * Holds the state of a conversation picker: the candidate conversations, ids to show as checked at
 * start, ids that cannot be checked, and a pick limit. Selection lives in the isChecked and
 * isCheckable flags on the Conversation objects, not in this class. The list setters call
 * updateConversationStatus to write those flags. getCheckedConversations rebuilds the selection
 * from them on every call. checkConversation enforces the limit and reports each change through a
 * LiveData created on first request.
 */
package cn.brimetec.chat.kit.contact.pick;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.brimetec.chat.kit.utils.ConversationUtils;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

public class PickConversationViewModel extends ViewModel {
    private MutableLiveData<Conversation> conversationCheckStatusUpdateLiveData;

    /**
     * Created lazily; checkConversation only publishes changes after some caller has fetched this
     * LiveData.
     */
    public MutableLiveData<Conversation> conversationCheckStatusUpdateLiveData() {
        if (conversationCheckStatusUpdateLiveData == null) {
            conversationCheckStatusUpdateLiveData = new MutableLiveData<>();
        }
        return conversationCheckStatusUpdateLiveData;
    }

    //default is 9
    private int maxPickCount = 9;
    private List<String> uncheckableIds;
    private List<String> initialCheckedIds;
    private List<ConversationInfo> conversations;

    public PickConversationViewModel() {
        super();
    }

    public void setMaxPickCount(int maxPickCount) {
        this.maxPickCount = maxPickCount;
    }

    public int getMaxPickCount() {
        return maxPickCount;
    }

    public void setUncheckableIds(List<String> uncheckableIds) {
        this.uncheckableIds = uncheckableIds;
        updateConversationStatus();
    }

    /**
     * Unlike setUncheckableIds, this does not call updateConversationStatus, so flags on
     * conversations already set stay as they are until another setter runs. The ids are appended
     * to the list stored by setUncheckableIds.
     */
    public void addUncheckableIds(List<String> uncheckableIds) {
        if (uncheckableIds == null || uncheckableIds.isEmpty()) {
            return;
        }
        if (this.uncheckableIds == null) {
            this.uncheckableIds = new ArrayList<>();
        }
        this.uncheckableIds.addAll(uncheckableIds);
    }

    public void setInitialCheckedIds(List<String> initialCheckedIds) {
        this.initialCheckedIds = initialCheckedIds;
        updateConversationStatus();
    }

    public List<String> getInitialCheckedIds() {
        return initialCheckedIds;
    }

    public void setConversations(List<ConversationInfo> conversations) {
        this.conversations = conversations;
        updateConversationStatus();
    }

    /**
     * Flags are only ever set, never reset, so ids dropped from a later list leave earlier flags
     * in place.
     */
    private void updateConversationStatus() {
        if (conversations == null || conversations.isEmpty()) {
            return;
        }

        // The uncheckable rule runs second and wins: a target in both lists ends unchecked and
        // uncheckable.
        for (ConversationInfo userViewInfo : conversations) {
            if (initialCheckedIds != null && !initialCheckedIds.isEmpty() && initialCheckedIds.contains(userViewInfo.conversation.target)) {
                userViewInfo.conversation.isChecked = true;
            }

            if (uncheckableIds != null && !uncheckableIds.isEmpty() && uncheckableIds.contains(userViewInfo.conversation.target)) {
                userViewInfo.conversation.isChecked = false;
                userViewInfo.conversation.isCheckable = false;
            }
        }
    }

    /**
     * Matches by substring of the displayed name and is case sensitive. It returns null, not an
     * empty list, when nothing matches or there are no conversations.
     */
    public List<Conversation> searchConversation(String key) {
        if (conversations == null || conversations.isEmpty()) {
            return null;
        }

        List<Conversation> result = new ArrayList<>();
        for (ConversationInfo info : conversations) {
            if (ConversationUtils.nameAndPortrait(info.conversation)[0].contains(key)) {
                result.add(info.conversation);
            }
        }
        return result.isEmpty() ? null : result;
    }

    public List<Conversation> getCheckedConversations() {
        List<Conversation> result = new ArrayList<>();
        if (conversations == null) {
            return result;
        }
        for (ConversationInfo info : conversations) {
            // A conversation flagged checked but marked uncheckable is never counted, so it
            // neither appears in the result nor uses up the limit.
            if (info.conversation.isCheckable && info.conversation.isChecked) {
                result.add(info.conversation);
            }
        }
        return result;
    }

    public boolean checkConversation(Conversation conversation, boolean checked) {
        // The limit and the uncheckable ids apply only when checking, so unchecking always
        // succeeds. With the default of 9, a 10th check returns false and the flag stays unchanged.
        if (checked && (!conversation.isCheckable || getCheckedConversations().size() >= maxPickCount)) {
            return false;
        }
        // The flag is set and published even when it already had this value.
        conversation.isChecked = checked;
        if (conversationCheckStatusUpdateLiveData != null) {
            conversationCheckStatusUpdateLiveData.setValue(conversation);
        }
        return true;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
