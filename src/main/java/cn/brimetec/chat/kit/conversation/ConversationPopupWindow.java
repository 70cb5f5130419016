/*
 * Builds and shows a popup menu of message actions next to a message bubble. Callers chain the
 * setters to supply titles, matching menu entries, the view holder, the item view, the anchor
 * layout, the context and the message, and then call show. show inflates the popup, fills its grid
 * through MessageMenuAdapter and places it above or below the anchor. calculatePopWindowPos sizes
 * the grid with getGridViewSize and returns the position plus an above/below flag, which
 * autoAdjustArrowPos uses to pick and offset the arrow. A tap on a cell dismisses the popup and
 * calls that entry's method by reflection, after a confirm dialog if the entry asks for one.
 */
package cn.brimetec.chat.kit.conversation;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.brimetec.chat.kit.conversation.message.viewholder.MessageContentViewHolder;
import cn.brimetec.chat.kit.utils.AppUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

import java.util.List;

public class ConversationPopupWindow {

    /**
     * Grid labels; label i must belong to entry i in contextMenus, because a tap at grid position
     * i reads contextMenus at that same position.
     */
    private List<String> titles;
    private View contentLayout;
    private Context context;
    private UiMessage message;
    private List<ConversationMessageAdapter.ContextMenuItemWrapper> contextMenus;
    private MessageContentViewHolder viewHolder;
    /**
     * Passed, with message, as the arguments of each reflectively invoked menu method.
     */
    private View itemView;

    public ConversationPopupWindow setViewHolder(MessageContentViewHolder viewHolder) {
        this.viewHolder = viewHolder;
        return this;
    }

    public ConversationPopupWindow setTitles(List<String> titles) {
        this.titles = titles;
        return this;
    }

    public ConversationPopupWindow setContentLayout(View contentLayout) {
        this.contentLayout = contentLayout;
        return this;
    }

    public ConversationPopupWindow setContextMenus(List<ConversationMessageAdapter.ContextMenuItemWrapper> contextMenus) {
        this.contextMenus = contextMenus;
        return this;
    }

    public ConversationPopupWindow setItemView(View itemView) {
        this.itemView = itemView;
        return this;
    }

    public ConversationPopupWindow setContext(Context context) {
        this.context = context;
        return this;
    }

    public ConversationPopupWindow setMessage(UiMessage message) {
        this.message = message;
        return this;
    }

