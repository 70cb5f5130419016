/*
 * Declares the app-server operations the UI kit calls through one provider object. These cover
 * favourites paging, adding and removing, a desktop login screen, and conference create, query,
 * update, destroy, favourite, record and focus. They also cover log upload, group announcements
 * and a name change. Every operation answers asynchronously through a callback: either one of the
 * nested result interfaces or a shared callback type from the chat or net packages. The
 * implementation is registered on WfcUIKit with setAppServiceProvider, and screens fetch it from
 * there.
 */
package cn.brimetec.chat.kit;

import java.util.List;

import cn.brimetec.chat.kit.favorite.FavoriteItem;
import cn.brimetec.chat.kit.net.BooleanCallback;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.voip.conference.model.ConferenceInfo;
import cn.wildfirechat.remote.GeneralCallback;
import cn.wildfirechat.remote.GeneralCallback2;

public interface AppServiceProvider {
    interface GetFavoriteItemCallback {
        void onUiSuccess(List<FavoriteItem> items, boolean hasMore);

        void onUiFailure(int code, String msg);
    }

    interface QueryConferenceInfoCallback {
        void onSuccess(ConferenceInfo info);

        void onFail(int code, String msg);
    }

    interface FavConferenceCallback {
        void onSuccess(List<ConferenceInfo> infos);

        void onFail(int code, String msg);
    }

    interface GetGroupAnnouncementCallback {
    }

    interface UpdateGroupAnnouncementCallback {
    }

    /**
     * Requests count favourite items starting at fromIndex; the page comes back through
     * GetFavoriteItemCallback together with a flag for further pages.
     */
    void getFavoriteItems(int fromIndex, int count, GetFavoriteItemCallback callback);

    void addFavoriteItem(FavoriteItem favoriteItem, SimpleCallback<Void> callback);

    void removeFavoriteItem(int favoriteId, SimpleCallback<Void> callback);

    void showPCLoginActivity(String userId, String token, int outputType);

    void getMyPrivateConferenceId(GeneralCallback2 callback);

    void createConference(ConferenceInfo conferenceInfo, GeneralCallback2 callback);

    /**
     * The query sends the conference's password along with its id; the answer is either a
     * ConferenceInfo or a failure code and message.
     */
    void queryConferenceInfo(String conferenceId, String password, QueryConferenceInfoCallback callback);

    void destroyConference(String conferenceId, GeneralCallback callback);

    void favConference(String conferenceId, GeneralCallback callback);

    void unfavConference(String conferenceId, GeneralCallback callback);

    void isFavConference(String conferenceId, BooleanCallback callback);

    void getFavConferences(FavConferenceCallback callback);

    void updateConference(ConferenceInfo conferenceInfo, GeneralCallback callback);

    void recordConference(String conferenceId, boolean record, GeneralCallback callback);

    void setConferenceFocusUserId(String conferenceId, String userId, GeneralCallback callback);

    void uploadLog(SimpleCallback<String> callback);

    void getGroupAnnouncement(String groupId, GetGroupAnnouncementCallback callback);

    void updateGroupAnnouncement(String groupId, String text, UpdateGroupAnnouncementCallback callback);

    void changeName(String name, SimpleCallback<Void> callback);
}
