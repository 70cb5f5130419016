/*
 * Row holder for a phone contact: onBind fills the views and remembers the contact, and the row's
 * click listener sends that contact's number to the adapter's listener.
 */
package cn.brimetec.chat.kit.phonecontacts;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.databinding.ContactItemBinding;

/**
 * A phone contact row: index letter, name and number; a tap invites the number.
 */
public class PhoneContactsViewHolder extends RecyclerView.ViewHolder {
    private final ContactItemBinding binding;
    /**
     * Set on each bind; the click listener reads it at tap time, so a recycled holder invites the
     * row it now shows.
     */
    private ContactInfo contactInfo;

    public PhoneContactsViewHolder(Context context, ContactAdapter.AdapterListener listener, View itemView) {
        super(itemView);
        binding = ContactItemBinding.bind(itemView);
        itemView.setOnClickListener(v -> {
            // Without a listener, a tap does nothing.
            if (listener != null) {
                listener.invite(contactInfo.getPhoneNumber());
            }
        });
    }

    public void onBind(ContactInfo contactInfo) {
        this.contactInfo = contactInfo;
        binding.categoryTextView.setVisibility(contactInfo.isShowCategory() ? View.VISIBLE : View.GONE);
        binding.categoryTextView.setText(contactInfo.getCategory());
        binding.tvName.setText(contactInfo.getContactName());
        binding.tvPhone.setText(contactInfo.getPhoneNumber());
    }
}
