/*
 * Backs the search results list with the same three-band layout: headers, then contacts with
 * favUsers before users, then footers. Positions map to band indexes by subtracting the sizes of
 * earlier bands, and view types carry enough to rebuild a header or footer holder by reflection.
 * Contact rows share ContactAdapter's invite listener type. Header and footer holder classes are
 * looked up by a constructor taking ContactSearchAdapter, so a class that has only the
 * ContactAdapter form cannot be added here. ContactsSearchFragment fills it through setData with
 * filtered results.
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

public class ContactSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context context;
    protected List<ContactInfo> users;
    protected OnHeaderClickListener onHeaderClickListener;
    protected OnFooterClickListener onFooterClickListener;
    protected List<ContactInfo> favUsers;
    /**
     * Captured by each contact holder at creation, so later changes reach only holders created
     * after them.
     */
    ContactAdapter.AdapterListener listener;
    private List<ContactSearchAdapter.HeaderValueWrapper> headerValues;
    private List<ContactSearchAdapter.FooterValueWrapper> footerValues;

    /**
     * Keeps view-type ranges apart: header indexes below 1024, contacts exactly 1024, footers from
     * 2048 upward.
     */
    private static final int TYPE_CONTACT = 1024;
    private static final int TYPE_FOOTER_START_INDEX = 2048;

    public ContactSearchAdapter(Context context) {
        this.context = context;
    }

    public List<ContactInfo> getUsers() {
        return users;
    }
    public List<ContactInfo> getFavUsers() {
        return favUsers;
    }

    /**
     * Excludes favorites; only the users list is counted.
     */
    public int getContactCount() {
        return userCount();
    }

    /**
     * Stores the list reference itself and refreshes every row; passing null shows no contact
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

    public void setInviteListener(ContactAdapter.AdapterListener listener) {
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
        // Header index, contact marker or offset footer index, in the form getItemViewType
        // produced it.
        if (viewType < TYPE_CONTACT) {
            ContactSearchAdapter.HeaderValueWrapper headerValueWrapper = headerValues.get(viewType);
            View view = LayoutInflater.from(context).inflate(headerValueWrapper.layoutResId, parent, false);
            try {
                // Needs a public (Context, ContactSearchAdapter, View) constructor on the holder
                // class. Reflection failures end in an unchecked exception.
                Constructor<? extends HeaderViewHolder> constructor = headerValueWrapper.headerViewHolderClazz.getConstructor(Context.class, ContactSearchAdapter.class, View.class);
                viewHolder = constructor.newInstance(context, this, view);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException("create header viewHolder failed");
            }
            RecyclerView.ViewHolder finalViewHolder = viewHolder;
            view.setOnClickListener(v -> {
                if (onHeaderClickListener != null) {
                    onHeaderClickListener.onHeaderClick((HeaderViewHolder) finalViewHolder);
                }
            });
        } else if (viewType == TYPE_CONTACT) {
            viewHolder = onCreateContactViewHolder(parent, viewType);
        } else {
            // Subtracting 2048 recovers the footer's index in footerValues.
            ContactSearchAdapter.FooterValueWrapper footerValueWrapper = footerValues.get(viewType - TYPE_FOOTER_START_INDEX);
            View view = LayoutInflater.from(context).inflate(footerValueWrapper.layoutResId, parent, false);
            try {
                Constructor<? extends FooterViewHolder> constructor = footerValueWrapper.footerViewHolderClazz.getConstructor(Context.class, ContactSearchAdapter.class, View.class);
                viewHolder = constructor.newInstance(context, this, view);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException("create footer viewHolder failed");
            }
            // Copied into an effectively final local so the click lambda can use it.
            RecyclerView.ViewHolder finalViewHolder = viewHolder;
            view.setOnClickListener(v -> {
                if (onFooterClickListener != null) {
                    // Turns the holder's current position into a footer index: with 1 header, no
                    // favorites and 4 users, position 5 gives 5 - 1 - 4 - 0 = 0.
                    onFooterClickListener.onFooterClick(finalViewHolder.getAdapterPosition() - headerCount() - userCount()- favUserCount());
                }
            });
        }
        return viewHolder;
    }

    /**
     * Favorites and plain contacts share this one layout and holder type.
     */
    protected RecyclerView.ViewHolder onCreateContactViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.contact_item, parent, false);
        return new PhoneContactsViewHolder(context, listener, view);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PhoneContactsViewHolder) {
            // Contact positions are split between favUsers first and users after. For example,
            // with no headers and 2 favorites, position 1 binds favUsers.get(1) and position 2
            // binds users.get(0).
            if (favUserCount() > 0 && (position - headerCount()) < favUserCount()) {
                ((PhoneContactsViewHolder) holder).onBind(favUsers.get(position - headerCount()));
            } else {
                ((PhoneContactsViewHolder) holder).onBind(users.get(position - headerCount() - favUserCount()));
            }
        } else if (holder instanceof HeaderViewHolder) {
            // Header positions start at 0, so no offset is needed.
            ContactSearchAdapter.HeaderValueWrapper headerValueWrapper = headerValues.get(position);
            ((HeaderViewHolder) holder).onBind(headerValueWrapper.headerValue);
        } else if (holder instanceof FooterViewHolder) {
            // Footer index is the position minus every band before the footers.
            ContactSearchAdapter.FooterValueWrapper footerValueWrapper = footerValues.get(position - headerCount() - userCount()- favUserCount());
            ((FooterViewHolder) holder).onBind(footerValueWrapper.footerValue);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Band boundaries here must match getItemCount and onBindViewHolder, or rows get the wrong
        // holder or index.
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
        // Taken before the add, so it is the adapter position the new header will occupy.
        int insertIndexInUserList = headerCount();
        headerValues.add(new ContactSearchAdapter.HeaderValueWrapper(headerViewHolderClazz, layoutResId, headerValue));
        notifyItemInserted(insertIndexInUserList);
    }

    public void updateHeader(int index, HeaderValue headerValue) {
        if (headerValues == null) {
            // Does nothing until at least one header has been added.
            return;
        }
        ContactSearchAdapter.HeaderValueWrapper headerValueWrapper = headerValues.get(index);
        // Same holder class and layout, new value, so the row keeps its type and is only rebound.
        headerValues.set(index, new ContactSearchAdapter.HeaderValueWrapper(headerValueWrapper.headerViewHolderClazz, headerValueWrapper.layoutResId, headerValue));
        notifyItemChanged(index);
    }

    public void addFooterViewHolder(Class<? extends FooterViewHolder> footerViewHolderClazz, int layoutResId, FooterValue footerValue) {
        if (footerValues == null) {
            footerValues = new ArrayList<>();
        }
        int insertIndexInUserList = footerCount();
        footerValues.add(new ContactSearchAdapter.FooterValueWrapper(footerViewHolderClazz, layoutResId, footerValue));
        // Appends after all existing rows: headers, contacts and the footers already present.
        notifyItemInserted(headerCount() + userCount()+ favUserCount() + insertIndexInUserList);
    }

    public void updateFooter(int index, FooterValue footerValue) {
        ContactSearchAdapter.FooterValueWrapper footerValueWrapper = footerValues.get(index);
        footerValues.set(index, new ContactSearchAdapter.FooterValueWrapper(footerValueWrapper.footerViewHolderClazz, footerValueWrapper.layoutResId, footerValue));
        // Adds every earlier band to the footer index to get the position to refresh.
        notifyItemChanged(headerCount() + userCount() + favUserCount() + index);
    }


    public int headerCount() {
        return headerValues == null ? 0 : headerValues.size();
    }

    private int userCount() {
        return users == null ? 0 : users.size();
    }

    private  int favUserCount() {
        return favUsers == null ? 0 : favUsers.size();
    }

    public int footerCount() {
        return footerValues == null ? 0 : footerValues.size();
    }

    /**
     * Holds what a header row needs: holder class, layout and bound value.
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

    /**
     * Holds what a footer row needs: holder class, layout and bound value.
     */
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
         * The argument is the index among footers, not the adapter position.
         */
        void onFooterClick(int position);
    }
}
