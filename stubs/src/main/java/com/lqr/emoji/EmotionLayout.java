// Stand-in for the emoji panel library's EmotionLayout (com.lqr.emoji): a plain panel with one tab
// for the emoji in the app's assets and one per downloaded sticker pack; tapping an item reports it
// to the selection listener, and the "add" and "settings" buttons report to the ext click listener.
package com.lqr.emoji;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class EmotionLayout extends LinearLayout {
    public static EmotionLayout emotion;

    private final LinearLayout tabBar;
    private final GridLayout grid;
    private final Button addButton;
    private final Button settingButton;
    private IEmotionSelectedListener listener;
    private IEmotionExtClickListener extClickListener;
    private int currentTab;

    public EmotionLayout(Context context) {
        this(context, null);
    }

    public EmotionLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmotionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        grid = new GridLayout(context);
        grid.setColumnCount(7);
        ScrollView page = new ScrollView(context);
        page.addView(grid);
        addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bottom = new LinearLayout(context);
        addButton = new Button(context);
        addButton.setText("+");
        bottom.addView(addButton);
        tabBar = new LinearLayout(context);
        HorizontalScrollView tabScroll = new HorizontalScrollView(context);
        tabScroll.addView(tabBar);
        bottom.addView(tabScroll, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        settingButton = new Button(context);
        settingButton.setText("设置");
        bottom.addView(settingButton);
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        addButton.setOnClickListener(v -> {
            if (extClickListener != null) {
                extClickListener.onEmotionAddClick(v);
            }
        });
        settingButton.setOnClickListener(v -> {
            if (extClickListener != null) {
                extClickListener.onEmotionSettingClick(v);
            }
        });

        EmojiManager.load(context);
        StickerManager.getInstance().loadStickerCategory();
        emotion = this;
        updateTabs();
        initListener();
    }

    public void setEmotionSelectedListener(IEmotionSelectedListener listener) {
        this.listener = listener;
    }

    public void setEmotionExtClickListener(IEmotionExtClickListener extClickListener) {
        this.extClickListener = extClickListener;
    }

    public void setEmotionAddVisible(boolean visible) {
        addButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setEmotionSettingVisible(boolean visible) {
        settingButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void updateTabs() {
        tabBar.removeAllViews();
        int count = 1 + StickerManager.getInstance().getStickerCategories().size();
        if (currentTab >= count) {
            currentTab = 0;
        }
        for (int i = 0; i < count; i++) {
            Button tab = new Button(getContext());
            tab.setText(i == 0 ? "表情" : StickerManager.getInstance().getStickerCategories().get(i - 1).name);
            tab.setSelected(i == currentTab);
            int index = i;
            tab.setOnClickListener(v -> {
                currentTab = index;
                updateTabs();
                initListener();
            });
            tabBar.addView(tab);
        }
    }

    public void initListener() {
        grid.removeAllViews();
        if (currentTab == 0) {
            for (Map.Entry<String, String> entry : EmojiManager.mEmojiPath.entrySet()) {
                ImageView item = item(entry.getKey());
                try (InputStream in = getContext().getAssets().open(entry.getValue())) {
                    item.setImageBitmap(BitmapFactory.decodeStream(in));
                } catch (IOException ignored) {
                }
                item.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onEmojiSelected(entry.getKey());
                    }
                });
            }
        } else {
            StickerManager.StickerCategory category = StickerManager.getInstance().getStickerCategories().get(currentTab - 1);
            for (File file : category.stickers) {
                String name = file.getName();
                int dot = name.lastIndexOf('.');
                String stickerName = dot > 0 ? name.substring(0, dot) : name;
                ImageView item = item(stickerName);
                item.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
                item.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onStickerSelected(category.name, stickerName, file.getAbsolutePath());
                    }
                });
            }
        }
    }

    private ImageView item(String description) {
        ImageView item = new ImageView(getContext());
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        item.setLayoutParams(new GridLayout.LayoutParams(new LayoutParams(size, size)));
        item.setContentDescription(description);
        item.setScaleType(ImageView.ScaleType.FIT_CENTER);
        grid.addView(item);
        return item;
    }
}
