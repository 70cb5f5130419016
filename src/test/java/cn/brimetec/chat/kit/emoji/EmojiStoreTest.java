/*
 * Robolectric tests of the sticker store: its entry points in the chat emoji panel, the featured
 * and more tabs, search, pack detail and the my-emojis settings screen, run against packs
 * registered on the stub AppServer. The outcome is checked in pack folders under files/sticker,
 * named by pack code and version such as "cat_1", in the server's per-user list of pack ids, and
 * in the "emojiSortFiles" preference. StickerManager's sticker categories are checked too. Views
 * are found by a recursive predicate search, and rows are matched by their shown tv_name text, so
 * only visible rows count.
 */
package cn.brimetec.chat.kit.emoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lqr.emoji.EmotionLayout;
import com.lqr.emoji.StickerManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.brimetec.chat.app.login.SignInTestBase;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcWebViewActivity;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.conversation.forward.ForwardActivity;
import cn.brimetec.chat.kit.emoji.adapter.EmojiLocalAdapter;
import cn.brimetec.chat.kit.utils.SharedPreferencesUtils;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.core.MessagePayload;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;
import stubs.server.AppServer;

public class EmojiStoreTest extends SignInTestBase {
    private static final String ME = "u1001";
    /**
     * The two packs are kept so tests can read their ids and set their version to make an
     * installed folder outdated.
     */
    private AppServer.EmojiPack cat;
    private AppServer.EmojiPack dog;
    /**
     * Each installed pack is a folder named "code_version" holding one png per sticker.
     */
    private File stickers;

    @Before
    public void signIn() {
        ChatManager.loadWorld(null);
        ChatManager.Instance().connect(ME, "token");
        // cat has two stickers, "01" and "02", and dog has one.
        cat = server.addEmojiPack("猫咪日常", "cat", 7, "画师小林", true, "01", "02");
        dog = server.addEmojiPack("狗狗表情", "dog", 8, "阿福", false, "01");
        stickers = new File(app.getFilesDir(), "sticker");
    }

