package cn.brimetec.chat.kit.emoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.lqr.emoji.EmotionLayout;
import com.lqr.emoji.StickerManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.brimetec.chat.app.login.SignInTestBase;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcWebViewActivity;
import cn.brimetec.chat.kit.conversation.forward.ForwardActivity;
import cn.brimetec.chat.kit.emoji.adapter.EmojiLocalAdapter;
import cn.brimetec.chat.kit.utils.SharedPreferencesUtils;
import cn.wildfirechat.message.LinkMessageContent;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.remote.ChatManager;
import stubs.server.AppServer;

public class EmojiStoreTest extends SignInTestBase {
    private static final String ME = "u1001";
    private AppServer.EmojiPack cat;
    private AppServer.EmojiPack dog;
    private File stickers;

    @Before
    public void signIn() {
        ChatManager.loadWorld(null);
        ChatManager.Instance().connect(ME, "token");
        cat = server.addEmojiPack("猫咪日常", "cat", 7, "画师小林", true, "01", "02");
        dog = server.addEmojiPack("狗狗表情", "dog", 8, "阿福", false, "01");
        stickers = new File(app.getFilesDir(), "sticker");
    }

    @Test
    public void storeHomeShowsBothListsAndOpensMyEmojis() {
        Activity store = storeHome();
        TabLayout tabs = store.findViewById(R.id.tab_name);
        assertEquals("精选表情", tabs.getTabAt(0).getText());
        assertEquals("更多表情", tabs.getTabAt(1).getText());
        click(store, R.id.iv_settings);
        assertEquals(EmojiSettingsActivity.class.getName(), shadowOf(store).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void featuredAddDownloadsThePackIntoTheStickerPanel() {
        SharedPreferencesUtils.putString("emojiSortFiles", "dog_1");
        EmotionLayout panel = new EmotionLayout(app);
        Activity store = storeHome();
        TextView label = label(store, "猫咪日常");
        assertEquals("添加", label.getText().toString());
        label.performClick();
        awaitDownload(() -> new File(stickers, "cat_1/01.png").isFile());
        assertEquals(List.of(cat.id), server.myEmojis(ME));
        assertEquals("dog_1,cat_1", SharedPreferencesUtils.getString("emojiSortFiles"));
        assertEquals("cat_1", StickerManager.getInstance().getStickerCategories().get(0).name);
        assertTrue(texts(panel).contains("cat_1"));
    }

    @Test
    public void featuredLabelFollowsTheInstalledVersionAndUpdateReplacesIt() {
        server.myEmojis(ME).add(dog.id);
        server.myEmojis(ME).add(cat.id);
        install("dog_1", "01");
        install("cat_2", "01");
        dog.version = 2;
        cat.version = 2;
        Activity store = storeHome();
        assertEquals("已添加", label(store, "猫咪日常").getText().toString());
        TextView dogLabel = label(store, "狗狗表情");
        assertEquals("更新", dogLabel.getText().toString());
        dogLabel.performClick();
        awaitDownload(() -> new File(stickers, "dog_2/01.png").isFile());
        assertFalse(new File(stickers, "dog_1").exists());
    }

    @Test
    public void featuredRemoveDeletesThePackAndFailuresToast() {
        server.myEmojis(ME).add(cat.id);
        install("cat_1", "01");
        Activity store = storeHome();
        label(store, "猫咪日常").performClick();
        await(() -> !new File(stickers, "cat_1").exists());
        assertTrue(server.myEmojis(ME).isEmpty());
        await(() -> "添加".contentEquals(label(store, "猫咪日常").getText()));

        server.stop();
        label(store, "猫咪日常").performClick();
        await(() -> "操作失败".equals(toast()));
        storeHome();
        await(() -> "暂无数据".equals(toast()));
    }

    @Test
    public void moreListsPacksInAGridWhoseCellsAndSearchBarOpenTheirScreens() {
        Activity store = storeHome();
        ((TabLayout) store.findViewById(R.id.tab_name)).getTabAt(1).select();
        await(() -> find(store.getWindow().getDecorView(), v -> v.getId() == R.id.ll_search && v.isShown()) != null);
        RecyclerView grid = (RecyclerView) find(store.getWindow().getDecorView(), v -> v.getId() == R.id.rl_list
                && ((RecyclerView) v).getLayoutManager() instanceof GridLayoutManager && v.isShown());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(2, grid.getAdapter().getItemCount());
        row(grid, "狗狗表情").performClick();
        Intent detail = shadowOf(store).getNextStartedActivity();
        assertEquals(EmojiDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(dog.id, detail.getIntExtra("id", 0));
        find(store.getWindow().getDecorView(), v -> v.getId() == R.id.ll_search && v.isShown()).performClick();
        assertEquals(SearchEmojiActivity.class.getName(), shadowOf(store).getNextStartedActivity().getComponent().getClassName());
    }

    /** Starts the store as the emoji panel's "add" does, and waits for the featured list. */
    private Activity storeHome() {
        return start(new Intent(app, EmojiActivity.class));
    }

    /** Puts an installed pack folder under files/sticker as a download leaves it. */
    private void install(String folder, String sticker) {
        File dir = new File(stickers, folder);
        assertTrue(dir.mkdirs());
        try {
            assertTrue(new File(dir, sticker + ".png").createNewFile());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Waits for a download to end. FileDownloader asks Android to start its download service (in this
     * process, per assets/filedownloader.properties); Robolectric records that request, so the test
     * starts the service as the system would.
     */
    private void awaitDownload(BooleanSupplier done) {
        await(() -> {
            Intent service = shadowOf(app).getNextStartedService();
            if (service != null) {
                Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, service).create().startCommand(0, 1);
            }
            later(50);
            return done.getAsBoolean();
        });
    }

    /** The status label of the featured row showing the pack's name. */
    private TextView label(Activity store, String name) {
        View root = store.getWindow().getDecorView();
        await(() -> find(root, v -> v.getId() == R.id.tv_status && nameIn((View) v.getParent(), name) != null) != null);
        return (TextView) find(root, v -> v.getId() == R.id.tv_status && nameIn((View) v.getParent(), name) != null);
    }

    /** Waits for the shown row or cell whose name is given. */
    private View row(View root, String name) {
        await(() -> nameIn(root, name) != null);
        return (View) nameIn(root, name).getParent();
    }

    private static TextView nameIn(View root, String name) {
        return (TextView) find(root, v -> v.getId() == R.id.tv_name && name.contentEquals(((TextView) v).getText()) && v.isShown());
    }

    private static View find(View view, java.util.function.Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
