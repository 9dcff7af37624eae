/*
 * Draws a sticky header view onto a RecyclerView canvas at a given offset. When the layout manager
 * clips to padding, it first clips the canvas to the parent's padded area, which is narrowed on
 * the right by the header's measured dimensions.
 */
package app.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class StickyHeaderDrawer {
    private final DimensionCalculator mDimensionCalculator;

    public StickyHeaderDrawer(DimensionCalculator dimensionCalculator) {
        mDimensionCalculator = dimensionCalculator;
    }

    /**
     * Example: parent width 1080, padding 16 on every side, height 1920, header dimensions right
     * 8. That gives a clip rect of left 16, top 16, right 1080 − 16 − 8 = 1056, bottom 1920 − 16 =
     * 1904.
     */
    private Rect getHeaderBounds(RecyclerView parent, View header) {
        final Rect defaultDimension = mDimensionCalculator.getDimensions(header);
        final Rect boundedRectangle = new Rect(parent.getPaddingLeft(), parent.getPaddingTop(),
                parent.getWidth() - parent.getPaddingRight() - defaultDimension.right,
                parent.getHeight() - parent.getPaddingBottom());

        return boundedRectangle;
    }

    public void drawHeader(RecyclerView parent, Canvas canvas, View header, Rect offset) {
        // save and restore bracket the clip and translate, so neither leaks into later drawing on
        // the same canvas.
        canvas.save();
        // getLayoutManager is dereferenced directly, so the RecyclerView must already have a
        // layout manager set.
        if (parent.getLayoutManager().getClipToPadding()) {
            // Clip drawing of the header to ensure it doesn't overflow the padding
            canvas.clipRect(getHeaderBounds(parent, header));
        }
        // Translation happens after clipping, so the clip rect stays in parent coordinates while
        // the header draws at the offset's top-left corner.
        canvas.translate(offset.left, offset.top);
        header.draw(canvas);
        canvas.restore();
    }
}
