/*
 * Adds a load-more footer to an ExpandableListView. The footer starts hidden and setPullLoadEnable
 * shows it; a tap on the footer, or a scroll that stops at the last row, calls onLoadMore. The
 * loading flag stays set until the owner calls stopLoadMore, and it blocks repeat calls in the
 * meantime.
 */
package cn.brimetec.chat.kit.redpacket;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

/**
 * An ExpandableListView that loads more when scrolled to the end, showing XListViewFooter there
 */
public class XExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {
    private final XListViewFooter footerView;
    private IXListViewListener listener;
    private boolean pullLoadEnable;
    private boolean pullRefreshEnable;
    private boolean loading;

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    public XExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footerView = new XListViewFooter(context);
        footerView.setOnClickListener(v -> startLoadMore());
        addFooterView(footerView);
        footerView.hide();
        // The list listens to its own scrolls; setOnScrollListener is not overridden, so a later
        // call to it replaces this listener and stops scroll-triggered loading.
        super.setOnScrollListener(this);
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        if (enable) {
            footerView.show();
            footerView.setState(XListViewFooter.STATE_NORMAL);
        } else {
            footerView.hide();
        }
    }

    public void stopLoadMore() {
        if (loading) {
            loading = false;
            footerView.setState(XListViewFooter.STATE_NORMAL);
        }
    }

    public void hideFooter() {
        footerView.hide();
    }

    private void startLoadMore() {
        // Ignored while load-more is disabled or a load is in progress, so a scroll and a tap
        // never start two loads.
        if (!pullLoadEnable || loading) {
            return;
        }
        loading = true;
        footerView.setState(XListViewFooter.STATE_LOADING);
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount includes the footer, so the last position is the footer's row; with 10 rows
        // plus the footer the count is 11, and loading starts once position 10 is visible.
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
