package cn.brimetec.chat.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import cn.brimetec.chat.kit.bean.LoginBean;
import cn.brimetec.chat.kit.net.OKHttpHelper;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.utils.AESUtil;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.AppServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppServiceLoginTest {
    private AppServer server;

    private static class Reply {
        boolean done, success, onMainThread;
        int code;
        String body;
    }

    @Before
    public void setUp() throws Exception {
        server = new AppServer().start(0);
        System.setProperty(OKHttpHelper.SERVER_PROPERTY, server.baseUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty(OKHttpHelper.SERVER_PROPERTY);
        server.stop();
    }

    private Reply passwordLogin(String mobile, String password) throws InterruptedException {
        Reply reply = new Reply();
        AppService.Instance().passwordLogin(mobile, password, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                finish(true, 0, s);
            }

            @Override
            public void onUiFailure(int code, String msg) {
                finish(false, code, msg);
            }

            private void finish(boolean success, int code, String body) {
                reply.success = success;
                reply.code = code;
                reply.body = body;
                reply.onMainThread = Looper.myLooper() == Looper.getMainLooper();
                reply.done = true;
            }
        });
        for (int i = 0; i < 500 && !reply.done; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("no reply", reply.done);
        return reply;
    }

    @Test
    public void passwordLoginReachesServerAndRepliesOnMainThread() throws Exception {
        AppServer.User user = server.addUser("13900001111", "Abc_1234@", 0);

        Reply reply = passwordLogin("13900001111", "Abc_1234@");

        assertTrue(reply.success);
        assertTrue(reply.onMainThread);
        assertEquals("/login_pwd", server.requests().get(0));
        LoginBean bean = new Gson().fromJson(reply.body, LoginBean.class);
        assertEquals(user.uid, bean.getResult().getUserId());
        assertEquals("13900001111", AESUtil.decrypt(bean.getResult().getPhone()));
    }

    @Test
    public void businessFailuresGiveTheirCodeAndRawBody() throws Exception {
        server.addUser("13900001111", "Abc_1234@", 0);
        Reply wrong = passwordLogin("13900001111", "wrong");
        assertEquals(6, wrong.code);
        assertEquals(6, new Gson().fromJson(wrong.body, LoginBean.class).getCode());

        server.freeze("13900001111", "违规", "7");
        Reply banned = passwordLogin("13900001111", "Abc_1234@");
        assertEquals(21, banned.code);
        LoginBean bean = new Gson().fromJson(banned.body, LoginBean.class);
        assertEquals("违规", bean.getResult().getFreezeReason());
        assertEquals("7", bean.getResult().getFreezeDays());
        assertTrue(banned.onMainThread);
    }
}
