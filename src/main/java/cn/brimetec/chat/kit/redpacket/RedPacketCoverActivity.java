/*
 * Lets the user pick a red-packet cover from a horizontally paged list and returns the choice to
 * the caller. afterViews fetches the cover list; on code 0 each entry becomes both a
 * RedPacketCover in coverList and an inflated page view, in the same order, and the pages are
 * handed to a RedPacketCoverAdapter. The confirm button maps the ViewPager's current index into
 * coverList and finishes with an Intent carrying the id, image path and mini image. Because both
 * lists are filled in one loop, a page index and a list index name the same cover.
 */
package cn.brimetec.chat.kit.redpacket;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.brimetec.chat.kit.AppServiceBase;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.net.SimpleCallback;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.zhy.changeskin.SkinManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 红包封面
 */
public class RedPacketCoverActivity extends WfcBaseActivity {
    private ViewPager viewPager;
    /**
     * Null until a successful response; the confirm button does nothing while it is null or empty.
     */
    private List<RedPacketCover> coverList;

    @Override
    protected int contentLayout() {
        return R.layout.activity_red_packet_cover;
    }

    @Override
    protected void bindViews() {
        super.bindViews();
        setToolbarColor(isDarkTheme() ? R.color.black : R.color.white);
        toolbar.setNavigationIcon(isDarkTheme() ? R.mipmap.icon_close_white : R.mipmap.cancel);
        viewPager = findViewById(R.id.vp_red_packet_cover);
        // Gap of 40 pixels between adjacent pages.
        viewPager.setPageMargin(40);
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        getRedPacketCover();
    }

    private void getRedPacketCover() {
        AppServiceBase.Instance().getBonusCoverList(new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Only code 0 builds pages; any other code shows the server's message as a
                    // toast.
                    if (jsonObject.getInt("code") == 0) {
                        // A fresh list on each success, filled in the same order as viewList so
                        // page i shows coverList[i].
                        coverList = new ArrayList<>();
                        JSONArray data = jsonObject.getJSONArray("data");
                        List<View> viewList = new ArrayList<>();
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject o = (JSONObject) data.get(i);
                            String cover_name = o.getString("cover_name");
                            String cover_image = o.getString("cover_image");
                            String mini_image = o.getString("mini_image");
                            int id = o.getInt("id");
                            coverList.add(new RedPacketCover(id, cover_name, cover_image, mini_image));
                            View view = LayoutInflater.from(mContext).inflate(R.layout.page_pageradapter, null, false);
                            ImageView imageView = view.findViewById(R.id.img_vp_item_cover);
                            TextView tv_cover = view.findViewById(R.id.tv_vp_item_cover);
                            tv_cover.setText(cover_name);
                            // Glide loads the cover image into the page asynchronously.
                            Glide.with(mContext).load(Uri.parse(cover_image).toString()).into(imageView);
                            viewList.add(view);
                            view.setBackgroundResource(isDarkTheme() ? R.drawable.shape_10_gray : R.drawable.shape_10_white);
                            SkinManager.getInstance().injectSkin(tv_cover);
                        }
                        // The adapter is set once, after every page has been built.
                        viewPager.setAdapter(new RedPacketCoverAdapter(viewList));
                    } else {
                        ToastUtils.showShort(jsonObject.getString("message"));
                    }
                } catch (Exception e) {
                    // Parse errors are only logged; the pager then keeps no adapter and coverList
                    // may hold only the entries parsed before the error.
                    e.printStackTrace();
                }
            }

            @Override
            public void onUiFailure(int code, String msg) {

            }
        });
    }

    @Override
    protected void bindEvents() {
        super.bindEvents();

        findViewById(R.id.btn_red_packet_cover).setOnClickListener(v -> {
            if (coverList != null && !coverList.isEmpty()) {
                // The current page picks the cover: with the third page showing, getCurrentItem is
                // 2 and coverList.get(2) is returned.
                int coverId = coverList.get(viewPager.getCurrentItem()).getId();
                String coverThumbnail = coverList.get(viewPager.getCurrentItem()).getPath();
                String miniCover = coverList.get(viewPager.getCurrentItem()).getMiniCover();
                Intent intent = new Intent();
                intent.putExtra("coverId", coverId);
                intent.putExtra("coverThumbnail", coverThumbnail);
                intent.putExtra("miniRedPacketCover", miniCover);
                // -1 is Activity.RESULT_OK, so the caller receives the extras as a success.
                setResult(-1, intent);
                finish();
            }
        });
    }
}
