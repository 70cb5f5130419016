/*
 * Computes per-item offsets for a RecyclerView grid; without includeEdge, or for an item with no
 * adapter position, it leaves the work to SimpleGridSpacingItemDecoration.
 */
package cn.brimetec.chat.kit.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Equal gaps between the cells of a grid of spanCount columns; with includeEdge the same gap also
 * runs along the grid's outer edges.
 */
public class GridSpacingItemDecoration extends SimpleGridSpacingItemDecoration {
    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        super(spacing);
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (!includeEdge || position < 0) {
            super.getItemOffsets(outRect, view, parent, state);
            return;
        }
        // Assumes items fill columns left to right, one span each. With spanCount 3 and spacing
        // 30, columns 0, 1 and 2 get left offsets of 30, 20 and 10 and right offsets of 10, 20 and
        // 30, so each inner gap sums to 30 and every cell loses the same 40 px.
        int column = position % spanCount;
        outRect.left = spacing - column * spacing / spanCount;
        outRect.right = (column + 1) * spacing / spanCount;
        // Only the first row gets a top gap, while every row gets a bottom gap, so each vertical
        // gap is exactly spacing.
        outRect.top = position < spanCount ? spacing : 0;
        outRect.bottom = spacing;
    }
}
