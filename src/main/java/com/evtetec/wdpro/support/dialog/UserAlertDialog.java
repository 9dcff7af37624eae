/*
 * Builds and shows an AppCompat alert dialog with app-specific fonts, and records an analytics
 * action for each dialog it creates. Callers set up the nested Builder, which passes title,
 * message and buttons on to an AlertDialog.Builder and keeps plain-string copies of the title and
 * message. create() wraps that builder in a UserAlertDialog. Its buildDialog logs the title and
 * message, shows the dialog, restyles the buttons, title and message, and then applies the
 * outside-touch setting.
 */
package com.evtetec.wdpro.support.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.common.collect.Maps;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import fonts.FontHelper;
import com.evtetec.wdpro.commons.di.CommonsComponentProvider;
import app.di2.ViewIds;

public class UserAlertDialog {

    private Builder builder;
    private AnalyticsHelper analyticsHelper;

    private UserAlertDialog(Builder builder) {
        this.builder = builder;
        // The application context must implement CommonsComponentProvider, or this cast throws
        // ClassCastException and no dialog is built.
        analyticsHelper = ((CommonsComponentProvider) Builder.getAlertBuilder(builder).getContext().getApplicationContext()).getComponent().getAnalyticsHelper();
    }

    private AlertDialog buildDialog() {
        // Title and message stay null when their setter was never called, so the event then
        // carries null values.
        analyticsHelper.trackAction("User Alert", Maps.immutableEntry("alert.message", Builder.getMessage(builder)), Maps.immutableEntry("alert.title", Builder.getTitle(builder)));

        // show() both creates and displays the dialog. The button and text views are looked up
        // only after this call because they exist only once the dialog has been created.
        AlertDialog dialog = Builder.getAlertBuilder(builder).show();

        Typeface customTypeface = FontHelper.getButtonTypeface(dialog.getContext());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTypeface(customTypeface);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(customTypeface);
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTypeface(customTypeface);

        Typeface messageTypeface = FontHelper.getMessageTypeface(dialog.getContext());

        TextView messageController = (TextView) dialog.getWindow().findViewById(android.R.id.message);
        TextView titleController = (TextView) dialog.getWindow().findViewById(ViewIds.alertTitle);
        messageController.setTypeface(messageTypeface);
        titleController.setTypeface(customTypeface);

        // Defaults to true unless the Builder's setter changed it.
        dialog.setCanceledOnTouchOutside(Builder.isCanceledOnTouchOutside(builder));

        return dialog;
    }

    public static class Builder {

        private AlertDialog.Builder alertBuilder;
        /**
         * Outside taps dismiss the dialog unless this is set to false.
         */
        private boolean canceledOnTouchOutside = true;
        private String message;
        private String title;

        public Builder(Context context, int themeResId) {
            alertBuilder = new AlertDialog.Builder(context, themeResId);
        }

        private static AlertDialog.Builder getAlertBuilder(Builder builder) {
            return builder.alertBuilder;
        }

        private static boolean isCanceledOnTouchOutside(Builder builder) {
            return builder.canceledOnTouchOutside;
        }

        private static String getMessage(Builder builder) {
            return builder.message;
        }

        private static String getTitle(Builder builder) {
            return builder.title;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /**
         * charSequence must not be null because toString() is called on it; the string copy feeds
         * only the analytics event.
         */
        public Builder setMessage(CharSequence charSequence) {
            alertBuilder.setMessage(charSequence);
            this.message = charSequence.toString();
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            alertBuilder.setPositiveButton(text, listener);
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            alertBuilder.setNegativeButton(text, listener);
            return this;
        }

        public Builder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
            alertBuilder.setNeutralButton(text, listener);
            return this;
        }

        /**
         * Same null rule as setMessage; the stored title string feeds only the analytics event.
         */
        public Builder setTitle(CharSequence charSequence) {
            alertBuilder.setTitle(charSequence);
            this.title = charSequence.toString();
            return this;
        }

        /**
         * Returns a dialog that is already on screen. Each call builds, shows and logs a new
         * dialog from the same settings.
         */
        public AlertDialog create() {
            return new UserAlertDialog(this).buildDialog();
        }
    }

}