    void show() {

        View view = LayoutInflater.from(context).inflate(R.layout.message_menu_popupwindow, null);
        // The final true makes the popup focusable, so with outside touch enabled it closes when
        // the user taps elsewhere.
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(view);
        popupWindow.setOutsideTouchable(true);

        GridView gridView = view.findViewById(R.id.grid_message_menu);
        gridView.setAdapter(new MessageMenuAdapter(context,titles));

        gridView.setOnItemClickListener((adapterView, view1, pos, id) -> {
            try {
                popupWindow.dismiss();
                ConversationMessageAdapter.ContextMenuItemWrapper wrapper = contextMenus.get(pos);
                // Entries marked confirm get a dialog whose prompt comes from the view holder for
                // the entry's tag, and their method runs only on the positive button.
                if (wrapper.contextMenuItem.confirm()) {
                    String prompt = viewHolder.contextConfirmPrompt(context, wrapper.contextMenuItem.tag());
                    new MaterialDialog.Builder(context)
                        .theme(new AppUtils().isDarkTheme() ? Theme.DARK : Theme.LIGHT)
                        .content(prompt)
                        .negativeText("取消")
                        .positiveText("确认")
                        .onPositive((dialog, which) -> {
                            try {
                                wrapper.method.invoke(viewHolder, itemView, message);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        })
                        .build().show();
                } else {
                    // Other entries run at once; the method is invoked on viewHolder with itemView
                    // and message, so it must take those two arguments, and any failure here is
                    // only printed.
                    contextMenus.get(pos).method.invoke(viewHolder, itemView, message);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        int[] location = new int[2];
        contentLayout.getLocationOnScreen(location);
        int[] position = this.calculatePopWindowPos(contentLayout, gridView, message);
        // The shift is 20 raw pixels, not dp; autoAdjustArrowPos gets the shifted x, so its arrow
        // margin grows by the same 20 and still lines up with the anchor.
        position[0] = position[0] - 20;
       popupWindow.showAtLocation(contentLayout, Gravity.NO_GRAVITY, position[0], position[1]);
        // Runs after showAtLocation, using the final x and the above/below flag from the position
        // array.
        this.autoAdjustArrowPos(view, contentLayout, position);
    }


    private int[] calculatePopWindowPos(final View anchorView, final View contentView, UiMessage message) {
        // Slot 0 is x, slot 1 is y, and slot 2 is 1 when the popup goes above the anchor and 0
        // when below.
        final int windowPos[] = new int[3];
        final int anchorLoc[] = new int[2];
        // 获取锚点View在屏幕上的左上角坐标位置
        anchorView.getLocationOnScreen(anchorLoc);
        // 获取锚点View的宽高
        final int anchorHeight = anchorView.getHeight();
        final int anchorWidth = anchorView.getWidth();
        // 先测量出contentView的宽高
        contentView.measure(0,0);
        // The real grid size comes from getGridViewSize, which also fixes the grid's layout params
        // to that size.
        int heightt = getGridViewSize((GridView) contentView)[1];
        int bushu = getGridViewSize((GridView) contentView)[0];
        // 计算contentView的高度
        final int windowHeight = heightt;
        final int windowWidth = bushu ;
        // 判断需要向上弹出还是向下弹出显示
        boolean isNeedShowUp = (anchorLoc[1]-dpToPx(context,70) >  windowHeight);
        if (isNeedShowUp) {
            windowPos[2] = 1;
            windowPos[1] = anchorLoc[1] - windowHeight - dpToPx(context,20);
        } else {
            windowPos[2] = 0;
            // Below the anchor, the popup's top sits 20dp above the anchor's bottom edge.
            windowPos[1] = anchorLoc[1] + anchorHeight - dpToPx(context,20);
        }

        // Direction 1 lines up the left edges of popup and anchor; any other value lines up right
        // edges, so anchor x 100, width 400 and grid width 300 give x = 200.
        if (message.message.direction.value() == 1) {
            windowPos[0] = anchorLoc[0];
        } else {
            windowPos[0] = (anchorLoc[0] + anchorWidth) - windowWidth;
        }
        return windowPos;
    }

    private void autoAdjustArrowPos(View contentView, View anchorView, int[] windowPos) {
        View upArrow = contentView.findViewById(R.id.up_arrow);
        View downArrow = contentView.findViewById(R.id.down_arrow);
        // 获取锚点View的宽度
        final int anchorWidth = anchorView.getWidth();
        // 获取锚点View在屏幕上的左上角坐标位置
        int[] anchorLoc = new int[2];
        anchorView.getLocationOnScreen(anchorLoc);
        // Offset from the popup's left edge to the anchor's centre, less 10dp; anchor x 500, width
        // 200, popup x 480 at density 2 give 500 - 480 + 100 - 20 = 100.
        final int leftMargin = anchorLoc[0] - windowPos[0] + anchorWidth / 2 - dpToPx(context,10);

        // A popup above the anchor points down at it with the down arrow, and one below uses the
        // up arrow.
        if (windowPos[2] == 1) {
            upArrow.setVisibility(View.GONE);
            downArrow.setVisibility(View.VISIBLE);
        } else {
            upArrow.setVisibility(View.VISIBLE);
            downArrow.setVisibility(View.GONE);
        }

        // Both arrows get the same margin, so whichever is visible points at the anchor centre.
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) upArrow.getLayoutParams();
        param.leftMargin = leftMargin;
        param = (LinearLayout.LayoutParams) downArrow.getLayoutParams();
        param.leftMargin = leftMargin;
    }

    public int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // For example 70dp at density 2.75 is 192.5, rounded to 193.
        return Math.round((float) dp * density);
    }

    /**
     * Returns {width, height} for the whole grid and sets that as the grid's size; returns null
     * when no adapter is set.
     */
    public int[] getGridViewSize(GridView gridView) {
        int[] size = new int[2];
        ListAdapter listAdapter = gridView.getAdapter();
        if (listAdapter == null) {
            return null;
        }
        int clouse = gridView.getNumColumns();
        int totalHeight = 0;
        int totalWidth = 0;
        int count = gridView.getCount();
        // Row count is count divided by columns, rounded up, so 7 items in 4 columns give 2 rows.
        int rows = count / clouse;
        if (count % clouse > 0) {
            rows = rows + 1;
        }
        // Measures one item per row, using items 0 to rows-1; heights add up, while width is the
        // last item's width times the column count, so all items are taken as the same size.
        for (int i = 0; i < rows; i++) {
            View listItem = listAdapter.getView(i, null, gridView);
            listItem.measure(0, 0);
            totalHeight +=listItem.getMeasuredHeight();
            totalWidth = listItem.getMeasuredWidth() * clouse;
        }
        size[0] = totalWidth;
        size[1] = totalHeight;
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(totalWidth, totalHeight);
        gridView.setLayoutParams(params);
        return size;
    }

}
