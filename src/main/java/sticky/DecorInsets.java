package sticky;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * The room around a header view that the sticky header code keeps free: the header is not a child
 * of the RecyclerView, so its item decorations are not known and its margins stand for them.
 * Used by HeaderDrawer and StickyHeaderPositioner.
 */
final class DecorInsets {

    private DecorInsets() {
    }

    /**
     * The view's margins when its layout params carry margins, else an empty rect.
     */
    static Rect getDecorInsets(View view) {
        Rect insets = new Rect();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            insets.set(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin);
        }
        return insets;
    }
}
