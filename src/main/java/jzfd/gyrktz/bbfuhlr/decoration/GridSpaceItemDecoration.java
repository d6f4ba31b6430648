/*
 * Sets per-cell offsets for a grid of spanCount columns in which every item occupies exactly one
 * column, so position modulo spanCount is its column.
 */
package jzfd.gyrktz.bbfuhlr.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid: rowSpace between rows, columnSpace between columns.
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int rowSpace;
    private final int columnSpace;

    public GridSpaceItemDecoration(int spanCount, int rowSpace, int columnSpace) {
        this.spanCount = spanCount;
        this.rowSpace = rowSpace;
        this.columnSpace = columnSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // Column c gets left c*s/n and right s-(c+1)*s/n, so the right of one column plus the left
        // of the next is exactly columnSpace even after integer division; with n=3 and s=10 the
        // columns get 0/7, 3/4 and 6/0, and the outer edges stay 0.
        outRect.left = column * columnSpace / spanCount;
        outRect.right = columnSpace - (column + 1) * columnSpace / spanCount;
        outRect.top = position >= spanCount ? rowSpace : 0;
    }
}
