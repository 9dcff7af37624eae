package com.evtetec.wdpro.support.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.evtetec.wdpro.support.R;

/**
 * Asks before a phone call: an optional title, the message, a button that opens the dialer with the number to
 * dial, and one that cancels. A host activity that is a {@link Listener} hears when the dialog goes.
 */
public class CallDialogFragment extends DialogFragment {

    private static final String ARG_TITLE = "title";
    private static final String ARG_MESSAGE = "message";
    private static final String ARG_DIAL_NUMBER = "dial_number";

    public interface Listener {
        void onDialogDismissed();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        String dialNumber = args.getString(ARG_DIAL_NUMBER);
        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getString(ARG_TITLE))
                .setMessage(args.getString(ARG_MESSAGE))
                .setPositiveButton(R.string.dialog_call,
                        (dialog, which) -> startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", dialNumber, null))))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getActivity() instanceof Listener) {
            ((Listener) getActivity()).onDialogDismissed();
        }
    }

    /** The with* and set* names are the two forms that callers use. */
    public static class Builder {

        private final Bundle args = new Bundle();

        public Builder withMessage(String message) {
            args.putString(ARG_MESSAGE, message);
            return this;
        }

        public Builder setDisclaimer(String disclaimer) {
            return withMessage(disclaimer);
        }

        /** The number that the call button dials. */
        public Builder withPhoneNumber(String phoneNumber) {
            args.putString(ARG_DIAL_NUMBER, phoneNumber);
            return this;
        }

        public Builder setDialNumber(String dialNumber) {
            return withPhoneNumber(dialNumber);
        }

        /** The title; none when it is null. */
        public Builder withTitle(String title) {
            args.putString(ARG_TITLE, title);
            return this;
        }

        /** The number as it is shown, as the title. */
        public Builder setPhoneNumber(String phoneNumber) {
            return withTitle(phoneNumber);
        }

        public CallDialogFragment build() {
            CallDialogFragment fragment = new CallDialogFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
