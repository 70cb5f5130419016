/*
 * Phone contact value built once from a name and a number; only the header flag changes later, set
 * by the list after sorting.
 */
package cn.brimetec.chat.kit.phonecontacts;

/**
 * A contact of the phone's address book: name, number, and the index letter shown above the first
 * contact of each letter.
 */
public class ContactInfo {
    private final String contactName;
    private final String phoneNumber;
    private final String category;
    /**
     * Whether this row shows the category header; false until the list sets it.
     */
    private boolean showCategory;

    public ContactInfo(String contactName, String phoneNumber) {
        this.contactName = contactName;
        this.phoneNumber = phoneNumber;
        // The category is the letter ChineseUtil.getFirstLetter returns for the name, or "#" when
        // it returns an empty string.
        String letter = ChineseUtil.getFirstLetter(contactName);
        category = letter.isEmpty() ? "#" : letter;
    }

    public String getContactName() {
        return contactName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getCategory() {
        return category;
    }

    public boolean isShowCategory() {
        return showCategory;
    }

    public void setShowCategory(boolean showCategory) {
        this.showCategory = showCategory;
    }
}
