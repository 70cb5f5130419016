/*
 * Lists received friend requests as raw JSON objects from the app server and draws each row with
 * user data looked up through ChatManager. load fetches the list, replaces the shared requests
 * list and refreshes the adapter. Every server action (clear all, delete one, reply) uses the
 * reloading callback, so a success triggers load again. Row actions find their request by adapter
 * position through uidAt, which reads friendUid from the same list the adapter counts.
 */
package cn.brimetec.chat.kit.contact.newfriend;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import cn.brimetec.chat.kit.AppServiceBase;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.databinding.ContactItemNewFriendBinding;
import cn.brimetec.chat.kit.databinding.ContactNewFriendFragmentBinding;
import cn.brimetec.chat.kit.livebus.LiveDataBus;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.GeneralCallback;

/**
 * The friend requests I received, from the app server: each shows the sender and the intro, and
 * an accept button until the sender is my friend. A tap shows the request's messages and takes a
 * reply; pull to reload; a long press deletes a request, the menu clears them all. "refreshFriendRequestList" on the bus reloads the list.
 */
public class FriendRequestListActivity extends WfcBaseActivity {
    private ContactNewFriendFragmentBinding binding;
    /**
     * Touched only from UI callbacks: load clears and refills it in onUiSuccess, and the adapter,
     * uidAt and the click handlers all index into it by position.
     */
    private final List<JsonObject> requests = new ArrayList<>();

    @Override
    protected int contentLayout() {
        return R.layout.home_fragment_container;
    }

    @Override
    protected void bindViews() {
        // Inflates the list layout into the container frame of the shared activity layout and
        // attaches it there directly (the last argument true).
        binding = ContactNewFriendFragmentBinding.inflate(getLayoutInflater(), findViewById(R.id.containerFrameLayout), true);
    }

    @Override
    protected int menu() {
        return R.menu.friend_request;
    }

