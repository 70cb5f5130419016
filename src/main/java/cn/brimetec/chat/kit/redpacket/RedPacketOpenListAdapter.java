/*
 * Turns a list of RedPacketRob claim records into rows showing name, portrait, amount, claim time
 * and a best badge. Each row takes its name and portrait from the record itself when the id is
 * "0", or from the chat user profile for any other id. setData swaps the whole list and redraws
 * every row.
 */
package cn.brimetec.chat.kit.redpacket;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.R;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class RedPacketOpenListAdapter extends RecyclerView.Adapter<RedPacketOpenListAdapter.RedPacketViewHolder> {
    /**
     * Holds the caller's list itself, not a copy. It may be null, which getItemCount reports as
     * zero rows.
     */
    private List<RedPacketRob> list;
    private Context context;

    public RedPacketOpenListAdapter(Context context, List<RedPacketRob> list) {
        this.list = list;
        this.context = context;
    }

    public void setData(List<RedPacketRob> list) {
        this.list = list;
        // Every row is rebound, since no finer change notice is given.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RedPacketViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent for its layout params but not attached, because
        // RecyclerView attaches it itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.redpacket_open_item_info, parent, false);
        return new RedPacketViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RedPacketViewHolder holder, int position) {
        holder.bindRedPacketRob(list.get(position));
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    class RedPacketViewHolder extends RecyclerView.ViewHolder {
        ImageView portraitImageView;
        TextView nameTextView;
        TextView moneyTextView;
        TextView timeTextView;
        LinearLayout bestLinearLayout;

        public RedPacketViewHolder(@NonNull View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View v) {
            portraitImageView = v.findViewById(R.id.portraitImageView);
            nameTextView = v.findViewById(R.id.nameTextView);
            moneyTextView = v.findViewById(R.id.moneyTextView);
            timeTextView = v.findViewById(R.id.timeTextView);
            bestLinearLayout = v.findViewById(R.id.bestLinearLayout);
        }

        public void bindRedPacketRob(RedPacketRob member) {
            // A null record gets an empty name and the default avatar, and the rest of the row is
            // not touched.
            if (member == null) {
                nameTextView.setText("");
                portraitImageView.setImageResource(R.mipmap.avatar_def);
                return;
            }

            bestLinearLayout.setVisibility(member.isBest() ? View.VISIBLE : View.GONE);

            String userName;
            String userPortrait;
            // Id "0" marks a record whose own name and header image are used. Any other id is
            // looked up through ChatManager with the flag set to true.
            if ("0".equals(member.getId())) {
                userName = member.getiName();
                userPortrait = member.getiHeaderImg();
            } else {
                UserInfo userInfo = ChatManager.Instance().getUserInfo(member.getId(), true);
                userName = userInfo.displayName;
                userPortrait = userInfo.portrait;
            }
            nameTextView.setText(userName);
            // The amount string is shown with the yuan suffix appended; for example, "1.50"
            // becomes "1.50元".
            moneyTextView.setText(member.getNum() + "元");
            timeTextView.setText(member.getTime());
            // The portrait is center-cropped, with the default avatar shown while it loads.
            Glide.with(context)
                    .load(userPortrait)
                    .apply(new RequestOptions()
                            .centerCrop()
                            .placeholder(R.mipmap.avatar_def))
                    .into(portraitImageView);
        }
    }
}
