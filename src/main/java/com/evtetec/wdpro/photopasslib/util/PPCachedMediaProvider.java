/*
 * Declares how a cached media item fills an image with its title and description views and how it
 * handles a click, each call taking an AnalyticsHelper.
 */
package com.evtetec.wdpro.photopasslib.util;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

public interface PPCachedMediaProvider {

    public void loadCachedImage(ImageView image, TextView titleView, TextView descriptionView, AnalyticsHelper dismissAnalyticsHelper, boolean downloadImage);
    public void handleClick(Context context, AnalyticsHelper analyticsHelper);

}
