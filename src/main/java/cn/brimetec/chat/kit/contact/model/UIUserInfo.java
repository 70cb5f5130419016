/*
 * Wraps a user with the display state a contact list row needs. listOf works out each user's index
 * letter and sort key from the pinyin of the display name, sorts the users, then marks which rows
 * open a new letter group. The picker code later flips checked, checkable and displayCheckBox on
 * these same objects, so the lists built here also hold the rows' mutable state.
 */
package cn.brimetec.chat.kit.contact.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import cn.brimetec.chat.kit.utils.PinyinUtils;
import cn.wildfirechat.model.UserInfo;

/**
 * A user as a contact row shows it: its index letter (shown on the first row of each letter), and
 * its check box state in the pickers.
 */
public class UIUserInfo {
    private final UserInfo userInfo;
    private String category = "";
    /**
     * Key used only by listOf's sort: the upper-cased pinyin, with "~" in front when it does not
     * start with a letter.
     */
    private String sortName = "";
    private boolean showCategory;
    private boolean checked;
    private boolean checkable = true;
    private boolean displayCheckBox = true;

    public UIUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * The users sorted by the pinyin of their names; names that start with no letter go last
     * under "#".
     */
    public static List<UIUserInfo> listOf(List<UserInfo> users) {
        List<UIUserInfo> list = new ArrayList<>();
        for (UserInfo user : users) {
            UIUserInfo info = new UIUserInfo(user);
            // A null display name becomes an empty string, so getPinyin is never given null;
            // upper-casing with Locale.ROOT keeps the A to Z test below independent of the device
            // locale.
            String pinyin = PinyinUtils.getPinyin(user.displayName == null ? "" : user.displayName).toUpperCase(Locale.ROOT);
            boolean letter = !pinyin.isEmpty() && pinyin.charAt(0) >= 'A' && pinyin.charAt(0) <= 'Z';
            info.category = letter ? pinyin.substring(0, 1) : "#";
            // "~" sorts after every upper-case letter, so for example "ZHANG" sorts before "~123"
            // and all "#" rows end up at the bottom.
            info.sortName = letter ? pinyin : "~" + pinyin;
            list.add(info);
        }
        Collections.sort(list, Comparator.comparing(u -> u.sortName));
        for (int i = 0; i < list.size(); i++) {
            // Only the first row of a run with the same category shows the letter; for categories
            // A, A, B the flags come out true, false, true.
            list.get(i).showCategory = i == 0 || !list.get(i).category.equals(list.get(i - 1).category);
        }
        return list;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public String getCategory() {
        return category;
    }

    public boolean isShowCategory() {
        return showCategory;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isCheckable() {
        return checkable;
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }

    public boolean isDisplayCheckBox() {
        return displayCheckBox;
    }

    public void setDisplayCheckBox(boolean displayCheckBox) {
        this.displayCheckBox = displayCheckBox;
    }
}
