package sticky;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a header view onto a canvas at a given offset.
 */
public class HeaderDrawer {
    /**
     * The clip is the parent's padded area, narrowed on the right by the header's right decor
     * inset.
     */
    private Rect getHeaderClipBounds(RecyclerView parent, View headerView) {
        Rect decorInsets = DecorInsets.getDecorInsets(headerView);
        return new Rect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getWidth() - parent.getPaddingRight() - decorInsets.right,
                parent.getHeight() - parent.getPaddingBottom());
    }

    public void drawHeader(RecyclerView parent, Canvas canvas, View headerView, Rect offset) {
        canvas.save();
        if (parent.getLayoutManager().getClipToPadding()) {
            // We need to clip the drawing of the headerView to the "padded area" of the recyclerView.
            // Otherwise a header view may be drawn on top of a padding view.
            canvas.clipRect(getHeaderClipBounds(parent, headerView));
        }

        // Translating after the clip keeps the clip in parent coordinates, while the header still
        // draws from its own origin. The save and restore pair undoes both changes.
        canvas.translate(offset.left, offset.top);
        headerView.draw(canvas);
        canvas.restore();
    }
}
