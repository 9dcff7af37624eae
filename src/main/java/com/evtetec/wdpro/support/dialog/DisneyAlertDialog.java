/*
 * Shows an AppCompat alert dialog and records an analytics action with its title and message each
 * time it is shown. The nested Builder forwards the title, message and buttons to an
 * AlertDialog.Builder and keeps plain-text copies of the title and message for tracking.
 * Builder.show() creates the wrapper, which looks up the analytics helper through the application
 * context, tracks the action, then shows the dialog and applies the outside-touch setting.
 */
package com.evtetec.wdpro.support.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.commons.di.CommonsComponentProvider;
import com.google.common.collect.Maps;

public class DisneyAlertDialog {
    private Builder builder;
    private AnalyticsHelper analyticsHelper;

    private DisneyAlertDialog(Builder builder) {
        this.builder = builder;
        // The application object must implement CommonsComponentProvider; otherwise this cast
        // throws ClassCastException and no dialog is shown.
        CommonsComponentProvider componentProvider = (CommonsComponentProvider) builder.alertBuilder.getContext().getApplicationContext();
        this.analyticsHelper = componentProvider.getCommonsComponent().getAnalyticsHelper();
    }

    /**
     * Tracking runs before the dialog appears, and a title or message that was never set is passed
     * as null.
     */
    private AlertDialog show() {
        analyticsHelper.trackAction("User Alert", Maps.immutableEntry("alert.message", builder.message),
                Maps.immutableEntry("alert.title", builder.title));
        AlertDialog alertDialog = builder.alertBuilder.show();
        // Set on the shown dialog because AlertDialog.Builder has no setter for it; the value
        // defaults to true.
        alertDialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        return alertDialog;
    }

    public static class Builder {
        private AlertDialog.Builder alertBuilder;
        private String message;
        private String title;
        private boolean canceledOnTouchOutside = true;

        public Builder(Context context, int theme) {
            alertBuilder = new AlertDialog.Builder(context, theme);
        }

        public Builder setTitle(CharSequence title) {
            alertBuilder.setTitle(title);
            // The title must be non-null because toString is called on it; the string copy drops
            // any spans before it goes to analytics.
            this.title = title.toString();
            return this;
        }

        public Builder setMessage(CharSequence message) {
            alertBuilder.setMessage(message);
            this.message = message.toString();
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            alertBuilder.setNegativeButton(text, listener);
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            alertBuilder.setPositiveButton(text, listener);
            return this;
        }

        /**
         * Only stored here; it takes effect in show().
         */
        public Builder setCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            return this;
        }

        /**
         * Each call builds and shows another dialog from the same settings and tracks another
         * action.
         */
        public AlertDialog show() {
            DisneyAlertDialog dialog = new DisneyAlertDialog(this);
            return dialog.show();
        }
    }
}
