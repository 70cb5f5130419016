/*
 * Holds the picker's state: the offered users, the uids that may not be picked, and the
 * single-pick flag. Checked state lives on the UIUserInfo objects themselves, so getCheckedUsers
 * and search read it from the same list that setUsers stored.
 */
package cn.brimetec.chat.kit.contact.pick;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import cn.brimetec.chat.kit.contact.model.UIUserInfo;

/**
 * The users a picker offers and which of them are picked. Each tap on a user is posted to
 * userCheckStatusUpdateLiveData; an uncheckable user is posted without being picked.
 */
public class PickUserViewModel extends ViewModel {
    private final MutableLiveData<UIUserInfo> userCheckStatusUpdateLiveData = new MutableLiveData<>();
    private List<UIUserInfo> users = new ArrayList<>();
    /**
     * Read only inside setUsers, so it affects users set after it, not those already set.
     */
    private List<String> uncheckableIds = new ArrayList<>();
    private boolean single;

    public MutableLiveData<UIUserInfo> userCheckStatusUpdateLiveData() {
        return userCheckStatusUpdateLiveData;
    }

    public void setUsers(List<UIUserInfo> users) {
        this.users = users;
        for (UIUserInfo user : users) {
            // A user is checkable exactly when its uid is not in uncheckableIds; the list is kept
            // by reference, and its elements are changed in place.
            user.setCheckable(!uncheckableIds.contains(user.getUserInfo().uid));
        }
    }

    public void setUncheckableIds(List<String> uncheckableIds) {
        this.uncheckableIds = uncheckableIds;
    }

    /**
     * With single set, picking a user drops the one picked before.
     */
    public void setSingle(boolean single) {
        this.single = single;
    }

    public void toggle(UIUserInfo user) {
        if (user.isCheckable()) {
            // In single mode, checking a new user first unchecks everyone. With A checked, tapping
            // B leaves only B checked, while tapping A again just unchecks it.
            if (single && !user.isChecked()) {
                for (UIUserInfo u : users) {
                    u.setChecked(false);
                }
            }
            user.setChecked(!user.isChecked());
        }
        // Posted even when nothing changed, so observers redraw on every tap; LiveData.setValue
        // must be called on the main thread.
        userCheckStatusUpdateLiveData.setValue(user);
    }

    public List<UIUserInfo> getCheckedUsers() {
        List<UIUserInfo> checked = new ArrayList<>();
        for (UIUserInfo user : users) {
            if (user.isChecked()) {
                checked.add(user);
            }
        }
        return checked;
    }

    /**
     * The users whose name or id contains the keyword; all of them for an empty keyword.
     */
    public List<UIUserInfo> search(String keyword) {
        List<UIUserInfo> result = new ArrayList<>();
        for (UIUserInfo user : users) {
            String name = user.getUserInfo().displayName;
            // Matching is a case-sensitive substring test on the display name or the uid; a user
            // with a null name can match only by uid.
            if (keyword.isEmpty() || (name != null && name.contains(keyword)) || user.getUserInfo().uid.contains(keyword)) {
                result.add(user);
            }
        }
        return result;
    }
}
