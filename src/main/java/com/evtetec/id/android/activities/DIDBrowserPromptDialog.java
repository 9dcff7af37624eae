/*
 * Builds a confirmation dialog for one link. getDialog stores the URI in the fragment arguments
 * and the listener in a plain field. onCreateDialog shows the link's host with an open button and
 * a cancel button. Each answer goes to the listener: the open button ends in onOpen, while the
 * cancel button and the dialog's own cancel (back key or touch outside) end in onCancel.
 */
package com.evtetec.id.android.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.evtetec.id.android.R;

/**
 * Asks the guest before a LightBox link leaves the app for the browser; the listener hears the
 * answer (backing out counts as cancel).
 */
public class DIDBrowserPromptDialog extends DialogFragment {
    private static final String ARG_URI = "uri";

    interface Listener {
        void onOpen();

        void onCancel();
    }

    /**
     * Held only in memory and not in the arguments, so a fragment the system recreates has a null
     * listener. Every callback checks for null and then does nothing.
     */
    private Listener listener;

    static DIDBrowserPromptDialog getDialog(Uri uri, Listener listener) {
        DIDBrowserPromptDialog dialog = new DIDBrowserPromptDialog();
        Bundle arguments = new Bundle();
        // The URI goes into the arguments bundle so it survives the fragment being recreated,
        // unlike the listener.
        arguments.putParcelable(ARG_URI, uri);
        dialog.setArguments(arguments);
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Only the host is shown, so the guest sees which site the link leads to without its path
        // or query. With no arguments or no URI, the dialog has no message.
        Uri uri = getArguments() == null ? null : (Uri) getArguments().getParcelable(ARG_URI);
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.did_browser_prompt_title)
                .setMessage(uri == null ? null : uri.getHost())
                .setPositiveButton(R.string.did_browser_prompt_open, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        if (listener != null) {
                            listener.onOpen();
                        }
                    }
                })
                .setNegativeButton(R.string.did_browser_prompt_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                })
                .create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // A back press or a touch outside cancels the dialog without any button click, so this is
        // the only path that reports cancel in that case. The base handling runs first.
        super.onCancel(dialog);
        if (listener != null) {
            listener.onCancel();
        }
    }
}
