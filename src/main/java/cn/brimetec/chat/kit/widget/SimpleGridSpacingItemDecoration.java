/*
 * Spreads a fixed spacing between grid cells so every column keeps the same width, and puts the
 * same spacing above every row after the first.
 */
package cn.brimetec.chat.kit.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing between the cells of a grid: a gap between columns and between rows, none at the edges.
 */
public class SimpleGridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public SimpleGridSpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Any other layout manager counts as one column, which gives no side insets and only the
        // gap on top.
        int spanCount = manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
        // A view with no adapter position, such as one being removed, gets no offsets.
        if (position < 0) {
            return;
        }
        // Column c gets left c*s/n and right s-(c+1)*s/n, so neighbouring insets always add up to
        // s: with s=10 and n=3, the columns get 0|7, 3|4 and 6|0. This matches the grid when every
        // item takes one span.
        int column = position % spanCount;
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        outRect.top = position >= spanCount ? spacing : 0;
    }
}
