/*
 * Immutable value holding the contact count that a footer row formats into its text.
 */
package cn.brimetec.chat.kit.contact.model;

/**
 * What a footer row below a contact list shows: the number of contacts.
 */
public class FooterValue {
    private final int count;

    public FooterValue(int count) {
        this.count = count;
    }

    /**
     * Read by FooterViewHolder.onBind, which puts the number into the contact_count string.
     */
    public int getCount() {
        return count;
    }
}
