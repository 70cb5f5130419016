/*
 * Footer row for a list with load-more paging. It inflates one layout and keeps three parts of it:
 * a content container, a loading row and a hint text. setState, normal and loading choose which of
 * the hint and loading row is visible. setBottomMargin and getBottomMargin move the container's
 * bottom margin, while hide and show collapse and restore the container itself.
 */
package cn.brimetec.chat.kit.redpacket;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.brimetec.chat.kit.R;

public class XListViewFooter extends LinearLayout {
    /**
     * Only STATE_READY and STATE_LOADING are tested in setState; any other int, including
     * STATE_NORMAL, shows the normal hint.
     */
    public final static int STATE_NORMAL = 0;
    public final static int STATE_READY = 1;
    public final static int STATE_LOADING = 2;

    private Context mContext;

    private RelativeLayout mContentView;
    private LinearLayout mLoadLayout;
    private TextView mHintView;

    public XListViewFooter(Context context) {
        super(context);
        initView(context);
    }

    public XListViewFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void setState(int state) {
        // Both parts are hidden first so that exactly one ends up visible. INVISIBLE keeps their
        // space, so the footer height does not change between states.
        mHintView.setVisibility(View.INVISIBLE);
        mLoadLayout.setVisibility(View.INVISIBLE);

        if (state == STATE_READY) {
            mHintView.setVisibility(View.VISIBLE);
            mHintView.setText(R.string.xlistview_footer_hint_ready);
        } else if (state == STATE_LOADING) {
            mLoadLayout.setVisibility(View.VISIBLE);
        } else {
            mHintView.setVisibility(View.VISIBLE);
            mHintView.setText(R.string.xlistview_footer_hint_normal);
        }
    }

    public void setBottomMargin(int height) {
        // Negative heights are ignored and the old margin stays; zero is allowed and clears the
        // margin.
        if (height < 0)
            return;
        // LayoutParams here resolves to LinearLayout.LayoutParams, so the content view's parent in
        // the layout must give it that type or the cast throws.
        LayoutParams lp = (LayoutParams) mContentView.getLayoutParams();
        lp.bottomMargin = height;
        mContentView.setLayoutParams(lp);
    }

    public int getBottomMargin() {
        LayoutParams lp = (LayoutParams) mContentView.getLayoutParams();
        return lp.bottomMargin;
    }

    /**
     * Unlike setState, normal and loading use GONE, so the hidden part takes no space.
     */
    public void normal() {
        mHintView.setVisibility(View.VISIBLE);
        mLoadLayout.setVisibility(View.GONE);
    }

    public void loading() {
        mHintView.setVisibility(View.GONE);
        mLoadLayout.setVisibility(View.VISIBLE);
    }

    public void hide() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mContentView.getLayoutParams();
        // A zero height together with GONE removes the content area from layout entirely.
        lp.height = 0;
        mContentView.setLayoutParams(lp);
        mHintView.setVisibility(View.GONE);
        mLoadLayout.setVisibility(View.GONE);
        mContentView.setVisibility(View.GONE);
    }

    public void show() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mContentView.getLayoutParams();
        // This restores the height and the visibility removed by hide().
        lp.height = LayoutParams.WRAP_CONTENT;
        mContentView.setLayoutParams(lp);
        // The hint and loading views stay GONE after hide(), so setState, normal or loading must
        // also be called before anything shows inside the content area.
        mContentView.setVisibility(View.VISIBLE);
    }

    private void initView(Context context) {
        mContext = context;
        // With a null root, the layout's own root params are dropped, which is why params are set
        // explicitly just below.
        LinearLayout moreView = (LinearLayout) LayoutInflater.from(mContext).inflate(
                R.layout.fff_xlistview_footer, null);
        addView(moreView);
        moreView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));

        mContentView = (RelativeLayout) moreView.findViewById(R.id.xlistview_footer_content);
        mLoadLayout = (LinearLayout) moreView.findViewById(R.id.xlistview_footer_load);
        mHintView = (TextView) moreView.findViewById(R.id.xlistview_footer_hint_textview);
    }
}
