/*
 * Keeps headers and footers as Row entries holding a view-holder class, a layout and a value, and
 * builds their holders by reflection. Positions run headers first, users next, footers last. With
 * 5 headers, 120 users and 1 footer there are 126 rows: user i sits at 5 + i and the footer at
 * 125. setUsers refreshes every row, while header and footer updates notify only one.
 */
package cn.brimetec.chat.kit.contact;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.contact.model.FooterValue;
import cn.brimetec.chat.kit.contact.model.HeaderValue;
import cn.brimetec.chat.kit.contact.model.UIUserInfo;
import cn.brimetec.chat.kit.contact.viewholder.UserViewHolder;
import cn.brimetec.chat.kit.contact.viewholder.footer.FooterViewHolder;
import cn.brimetec.chat.kit.contact.viewholder.header.HeaderViewHolder;

/**
 * A contact list: header rows, one row per user, then footer rows. A header's view type is its
 * index, a user row's TYPE_CONTACT, a footer's TYPE_FOOTER_START_INDEX plus its index.
 */
public class UserListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Headers use their index as view type, so the encoding holds only while there are fewer than
     * 1024 headers.
     */
    private static final int TYPE_CONTACT = 1024;
    private static final int TYPE_FOOTER_START_INDEX = 2048;

    protected final Fragment fragment;
    /**
     * May be null before setUsers; userCount treats null as empty.
     */
    protected List<UIUserInfo> users;
    protected OnUserClickListener onUserClickListener;
    protected OnHeaderClickListener onHeaderClickListener;
    private final List<Row<HeaderViewHolder, HeaderValue>> headers = new ArrayList<>();
    private final List<Row<FooterViewHolder, FooterValue>> footers = new ArrayList<>();

    public UserListAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    public List<UIUserInfo> getUsers() {
        return users;
    }

    public void setUsers(List<UIUserInfo> users) {
        this.users = users;
        notifyDataSetChanged();
    }

    public void setOnUserClickListener(OnUserClickListener onUserClickListener) {
        this.onUserClickListener = onUserClickListener;
    }

    public void setOnHeaderClickListener(OnHeaderClickListener onHeaderClickListener) {
        this.onHeaderClickListener = onHeaderClickListener;
    }

    public void addHeaderViewHolder(Class<? extends HeaderViewHolder> clazz, int layoutResId, HeaderValue value) {
        headers.add(new Row<>(clazz, layoutResId, value));
        // The new header's position equals its index, since headers come first.
        notifyItemInserted(headers.size() - 1);
    }

    public void updateHeader(int index, HeaderValue value) {
        headers.get(index).value = value;
        notifyItemChanged(index);
    }

    public void addFooterViewHolder(Class<? extends FooterViewHolder> clazz, int layoutResId, FooterValue value) {
        footers.add(new Row<>(clazz, layoutResId, value));
        // The new footer is the last row, so its position is the item count minus one after
        // adding.
        notifyItemInserted(getItemCount() - 1);
    }

    public void updateFooter(int index, FooterValue value) {
        footers.get(index).value = value;
        // With 5 headers and 120 users, footer 0 is position 125.
        notifyItemChanged(headerCount() + userCount() + index);
    }

    public int headerCount() {
        return headers.size();
    }

    public int footerCount() {
        return footers.size();
    }

    private int userCount() {
        return users == null ? 0 : users.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_CONTACT) {
            return onCreateContactViewHolder(parent, viewType);
        }
        // Any type below TYPE_CONTACT is a header index. Otherwise it is a footer type, and
        // subtracting TYPE_FOOTER_START_INDEX gives the footer index; 2048 is footer 0.
        boolean header = viewType < TYPE_CONTACT;
        Row<?, ?> row = header ? headers.get(viewType) : footers.get(viewType - TYPE_FOOTER_START_INDEX);
        View view = LayoutInflater.from(parent.getContext()).inflate(row.layoutResId, parent, false);
        RecyclerView.ViewHolder holder;
        try {
            // The holder class needs a public constructor taking Fragment, UserListAdapter and
            // View; without one, creation ends in a RuntimeException.
            holder = (RecyclerView.ViewHolder) row.clazz.getConstructor(Fragment.class, UserListAdapter.class, View.class).newInstance(fragment, this, view);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("create header or footer viewHolder failed", e);
        }
        // Only headers get a click handler; the adapter position passed on equals the header
        // index, because headers start at position 0.
        if (header) {
            view.setOnClickListener(v -> {
                if (onHeaderClickListener != null) {
                    onHeaderClickListener.onHeaderClick(holder.getAdapterPosition());
                }
            });
        }
        return holder;
    }

    protected RecyclerView.ViewHolder onCreateContactViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_item_contact, parent, false);
        UserViewHolder holder = new UserViewHolder(fragment, this, view);
        // The holder is asked for its bound user at click time, so a recycled row reports the user
        // it currently shows.
        view.setOnClickListener(v -> {
            if (onUserClickListener != null) {
                onUserClickListener.onUserClick(holder.getBindContact());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rows are told apart by holder class. A user row subtracts the header count to get its
        // list index; a footer row subtracts headers and users.
        if (holder instanceof UserViewHolder) {
            ((UserViewHolder) holder).onBind(users.get(position - headerCount()));
        } else if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).onBind(headers.get(position).value);
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).onBind(footers.get(position - headerCount() - userCount()).value);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) {
            return position;
        } else if (position < headerCount() + userCount()) {
            return TYPE_CONTACT;
        }
        // With 5 headers and 120 users, position 125 gives 2048, footer 0.
        return position - headerCount() - userCount() + TYPE_FOOTER_START_INDEX;
    }

    @Override
    public int getItemCount() {
        return headerCount() + userCount() + footerCount();
    }

    /**
     * value is mutable, so updateHeader and updateFooter can swap it in place while the class and
     * layout stay fixed.
     */
    private static class Row<H, V> {
        final Class<? extends H> clazz;
        final int layoutResId;
        V value;

        Row(Class<? extends H> clazz, int layoutResId, V value) {
            this.clazz = clazz;
            this.layoutResId = layoutResId;
            this.value = value;
        }
    }

    public interface OnUserClickListener {
        void onUserClick(UIUserInfo userInfo);
    }

    /**
     * Receives the header index, which is also its adapter position.
     */
    public interface OnHeaderClickListener {
        void onHeaderClick(int index);
    }
}
