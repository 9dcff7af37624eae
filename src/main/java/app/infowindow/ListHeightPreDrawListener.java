/*
 * Shrinks a view before it is drawn so it is no taller than the first five rows of the fragment's
 * recycler view. It keeps checking on each pre-draw until the view is at least that tall, then
 * sets the height and removes itself.
 */
package app.infowindow;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

class ListHeightPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final View view;
    final FinderInfoWindowDialogFragment fragment;

    ListHeightPreDrawListener(FinderInfoWindowDialogFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public boolean onPreDraw() {

        // Caps the view height at the combined height of the first five rows
        int totalHeight = 0;
        // getChildCount counts only attached rows, so fewer than five rows sum fewer heights. For
        // example, three rows of 100 px give 300.
        for (int i = 0; i < Math.min(fragment.getRecyclerView().getChildCount(), 5); i++) {
            totalHeight += fragment.getRecyclerView().getChildAt(i).getHeight();

        }

        // Sets the height only when the view already reaches the total. For example, a 900 px view
        // over eight 100 px rows becomes 500 px. A 250 px view over three 100 px rows keeps
        // waiting. With no rows the total is 0 and the height becomes 0.
        if (view.getHeight() >= totalHeight) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = totalHeight;
            view.setLayoutParams(layoutParams);
            view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        // Returning true never cancels the current draw.
        return true;
    }
}