    @Test
    public void conversationEmojiPanelOpensTheStoreAndMyEmojis() {
        Activity chat = start(new Intent(app, ConversationActivity.class)
                .putExtra("conversation", new Conversation(Conversation.ConversationType.Single, "u1002", 0)));
        // The panel is found before the emotion button is clicked, and the visibility check reads
        // its parent.
        View panel = find(chat.getWindow().getDecorView(), v -> v instanceof EmotionLayout);
        click(chat, R.id.emotionImageView);
        assertEquals(View.VISIBLE, ((View) panel.getParent()).getVisibility());
        find(panel, v -> v instanceof Button && "设置".contentEquals(((Button) v).getText())).performClick();
        // The panel's buttons start activities through the application, so the application's
        // shadow is queried.
        assertEquals(EmojiSettingsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        find(panel, v -> v instanceof Button && "+".contentEquals(((Button) v).getText())).performClick();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(EmojiActivity.class.getName(), home.getComponent().getClassName());

        Activity store = start(home);
        TabLayout tabs = store.findViewById(R.id.tab_name);
        assertEquals("精选表情", tabs.getTabAt(0).getText());
        assertEquals("更多表情", tabs.getTabAt(1).getText());
        click(store, R.id.iv_settings);
        assertEquals(EmojiSettingsActivity.class.getName(), shadowOf(store).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void featuredAddDownloadsThePackIntoTheStickerPanel() {
        // A sort order naming dog_1 is set before cat is added. After adding, cat_1 is appended,
        // giving "dog_1,cat_1".
        SharedPreferencesUtils.putString("emojiSortFiles", "dog_1");
        // The panel is created before the download so the test can check it picks up the new cat_1
        // category.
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
        // Both packs are on the user's list. dog is installed at version 1 and cat at version 2,
        // and then both server versions become 2. cat matches and reads as added, dog is older and
        // reads as an update. The update deletes the dog_1 folder.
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
        // Removing deletes the folder, empties the server list and turns the label back to add.
        label(store, "猫咪日常").performClick();
        await(() -> !new File(stickers, "cat_1").exists());
        assertTrue(server.myEmojis(ME).isEmpty());
        await(() -> "添加".contentEquals(label(store, "猫咪日常").getText()));

        // With the server stopped, the click shows the failure toast, and a fresh store home shows
        // the no-data toast.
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
        // The search bar shows only once the second tab is displayed.
        await(() -> find(store.getWindow().getDecorView(), v -> v.getId() == R.id.ll_search && v.isShown()) != null);
        // The id check comes before the RecyclerView cast, and the GridLayoutManager and isShown
        // checks select the displayed grid.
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

    @Test
    public void featuredAndMoreListsLoadTheNextPageWhenScrolledToTheEnd() {
        // Packs 3 to 45 are added, so each list holds 45 packs and needs several pages.
        for (int i = 3; i <= 45; i++) {
            server.addEmojiPack("表情" + i, "pack" + i, 9, "阿福", false, "01");
        }
        FragmentActivity store = (FragmentActivity) storeHome();
        for (int tab = 0; tab < 2; tab++) {
            ((TabLayout) store.findViewById(R.id.tab_name)).getTabAt(tab).select();
            int shown = tab + 1;
            // Fragments are counted as tab + 1, so each tab's page is read only after its fragment
            // exists.
            await(() -> store.getSupportFragmentManager().getFragments().size() == shown);
            View page = store.getSupportFragmentManager().getFragments().get(tab).requireView();
            await(() -> nameIn(page, "狗狗表情") != null);
            // 表情21 must be absent at first, showing only the first page was loaded.
            assertNull(nameIn(page, "表情21"));
            loadsPagesByScrolling(page.findViewById(R.id.rl), "表情40", "表情45");
        }
    }

    @Test
    public void searchAndMyEmojisLoadTheNextPageWhenScrolledToTheEnd() {
        server.myEmojis(ME).addAll(List.of(cat.id, dog.id));
        for (int i = 3; i <= 45; i++) {
            server.myEmojis(ME).add(server.addEmojiPack("表情" + i, "pack" + i, 9, "阿福", false, "01").id);
        }
        Activity search = start(new Intent(app, SearchEmojiActivity.class));
        ((EditText) search.findViewById(R.id.et_emoji)).setText("表情");
        click(search, R.id.tv_search);
        loadsPagesByScrolling(search.findViewById(R.id.rl), "表情41", "表情45");
        Activity settings = start(new Intent(app, EmojiSettingsActivity.class));
        loadsPagesByScrolling(settings.findViewById(R.id.rl), "表情40", "表情45");
    }

    /** Scrolls the list to its end once a page and waits for that page's last pack to show. */
    private void loadsPagesByScrolling(RecyclerView list, String... lastOfEachPage) {
        // For each expected page, the list is scrolled to its end once. Inside the wait it is
        // scrolled again to the last item, because appended rows must be laid out and shown before
        // nameIn finds them.
        for (String last : lastOfEachPage) {
            scrollToEnd(list);
            await(() -> {
                later(100);
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                return nameIn(list, last) != null;
            });
        }
    }

    @Test
    public void searchFindsPacksByName() {
        Activity search = start(new Intent(app, SearchEmojiActivity.class));
        EditText text = search.findViewById(R.id.et_emoji);
        RecyclerView results = search.findViewById(R.id.rl);
        text.setText("狗");
        // The clear button shows once text is entered.
        assertTrue(search.findViewById(R.id.tv_clear).isShown());
        click(search, R.id.tv_search);
        await(() -> nameIn(results, "狗狗表情") != null);
        text.setText("猫");
        // The keyboard search action runs the same search as the button, and the new results
        // replace the old ones.
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> nameIn(results, "猫咪日常") != null);
        assertEquals(1, results.getAdapter().getItemCount());
        row(results, "猫咪日常").performClick();
        assertEquals(cat.id, shadowOf(search).getNextStartedActivity().getIntExtra("id", 0));

        click(search, R.id.tv_clear);
        // Clearing hides both the clear button and the results.
        assertFalse(search.findViewById(R.id.tv_clear).isShown() || results.isShown());
        server.stop();
        text.setText("狗");
        click(search, R.id.tv_search);
        await(() -> "暂无数据".equals(toast()));
    }

    @Test
    public void detailShowsThePackAndLikesItsAuthor() {
        Activity detail = detail(cat.id);
        // The icon grid holds one item per sticker, two for cat.
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rl_icon)).getAdapter().getItemCount());
        assertEquals("添加", text(detail, R.id.tv_status));
        assertFalse(detail.findViewById(R.id.tv_like_num).isShown());
        click(detail, R.id.ll_content_like);
        await(() -> "取消喜欢艺术家".equals(text(detail, R.id.tv_content_like)));

        // Opening the detail again shows the like count and the liker list; unliking brings the
        // count back to zero.
        Activity again = detail(cat.id);
        assertEquals("1人喜欢", text(again, R.id.tv_like_num));
        assertEquals(1, ((RecyclerView) again.findViewById(R.id.rl_like_users)).getAdapter().getItemCount());
        click(again, R.id.ll_content_like);
        await(() -> "喜欢艺术家".equals(text(again, R.id.tv_content_like)));
        assertEquals("0人喜欢", text(again, R.id.tv_like_num));
    }

