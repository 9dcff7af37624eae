/*
 * A pre-draw listener that reads the dialog fragment's infoWindowList on every pass until the view
 * has been resized.
 */
package com.evtetec.wdpro.facilityui.maps;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

class FinderInfoWindowDialogFragment$1 implements ViewTreeObserver.OnPreDrawListener {

    final FinderInfoWindowDialogFragment dialogFragment;
    final View view;

    FinderInfoWindowDialogFragment$1(FinderInfoWindowDialogFragment finderInfoWindowDialogFragment, View view) {
        this.dialogFragment = finderInfoWindowDialogFragment;
        this.view = view;
    }

    @Override
    public boolean onPreDraw() {
        // Limits the view height to the combined height of the first five list rows.
        int totalHeight = 0;
        for (int index = 0; index < Math.min(dialogFragment.infoWindowList.getChildCount(), 5); index++) {
            totalHeight += dialogFragment.infoWindowList.getChildAt(index).getHeight();
        }
        // Example: with 8 rows 120 px tall, the total is 600; a 900 px view shrinks to 600 and the
        // listener removes itself, while a 400 px view is left unchanged and is checked again on
        // the next pass. With no rows, the total is 0 and the height becomes 0.
        if (view.getHeight() >= totalHeight) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = totalHeight;
            view.setLayoutParams(layoutParams);
            view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        // Returning true lets each frame draw, whether or not the resize happened.
        return true;
    }

}
