package com.evtetec.wdpro.support.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * Window set-up of the screens that slide over the previous one and are dismissed by a swipe.
 */
public final class WindowHelper {

    private WindowHelper() {
    }

    /** A see-through window, so the screen below shows while this one is dragged away. */
    public static void configureWindow(Window window) {
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** Takes the dim off as the screen is dismissed, so the one below shows at once. */
    public static void applyDismissStyle(Activity activity) {
        Window window = activity.getWindow();
        window.setDimAmount(0f);
        configureWindow(window);
    }
}
