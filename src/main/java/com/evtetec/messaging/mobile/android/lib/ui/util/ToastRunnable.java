package com.evtetec.messaging.mobile.android.lib.ui.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Runnable that displays a toast with the specified text
 */
class ToastRunnable implements Runnable {
    /**
     * Set context and text before run; a toast must be shown from a looper thread.
     */
    Context context;
    String text;

    @Override
    public void run() {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
