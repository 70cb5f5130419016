/*
 * Calls the app-server methods of the registered provider the way the app's screens do, then
 * checks both the callback's answer and the state the AppServer keeps. Every request goes through
 * call(), which hands the request an empty AtomicReference, waits until a callback fills it and
 * returns the value. Each callback must therefore always set something non-null. The tests cover a
 * favourites round trip and the account, freeze, group-owner, add-me-way and real-name calls.
 */
package cn.brimetec.chat.kit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import cn.brimetec.chat.app.AppService;
import cn.brimetec.chat.app.login.SignInTestBase;
import cn.brimetec.chat.kit.favorite.FavoriteItem;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;
import stubs.server.AppServer;

/** The app-server calls of AppServiceBase, made as their callers make them, through the provider the app registers. */
public class AppServiceProviderTest extends SignInTestBase {
    /**
     * Taken from AppService.Instance(); the account test also casts the same instance to
     * AppServiceBase for calls outside the provider interface.
     */
    private final AppServiceProvider provider = AppService.Instance();
    private AppServer.User user;

    @Before
    public void signedIn() {
        ChatManager.loadWorld(null);
        ChatManager.Instance().connect("u1001", "tk-1001");
        user = server.addUser("13800000001", "Pw_12345", 0);
        user.uid = "u1001";
    }

    /** Callbacks that keep their answer: "ok", the reply, or "failed CODE". */
    private static SimpleCallback<Void> done(AtomicReference<Object> answer) {
        return new SimpleCallback<Void>() {
            @Override
            public void onUiSuccess(Void v) {
                answer.set("ok");
            }

            @Override
            public void onUiFailure(int code, String msg) {
                answer.set("failed " + code);
            }
        };
    }

    /**
     * Keeps the raw reply string, which the tests search with contains for JSON fragments instead
     * of parsing it.
     */
    private static SimpleCallback<String> reply(AtomicReference<Object> answer) {
        return new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                answer.set(s);
            }

            @Override
            public void onUiFailure(int code, String msg) {
                answer.set("failed " + code);
            }
        };
    }

    /**
     * The request is issued before the wait starts. A callback that set null would read as still
     * pending and keep the wait going.
     */
    private Object call(java.util.function.Consumer<AtomicReference<Object>> call) {
        AtomicReference<Object> answer = new AtomicReference<>();
        call.accept(answer);
        await(() -> answer.get() != null);
        return answer.get();
    }

    private List<FavoriteItem> favorites() {
        List<FavoriteItem> items = new ArrayList<>();
        // Asks with 0 and 20 as the leading arguments. The answer slot holds hasMore or the
        // failure message, while the items themselves are copied into the outer list.
        call(answer -> provider.getFavoriteItems(0, 20, new AppServiceProvider.GetFavoriteItemCallback() {
            @Override
            public void onUiSuccess(List<FavoriteItem> list, boolean hasMore) {
                items.addAll(list);
                answer.set(hasMore);
            }

            @Override
            public void onUiFailure(int code, String msg) {
                answer.set(msg);
            }
        }));
        return items;
    }

    @Test
    public void favouritesAreAddedListedAndRemoved() {
        Conversation conversation = new Conversation(Conversation.ConversationType.Single, "u1002", 0);
        for (String title : new String[]{"第一条", "第二条"}) {
            assertEquals("ok", call(a -> provider.addFavoriteItem(new FavoriteItem(0, 7L, 1, 0L, conversation, "李四", "u1002", title, "", "", ""), done(a))));
        }
        List<FavoriteItem> items = favorites();
        // The listing comes back newest first: the second item added is at index 0 and the first
        // at index 1.
        assertEquals("第二条", items.get(0).getTitle());
        assertEquals("u1002", items.get(1).getConversation().target);
        // The id comes from the server's own record. There the second favourite added sits at
        // index 1, the reverse of the listing's order.
        int newest = (int) server.favorites().get(1).get("id");
        assertEquals("ok", call(a -> provider.removeFavoriteItem(newest, done(a))));
        // Removing the same id again fails with 404, which shows the first removal really deleted
        // it.
        assertEquals("failed 404", call(a -> provider.removeFavoriteItem(newest, done(a))));
        assertEquals(List.of("第一条"), favorites().stream().map(FavoriteItem::getTitle).collect(java.util.stream.Collectors.toList()));
    }

    @Test
    public void accountCallsChangeWhatTheServerKeeps() {
        AppServiceBase service = AppService.Instance();
        assertEquals("ok", call(a -> provider.changeName("新名字", done(a))));
        assertEquals("新名字", user.name);

        server.freeze("13800000001", "违规", "7");
        assertTrue(((String) call(a -> service.getUserFreezeInfo("u1001", reply(a)))).contains("\"freezeReason\":\"违规\""));

        server.setGroupOwner("g2001", "u1001");
        // The arguments are the group, the new owner u1002 and the current owner u1001. The reply
        // carries code 0 and the server's owner of g2001 becomes u1002.
        assertTrue(((String) call(a -> service.setTransferManager("g2001", "u1002", "u1001", reply(a)))).contains("\"code\":0"));
        assertEquals("u1002", server.groupOwner("g2001"));

        assertTrue(((String) call(a -> service.isShowUserQRCode(reply(a)))).contains("\"qrCode\":1"));
        // Turning the QR-code way off through changeAddMeWay also changes what isShowUserQRCode
        // reports, from 1 before to 0 after.
        call(a -> service.changeAddMeWay(0, 0, 1, reply(a)));
        assertTrue(((String) call(a -> service.getAddMeWay(reply(a)))).contains("\"groupChat\":0,\"qrCode\":0,\"callingCard\":1"));
        assertTrue(((String) call(a -> service.isShowUserQRCode(reply(a)))).contains("\"qrCode\":0"));

        call(a -> service.realNameAuthentication("13800000001", "张三", "110101199001011234", reply(a)));
        // The server record's authLevel reads 2 once real-name authentication has gone through.
        assertEquals(2, user.authLevel);
    }
}