    @Override
    protected void afterViews() {
        binding.friendRequestListRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.friendRequestListRecyclerView.setAdapter(adapter);
        binding.friendRequestListRefreshLayout.setOnRefreshListener(this::load);
        // A post of "refreshFriendRequestList" on the bus reloads through the same load as pull to
        // refresh and the first fill.
        LiveDataBus.subscribe("refreshFriendRequestList", this, o -> load());
        load();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.clear) {
            // Clearing happens on the server; the list is redrawn only after the server replies,
            // through reloading's load, and a failure just toasts the message.
            AppServiceBase.Instance().cleanRequest(reloading());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void load() {
        AppServiceBase.Instance().getRequestList(1, 100, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String reply) {
                // Stops the refresh spinner on success and on failure alike, so a pull to refresh
                // never stays spinning.
                binding.friendRequestListRefreshLayout.setRefreshing(false);
                requests.clear();
                // The reply is a JSON object whose "data" member holds the array of requests; if
                // it is missing or not an array, the list stays empty and the empty view shows.
                JsonElement data = JsonParser.parseString(reply).getAsJsonObject().get("data");
                if (data != null && data.isJsonArray()) {
                    for (JsonElement e : (JsonArray) data) {
                        requests.add(e.getAsJsonObject());
                    }
                }
                // Exactly one of the empty view and the list container is visible, chosen by
                // whether any request was parsed.
                binding.noNewFriendRelativeLayout.setVisibility(requests.isEmpty() ? View.VISIBLE : View.GONE);
                binding.newFriendListLinearLayout.setVisibility(requests.isEmpty() ? View.GONE : View.VISIBLE);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onUiFailure(int code, String msg) {
                binding.friendRequestListRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Builds a new callback for each action. Success reloads the whole list from the server rather
     * than editing it locally; failure toasts the server message and leaves the list as it is.
     */
    private SimpleCallback<String> reloading() {
        return new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String reply) {
                load();
            }

            @Override
            public void onUiFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        };
    }

    private void accept(String uid) {
        // Accepts through ChatManager rather than the app server, and the request stays in the
        // list. On success only the rows are redrawn, and onBindViewHolder picks button or label
        // by what isMyFriend reports; on failure a fixed message is toasted, followed by the error
        // code.
        ChatManager.Instance().handleFriendRequest(uid, true, null, new GeneralCallback() {
            @Override
            public void onSuccess() {
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int errorCode) {
                ToastUtils.showShort("操作失败 " + errorCode);
            }
        });
    }

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ContactItemNewFriendBinding item = ContactItemNewFriendBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            // The binding travels in the root view's tag, which onBindViewHolder reads back.
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(item.getRoot()) {
            };
            item.getRoot().setTag(item);
            // The listeners are set once per holder and look up the position at click time, so a
            // recycled holder acts on the request it currently shows.
            item.acceptButton.setOnClickListener(v -> accept(uidAt(holder.getAdapterPosition())));
            item.getRoot().setOnClickListener(v -> showDetail(uidAt(holder.getAdapterPosition())));
            item.getRoot().setOnLongClickListener(v -> {
                // A long press deletes without asking; the row goes away only once the server
                // confirms and the list reloads.
                AppServiceBase.Instance().deleteRequest(uidAt(holder.getAdapterPosition()), reloading());
                return true;
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ContactItemNewFriendBinding item = (ContactItemNewFriendBinding) holder.itemView.getTag();
            // Name and portrait come from the user ChatManager returns for the request's
            // friendUid; only the intro text comes from the request's own "reason", and it is
            // empty when that is missing.
            UserInfo user = ChatManager.Instance().getUserInfo(uidAt(position), false);
            item.nameTextView.setText(user.displayName);
            item.introTextView.setText(requests.get(position).has("reason") ? requests.get(position).get("reason").getAsString() : "");
            Glide.with(item.portraitImageView).load(user.portrait).placeholder(R.mipmap.avatar_def).into(item.portraitImageView);
            // A sender who is already a friend gets the accepted label instead of the button, so
            // accept is offered only to non-friends.
            boolean friend = ChatManager.Instance().isMyFriend(user.uid);
            item.acceptButton.setVisibility(friend ? View.GONE : View.VISIBLE);
            item.acceptStatusTextView.setVisibility(friend ? View.VISIBLE : View.GONE);
        }

        @Override
        public int getItemCount() {
            return requests.size();
        }
    };

    /**
     * Shows the request and the messages exchanged on it; a reply is sent to its sender.
     */
    private void showDetail(String uid) {
        AppServiceBase.Instance().getRequestDetail(uid, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String reply) {
                // In the detail reply, "data" holds an optional "reason" and a "messages" array
                // whose items carry "sendUid" and "message". The dialog text starts with the
                // reason and adds one line per message: sender name, a full-width colon, then the
                // text.
                JsonObject detail = JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("data");
                StringBuilder content = new StringBuilder(detail.has("reason") ? detail.get("reason").getAsString() : "");
                for (JsonElement e : detail.getAsJsonArray("messages")) {
                    String sender = e.getAsJsonObject().get("sendUid").getAsString();
                    content.append('\n').append(ChatManager.Instance().getUserInfo(sender, false).displayName)
                            .append("：").append(e.getAsJsonObject().get("message").getAsString());
                }
                new MaterialDialog.Builder(FriendRequestListActivity.this)
                        .title(ChatManager.Instance().getUserInfo(uid, false).displayName)
                        .content(content)
                        .input(getString(R.string.contact_request_reply), "", false, (dialog, input) ->
                                AppServiceBase.Instance().replayRequestMessage(uid, input.toString(), reloading()))
                        .positiveText(R.string.contact_request_reply)
                        .show();
            }

            @Override
            public void onUiFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    private String uidAt(int position) {
        // Every request object must have "friendUid"; the rows, the click handlers and showDetail
        // all identify a request by it.
        return requests.get(position).get("friendUid").getAsString();
    }
}
