/*
 * Backs the message list of a conversation with its own list of UiMessage, which callers replace,
 * extend or trim through the notify-aware methods. Each row's view type packs the content's
 * ContentTag type and the message direction into one int. onCreateViewHolder unpacks it, chooses a
 * send, receive or notification container, puts the content layout in the place of the container's
 * stub and builds the registered holder by reflection. Holders annotated @EnableContextMenu get a
 * long-press menu made from their @ExtContextMenuItem methods, which ConversationPopupWindow
 * shows.
 */
package cn.brimetec.chat.kit.conversation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.annotation.EnableContextMenu;
import cn.brimetec.chat.kit.annotation.ExtContextMenuItem;
import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.brimetec.chat.kit.conversation.message.viewholder.MessageContentViewHolder;
import cn.brimetec.chat.kit.conversation.message.viewholder.MessageViewHolderManager;
import cn.brimetec.chat.kit.conversation.message.viewholder.NormalMessageContentViewHolder;
import cn.wildfirechat.message.core.ContentTag;

/**
 * The messages of a conversation. The view type packs the content type and the direction; each
 * row is the holder that MessageViewHolderManager registers for the content type, and a long press
 * on its content opens the holder's menu.
 */
public class ConversationMessageAdapter extends RecyclerView.Adapter<MessageContentViewHolder> {
    private final ConversationFragment fragment;
    /**
     * The adapter's own list. setMessages copies into it, so later changes to the caller's list
     * are not seen here.
     */
    private final List<UiMessage> messages = new ArrayList<>();

    public ConversationMessageAdapter(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns the live internal list itself; changes made through it are not announced to
     * RecyclerView.
     */
    public List<UiMessage> getMessages() {
        return messages;
    }

    public void setMessages(List<UiMessage> list) {
        messages.clear();
        messages.addAll(list);
        // The whole list may change, so every row is rebound.
        notifyDataSetChanged();
    }

    public void addMessage(UiMessage message) {
        messages.add(message);
        notifyItemInserted(messages.size() - 1);
    }

    /**
     * Matches on message id and removes only the first match. An id that is not present leaves the
     * list unchanged.
     */
    public void removeMessage(UiMessage message) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).message.messageId == message.message.messageId) {
                messages.remove(i);
                notifyItemRemoved(i);
                return;
            }
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        UiMessage message = messages.get(position);
        // Content classes without a ContentTag fall back to content type 0.
        ContentTag tag = message.message.content.getClass().getAnnotation(ContentTag.class);
        // Shifting the type left by one leaves the low bit for the direction. Type 5 sent with
        // direction 1, for example, gives (5 << 1) | 1 = 11.
        return ((tag == null ? 0 : tag.type()) << 1) | message.message.direction.value();
    }

    @NonNull
    @Override
    public MessageContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reverses the packing in getItemViewType: 11 >> 1 = 5 is the content type and 11 & 1 = 1
        // is the direction.
        int contentType = viewType >> 1;
        int direction = viewType & 1;
        MessageViewHolderManager manager = MessageViewHolderManager.getInstance();
        Class<? extends MessageContentViewHolder> holderClass = manager.getMessageContentViewHolder(contentType);
        // Holders that are not NormalMessageContentViewHolder get the notification container
        // whatever the direction. Normal holders get the send container for direction 0 and the
        // receive container otherwise.
        int container = !NormalMessageContentViewHolder.class.isAssignableFrom(holderClass) ? R.layout.conversation_item_notification_containr
                : direction == 0 ? R.layout.conversation_item_message_container_send : R.layout.conversation_item_message_container_receive;
        View itemView = LayoutInflater.from(parent.getContext()).inflate(container, parent, false);
        ViewStub stub = itemView.findViewById(R.id.contentViewStub);
        ViewGroup stubParent = (ViewGroup) stub.getParent();
        // The content is inflated with the stub's parent for layout params but not attached. It is
        // then inserted at the stub's index and the stub is removed, so the content takes the
        // stub's exact place among its siblings.
        View contentView = LayoutInflater.from(parent.getContext()).inflate(manager.contentLayoutResId(contentType, direction), stubParent, false);
        stubParent.addView(contentView, stubParent.indexOfChild(stub));
        stubParent.removeView(stub);
        MessageContentViewHolder holder;
        try {
            // Every registered holder needs a public constructor taking (ConversationFragment,
            // RecyclerView.Adapter, View). If there is none, or construction fails, creating the
            // row throws an IllegalStateException.
            holder = holderClass.getConstructor(ConversationFragment.class, RecyclerView.Adapter.class, View.class)
                    .newInstance(fragment, this, itemView);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + holderClass.getName(), e);
        }
        if (holderClass.isAnnotationPresent(EnableContextMenu.class)) {
            // The listener keeps the holder and not a position, so a long press finds whatever
            // message the holder shows at that moment.
            contentView.setOnLongClickListener(v -> showContextMenu(holder, v));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MessageContentViewHolder holder, int position) {
        holder.onBind(messages.get(position), position);
    }

    /**
     * Opens the menu of the holder's @ExtContextMenuItem methods that its filter keeps, highest
     * priority first; false when none is left.
     */
    private boolean showContextMenu(MessageContentViewHolder holder, View contentView) {
        // The position is read when the press happens. NO_POSITION, for a row being removed or not
        // yet laid out, shows no menu.
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        UiMessage message = messages.get(position);
        List<ContextMenuItemWrapper> items = new ArrayList<>();
        // getMethods also returns public methods inherited from superclasses, so annotated items
        // of a base holder appear too.
        for (Method method : holder.getClass().getMethods()) {
            ExtContextMenuItem item = method.getAnnotation(ExtContextMenuItem.class);
            // An item is kept only when the holder's filter returns false for its tag; a true
            // result hides it for this message.
            if (item != null && !holder.contextMenuItemFilter(message, item.tag())) {
                items.add(new ContextMenuItemWrapper(item, method));
            }
        }
        if (items.isEmpty()) {
            return false;
        }
        // Sorted by descending priority, so an item with priority 10 comes before one with 1.
        // Titles are built in the same order below, so titles and items stay index-aligned.
        items.sort((a, b) -> b.contextMenuItem.priority() - a.contextMenuItem.priority());
        List<String> titles = new ArrayList<>();
        for (ContextMenuItemWrapper wrapper : items) {
            titles.add(holder.contextMenuTitle(fragment.requireContext(), wrapper.contextMenuItem.tag()));
        }
        new ConversationPopupWindow()
                .setContext(fragment.requireContext())
                .setViewHolder(holder)
                .setItemView(holder.itemView)
                .setContentLayout(contentView)
                .setMessage(message)
                .setTitles(titles)
                .setContextMenus(items)
                .show();
        return true;
    }

    /**
     * A menu item: its annotation and the method it runs.
     */
    public static class ContextMenuItemWrapper {
        public final ExtContextMenuItem contextMenuItem;
        public final Method method;

        public ContextMenuItemWrapper(ExtContextMenuItem contextMenuItem, Method method) {
            this.contextMenuItem = contextMenuItem;
            this.method = method;
        }
    }
}
