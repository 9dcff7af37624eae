package com.evtetec.messaging.mobile.android.lib.ui.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtetec.messaging.mobile.android.lib.R;

/**
 * Stateless static helpers around the system LayoutInflater.
 */
public class InflaterUtils {

    /**
     * Inflates a view row for Bu List
     * @param context - the current context
     * @param parent - the root view
     */
    public static View inflateBuListRow(Context context, ViewGroup parent) {
        // attachToRoot is false: the parent only supplies layout params, and the list attaches the
        // returned row itself.
        return getInflater(context).inflate(R.layout.row_bu_list, parent, false);
    }

    /**
     * Inflates a view row for an inbox message
     *
     * @param context - the current context
     * @param parent  - the parent viewgroup
     */
    public static View inflateInboxRow(Context context, ViewGroup parent) {
        return getInflater(context).inflate(R.layout.row_inbox_header, parent, false);
    }

    /**
     * Inflates a view row for an progressbar
     * @param context - the current context
     * @param parent - the parent viewgroup
     */
    public static View inflateProgressBarFooter(Context context, ViewGroup parent) {
        return getInflater(context).inflate(R.layout.progressbar_footer, parent, false);
    }

    private static LayoutInflater getInflater(Context context) {
        return (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

}
