/*
 * Shows the picked items as a row of avatars, organizations first and then conversations, in one
 * list. Positions below the organization count map into organizations; the rest map into
 * conversations, shifted by that count. getItemViewType returns a layout id, which
 * onCreateViewHolder uses to pick the holder. Tapping a conversation avatar asks the shared
 * PickConversationViewModel to uncheck it, while tapping an organization removes it from this
 * adapter at once.
 */
package cn.brimetec.chat.kit.contact.pick;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.organization.model.Organization;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class PickedConversationAdapter extends RecyclerView.Adapter {
    List<Conversation> conversations;
    List<Organization> organizations;

    /**
     * Shared Glide options for every avatar: default avatar placeholder, center crop, and 4-pixel
     * rounded corners.
     */
    RequestOptions mOptions;

    private PickConversationViewModel pickConversationViewModel;

    public PickedConversationAdapter(PickConversationViewModel pickConversationViewModel) {
        super();
        this.pickConversationViewModel = pickConversationViewModel;
        // The conversation list starts empty, but organizations stays null until setOrganizations;
        // the count helpers treat null as zero.
        this.conversations = new ArrayList<>();

        mOptions = new RequestOptions()
                .placeholder(R.mipmap.avatar_def)
                .transforms(new CenterCrop(), new RoundedCorners(4));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is a layout resource id from getItemViewType, so any value other than
        // picked_user gets an organization holder.
        if (viewType == R.layout.picked_user) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.picked_user, viewGroup, false);
            return new ConversationViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.picked_organization, viewGroup, false);
            return new OrganizationViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // With 2 organizations and 3 conversations, positions 0 and 1 bind organizations 0 and 1,
        // and positions 2 to 4 bind conversations 0 to 2.
        if (i < getOrganizationCount()) {
            ((OrganizationViewHolder) viewHolder).bind(organizations.get(i));
        } else {
            ((ConversationViewHolder) viewHolder).bind(conversations.get(i - getOrganizationCount()));
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getOrganizationCount()) {
            return R.layout.picked_organization;
        } else {
            return R.layout.picked_user;

        }
    }

    @Override
    public int getItemCount() {
        return getOrganizationCount() + conversations.size();
    }

    private class ConversationViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private Conversation conversation;

        ConversationViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.avatar);
            itemView.setOnClickListener(v -> {
                // This only unchecks the conversation in the view model, which is always allowed.
                // The adapter's own list shrinks only when removeConversation is called.
                pickConversationViewModel.checkConversation(conversation, false);
            });
        }

        void bind(Conversation conversation) {
            this.conversation = conversation;
            // Single chats load the user's portrait, and every other type is looked up as a group.
            // When no info is returned, no image is loaded.
            if (conversation.type == Conversation.ConversationType.Single) {
                UserInfo userInfo = ChatManager.Instance().getUserInfo(conversation.target, false);
                if (userInfo != null) {
                    Glide.with(imageView).load(userInfo.portrait).apply(mOptions).into(imageView);
                }
            } else {
                GroupInfo groupInfo = ChatManager.Instance().getGroupInfo(conversation.target, false);
                if (groupInfo != null) {
                    Glide.with(imageView).load(groupInfo.portrait).apply(mOptions).into(imageView);
                }
            }
        }

    }

    private class OrganizationViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private Organization organization;

        OrganizationViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.avatar);
            itemView.setOnClickListener(v -> {
                // Removes the organization from the list passed to setOrganizations, not a copy,
                // and redraws the whole list.
                organizations.remove(getAdapterPosition());
                notifyDataSetChanged();
            });
        }

        void bind(Organization organization) {
            this.organization = organization;
            // The department icon appears if loading fails; while loading, the placeholder from
            // mOptions is shown.
            Glide.with(imageView).load(organization.portraitUrl).error(R.mipmap.ic_deparment).apply(mOptions).into(imageView);
        }

    }

    public void setOrganizations(List<Organization> organizations) {
        this.organizations = organizations;
        notifyDataSetChanged();
    }

    public void addConversation(Conversation conversation) {
        conversations.add(conversation);
        notifyDataSetChanged();
    }

    public void removeConversation(Conversation conversation) {
        // Removes the first element equal to the argument; the list is left unchanged if there is
        // none.
        conversations.remove(conversation);
        notifyDataSetChanged();
    }

    /**
     * Counts conversations only; organizations are not included.
     */
    public int getConversationCount() {
        return conversations == null ? 0 : conversations.size();
    }

    private int getOrganizationCount() {
        return organizations == null ? 0 : organizations.size();
    }
}