    @Test
    public void detailAddsThePackSharesItAndOpensItsTerms() {
        Activity detail = detail(cat.id);
        click(detail, R.id.tv_status);
        awaitDownload(() -> new File(stickers, "cat_1/01.png").isFile());
        await(() -> "已添加".equals(text(detail, R.id.tv_status)));

        click(detail, R.id.iv_share);
        Intent forward = shadowOf(detail).getNextStartedActivity();
        assertEquals(ForwardActivity.class.getName(), forward.getComponent().getClassName());
        // The shared link's searchable text is the pack name, and its content carries the pack's
        // id.
        MessagePayload link = ((Message) forward.getParcelableExtra("message")).content.encode();
        assertEquals("猫咪日常", link.searchableContent);
        assertTrue(link.content.contains("/emoji?id=" + cat.id));
        click(detail, R.id.tv_service);
        Intent terms = shadowOf(detail).getNextStartedActivity();
        assertEquals(WfcWebViewActivity.class.getName(), terms.getComponent().getClassName());
        assertTrue(terms.getStringExtra("url").endsWith("/agreement/emojiService"));
        click(detail, R.id.tv_complaint);
        assertTrue(shadowOf(detail).getNextStartedActivity().getStringExtra("url").endsWith("/agreement/emojiInfringement"));
    }

    @Test
    public void detailOfAMissingPackRefusesToAddIt() {
        // No pack with id 99 is registered, so loading toasts no-data and adding refuses with its
        // own toast.
        Activity detail = start(new Intent(app, EmojiDetailActivity.class).putExtra("id", 99));
        await(() -> "暂无数据".equals(toast()));
        click(detail, R.id.tv_status);
        assertEquals("数据获取异常，请退出重进", toast());
    }

    @Test
    public void myEmojisUpdateSortAndRemovePacks() {
        server.myEmojis(ME).addAll(List.of(cat.id, dog.id));
        install("cat_1", "01");
        install("dog_1", "01");
        dog.version = 2;
        Activity settings = start(new Intent(app, EmojiSettingsActivity.class));
        assertEquals("移除", handle(settings, "猫咪日常").getText().toString());
        handle(settings, "狗狗表情").performClick();
        awaitDownload(() -> new File(stickers, "dog_2/01.png").isFile() && !new File(stickers, "dog_1").exists());

        click(settings, R.id.tv_sort);
        assertEquals("完成", text(settings, R.id.tv_sort));
        ((EmojiLocalAdapter) ((RecyclerView) settings.findViewById(R.id.rl)).getAdapter()).onMove(0, 1);
        click(settings, R.id.tv_sort);
        await(() -> "排序".equals(text(settings, R.id.tv_sort)));
        // Leaving sort mode stores the new order on the server, in the preference and in
        // StickerManager's category order.
        assertEquals(List.of(dog.id, cat.id), server.myEmojis(ME));
        assertEquals("dog_2,cat_1", SharedPreferencesUtils.getString("emojiSortFiles"));
        assertEquals("dog_2", StickerManager.getInstance().getStickerCategories().get(0).name);

        handle(settings, "猫咪日常").performClick();
        await(() -> !new File(stickers, "cat_1").exists());
        assertEquals(List.of(dog.id), server.myEmojis(ME));
    }

    private Activity detail(int id) {
        Activity detail = start(new Intent(app, EmojiDetailActivity.class).putExtra("id", id));
        // The wait on the author name makes callers act only after the pack has loaded.
        await(() -> "画师小林".equals(text(detail, R.id.tv_content_username)));
        return detail;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The action button of the My emojis row showing the pack's name. */
    private TextView handle(Activity settings, String name) {
        // Rows are searched from the whole window, so the name must be unique among shown rows.
        return (TextView) row(settings.getWindow().getDecorView(), name).findViewById(R.id.tv_handle);
    }

    /** Starts the store as the emoji panel's "add" does. */
    private Activity storeHome() {
        return start(new Intent(app, EmojiActivity.class));
    }

    /** Puts an installed pack folder under files/sticker as a download leaves it. */
    private void install(String folder, String sticker) {
        File dir = new File(stickers, folder);
        // mkdirs must return true, so the folder must not exist yet. The png is created empty, and
        // an IOException fails the test.
        assertTrue(dir.mkdirs());
        try {
            assertTrue(new File(dir, sticker + ".png").createNewFile());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The status label of the featured row showing the pack's name. */
    private TextView label(Activity store, String name) {
        View root = store.getWindow().getDecorView();
        // The status view is matched by its parent containing a shown tv_name with the given name.
        // The search is repeated after the wait to return the view.
        await(() -> find(root, v -> v.getId() == R.id.tv_status && nameIn((View) v.getParent(), name) != null) != null);
        return (TextView) find(root, v -> v.getId() == R.id.tv_status && nameIn((View) v.getParent(), name) != null);
    }

    /** Waits for the shown row or cell whose name is given. */
    private View row(View root, String name) {
        await(() -> nameIn(root, name) != null);
        // The name view's parent is taken as its row or cell.
        return (View) nameIn(root, name).getParent();
    }

    private static TextView nameIn(View root, String name) {
        // Only a shown tv_name whose text equals name exactly matches.
        return (TextView) find(root, v -> v.getId() == R.id.tv_name && name.contentEquals(((TextView) v).getText()) && v.isShown());
    }

    /**
     * Pre-order depth-first search: the root itself is tested first, children in index order, and
     * the first match is returned, or null if none matches.
     */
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
