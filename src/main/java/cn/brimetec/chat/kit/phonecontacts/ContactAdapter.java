/*
 * Feeds a RecyclerView one flat list in three bands: header rows, then contact rows, then footer
 * rows. Contact rows show favUsers first and users after them. Every method turns an adapter
 * position into an index inside its band by subtracting the sizes of the bands before it. Header
 * and footer rows come from wrappers that hold a holder class, a layout and a value, and their
 * holders are built by reflection. The view type encodes the band and, for headers and footers,
 * the index, which lets onCreateViewHolder find the wrapper again.
 */
package cn.brimetec.chat.kit.phonecontacts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.contact.model.FooterValue;
import cn.brimetec.chat.kit.contact.model.HeaderValue;
import cn.brimetec.chat.kit.contact.viewholder.footer.FooterViewHolder;
import cn.brimetec.chat.kit.contact.viewholder.header.HeaderViewHolder;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

public class ContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context context;
    protected List<ContactInfo> users;
    protected OnHeaderClickListener onHeaderClickListener;
    protected OnFooterClickListener onFooterClickListener;
    protected List<ContactInfo> favUsers;
    /**
     * Passed to each contact holder when it is created, so it should be set before rows are first
     * laid out; holders made earlier keep the value they were given.
     */
    AdapterListener listener;
    private List<HeaderValueWrapper> headerValues;
    private List<FooterValueWrapper> footerValues;

    /**
     * Header rows use their own index as view type, so header types stay below this only while
     * there are fewer than 1024 headers; footer types are 2048 plus the footer index.
     */
    private static final int TYPE_CONTACT = 1024;
    private static final int TYPE_FOOTER_START_INDEX = 2048;

    public ContactAdapter(Context context) {
        this.context = context;
    }

    public List<ContactInfo> getUsers() {
        return users;
    }
    public List<ContactInfo> getFavUsers() {
        return favUsers;
    }

    /**
     * Counts users only; favorite rows are not included.
     */
    public int getContactCount() {
        return userCount();
    }

    /**
     * Keeps the given list by reference and redraws every row; null is accepted and counts as zero
     * rows.
     */
    public void setData(List<ContactInfo> users) {
        this.users = users;
        notifyDataSetChanged();
    }

    public void setFavUsers(List<ContactInfo> users) {
        this.favUsers = users;
        notifyDataSetChanged();
    }

    public void setInviteListener(AdapterListener listener) {
        this.listener = listener;
    }

    public void setOnHeaderClickListener(OnHeaderClickListener onHeaderClickListener) {
        this.onHeaderClickListener = onHeaderClickListener;
    }

    public void setOnFooterClickListener(OnFooterClickListener onFooterClickListener) {
        this.onFooterClickListener = onFooterClickListener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Decodes the type from getItemViewType: below 1024 it is a header index, exactly 1024 is
        // a contact, anything else is 2048 plus a footer index.
        if (viewType < TYPE_CONTACT) {
            HeaderValueWrapper headerValueWrapper = headerValues.get(viewType);
            View view = LayoutInflater.from(context).inflate(headerValueWrapper.layoutResId, parent, false);
            try {
                // The holder class must have a public (Context, ContactAdapter, View)
                // constructor. Any reflection failure is rethrown unchecked, so a bad header
                // breaks the whole list.
                Constructor<? extends  HeaderViewHolder> constructor = headerValueWrapper.headerViewHolderClazz.getConstructor(Context.class, ContactAdapter.class, View.class);
                viewHolder = constructor.newInstance(context, this, view);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException("create header viewHolder failed");
            }
            // The lambda needs an effectively final copy of the holder it reports.
            RecyclerView.ViewHolder finalViewHolder = viewHolder;
            view.setOnClickListener(v -> {
                if (onHeaderClickListener != null) {
                    onHeaderClickListener.onHeaderClick((HeaderViewHolder) finalViewHolder);
                }
            });
        } else if (viewType == TYPE_CONTACT) {
            viewHolder = onCreateContactViewHolder(parent, viewType);
        } else {
            FooterValueWrapper footerValueWrapper = footerValues.get(viewType - TYPE_FOOTER_START_INDEX);
            View view = LayoutInflater.from(context).inflate(footerValueWrapper.layoutResId, parent, false);
            try {
                Constructor<? extends FooterViewHolder> constructor = footerValueWrapper.footerViewHolderClazz.getConstructor(Context.class, ContactAdapter.class, View.class);
                viewHolder = constructor.newInstance(context, this, view);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException("create footer viewHolder failed");
            }
            RecyclerView.ViewHolder finalViewHolder = viewHolder;
            view.setOnClickListener(v -> {
                if (onFooterClickListener != null) {
                    // Reports the footer's index among footers, derived from the holder's current
                    // adapter position: with 2 headers, 1 favorite and 3 users, the first footer
                    // sits at position 6 and reports 6 - 2 - 3 - 1 = 0.
                    onFooterClickListener.onFooterClick(finalViewHolder.getAdapterPosition() - headerCount() - userCount()- favUserCount());
                }
            });
        }
        return viewHolder;
    }

    /**
     * Every contact row, favorite or not, uses the same layout and holder. An override may return
     * another holder, but onBindViewHolder binds only PhoneContactsViewHolder instances among
     * contact rows.
     */
    protected RecyclerView.ViewHolder onCreateContactViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.contact_item, parent, false);
        return new PhoneContactsViewHolder(context, listener, view);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PhoneContactsViewHolder) {
            // Favorites fill the first contact positions. With 2 headers and 1 favorite, position
            // 2 binds favUsers.get(0), and position 3 binds users.get(3 - 2 - 1), which is
            // users.get(0).
            if (favUserCount() > 0 && (position - headerCount()) < favUserCount()) {
                ((PhoneContactsViewHolder) holder).onBind(favUsers.get(position - headerCount()));
            } else {
                ((PhoneContactsViewHolder) holder).onBind(users.get(position - headerCount() - favUserCount()));
            }
        } else if (holder instanceof HeaderViewHolder) {
            // Headers start at position 0, so the position already is the header index.
            HeaderValueWrapper headerValueWrapper = headerValues.get(position);
            ((HeaderViewHolder) holder).onBind(headerValueWrapper.headerValue);
        } else if (holder instanceof FooterViewHolder) {
            FooterValueWrapper footerValueWrapper = footerValues.get(position - headerCount() - userCount()- favUserCount());
            ((FooterViewHolder) holder).onBind(footerValueWrapper.footerValue);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with getItemCount and onBindViewHolder: positions below headerCount are
        // headers, the next favUserCount + userCount are contacts, and the rest are footers.
        if (position < headerCount()) {
            return position;
        } else if (position < headerCount() + userCount() + favUserCount()) {
            return TYPE_CONTACT;
        } else {
            return position - headerCount() - userCount() - favUserCount() + TYPE_FOOTER_START_INDEX;
        }
    }

    @Override
    public int getItemCount() {
        return headerCount() + footerCount() + userCount() + favUserCount();
    }

    public void addHeaderViewHolder(Class<? extends HeaderViewHolder> headerViewHolderClazz, int layoutResId, HeaderValue headerValue) {
        if (headerValues == null) {
            headerValues = new ArrayList<>();
        }
        // Read before the add, this equals the new header's adapter position, because headers
        // occupy the front of the list.
        int insertIndexInUserList = headerCount();
        headerValues.add(new HeaderValueWrapper(headerViewHolderClazz, layoutResId, headerValue));
        notifyItemInserted(insertIndexInUserList);
    }

    public void updateHeader(int index, HeaderValue headerValue) {
        if (headerValues == null) {
            // With no headers added yet, the update is ignored instead of throwing.
            return;
        }
        HeaderValueWrapper headerValueWrapper = headerValues.get(index);
        // Class and layout are kept and only the value changes, so the row keeps its view type and
        // is just rebound.
        headerValues.set(index, new HeaderValueWrapper(headerValueWrapper.headerViewHolderClazz, headerValueWrapper.layoutResId, headerValue));
        notifyItemChanged(index);
    }

    public void addFooterViewHolder(Class<? extends FooterViewHolder> footerViewHolderClazz, int layoutResId, FooterValue footerValue) {
        if (footerValues == null) {
            footerValues = new ArrayList<>();
        }
        int insertIndexInUserList = footerCount();
        footerValues.add(new FooterValueWrapper(footerViewHolderClazz, layoutResId, footerValue));
        // New footers go last, at the sum of all earlier bands plus the previous footer count.
        notifyItemInserted(headerCount() + userCount()+ favUserCount() + insertIndexInUserList);
    }

    public void updateFooter(int index, FooterValue footerValue) {
        FooterValueWrapper footerValueWrapper = footerValues.get(index);
        footerValues.set(index, new FooterValueWrapper(footerValueWrapper.footerViewHolderClazz, footerValueWrapper.layoutResId, footerValue));
        notifyItemChanged(headerCount() + userCount() + favUserCount() + index);
    }


    public int headerCount() {
        return headerValues == null ? 0 : headerValues.size();
    }

    private int userCount() {
        return users == null ? 0 : users.size();
    }

    private int favUserCount() {
        return favUsers == null ? 0 : favUsers.size();
    }

    public int footerCount() {
        return footerValues == null ? 0 : footerValues.size();
    }

    /**
     * Describes one header row: the holder class to construct, the layout to inflate and the value
     * bound into it.
     */
    static class HeaderValueWrapper {
        Class<? extends HeaderViewHolder> headerViewHolderClazz;
        int layoutResId;
        HeaderValue headerValue;

        public HeaderValueWrapper(Class<? extends HeaderViewHolder> headerViewHolderClazz, int layoutResId, HeaderValue headerValue) {
            this.headerViewHolderClazz = headerViewHolderClazz;
            this.layoutResId = layoutResId;
            this.headerValue = headerValue;
        }
    }

    static class FooterValueWrapper {
        Class<? extends FooterViewHolder> footerViewHolderClazz;
        int layoutResId;
        FooterValue footerValue;

        public FooterValueWrapper(Class<? extends FooterViewHolder> footerViewHolderClazz, int layoutResId, FooterValue footerValue) {
            this.footerViewHolderClazz = footerViewHolderClazz;
            this.layoutResId = layoutResId;
            this.footerValue = footerValue;
        }
    }

    public interface OnHeaderClickListener {
        void onHeaderClick(HeaderViewHolder holder);
    }

    public interface OnFooterClickListener {
        /**
         * Receives the footer's index among footers, not its adapter position.
         */
        void onFooterClick(int position);
    }

    /**
     * Handed to each contact holder; ContactsSearchFragment implements it by storing the number on
     * the activity.
     */
    public interface AdapterListener {
        void invite(String phoneNumber );
    }
}
