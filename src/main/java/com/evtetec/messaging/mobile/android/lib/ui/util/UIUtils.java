package com.evtetec.messaging.mobile.android.lib.ui.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.evtetec.messaging.mobile.android.lib.R;

public class UIUtils {
    /**
     * Shared by all callers, so at most one wait dialog is tracked at a time.
     */
    private static ProgressDialog WAIT_DIALOG = null;

    /**
     * Function invoked when trying to present a popup dialog with a default listener that
     * dismisses the dialog
     *
     * @param title   title of dialog
     * @param message dialog message
     * @param context current context
     */
    public static void showDialog(String title, String message, Context context) {
        showDialog(title, message, context,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.cancel();
                    }
                });
    }

    /**
     * Function invoked when trying to present a popup dialog.
     *
     * @param title    title of dialog
     * @param message  dialog message
     * @param context  current context
     * @param listener listener fired when the negative button is clicked
     */

    public static void showDialog(String title, String message, Context context, DialogInterface.OnClickListener listener) {

        // Nothing is shown for an Activity that is finishing. Non-Activity contexts always pass
        // this check.
        if (!isContextStillValid(context)) {
            return;
        }
        String negativeTxt = context.getResources().getString(R.string.error_dialog_negative_bttn);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(negativeTxt, listener);

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    private static boolean isContextStillValid(Context context) {

        if (context instanceof Activity)
            return !((Activity) context).isFinishing();
        else
            return true;
    }

    /**
     * Shows a "Please Wait" Dialog
     *
     * @param context context to be used when the dialog is about to be shown
     */
    public static void showPleaseWaitDialog(Context context) {

        String waitText = context.getResources().getString(R.string.please_wait_text);
        // If a wait dialog is already showing, it is kept and no second one is created.
        if (WAIT_DIALOG == null || !WAIT_DIALOG.isShowing()) {
            WAIT_DIALOG = ProgressDialog.show(context, "", waitText, true);
        }
    }

    /**
     * Dismisses the "Please Wait" Dialog
     */
    public static void dismissPleaseWaitDialog() {
        // The reference is kept after dismissal; the next show replaces it.
        if (WAIT_DIALOG != null && WAIT_DIALOG.isShowing()) {
            WAIT_DIALOG.dismiss();
        }
    }


}
