/*
 * Call-to-action that opens a stored URL with an ACTION_VIEW intent, so the system chooses the app
 * that handles it.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.cta;

import android.content.Intent;
import android.net.Uri;

import com.evtetec.wdpro.valdelio.IntentNavigationEntry;
import com.evtetec.wdpro.valdelio.NavigationEntry;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.support.views.CallToAction;

public class PhotoPassCTA extends CallToAction {

    private final String photoPassURL;

    public PhotoPassCTA(String photoPassURL) {
        super();
        this.photoPassURL = photoPassURL;
    }

    @Override
    public NavigationEntry getNavigationEntry() {
        // A new intent is built on each call, and unlike the other CTAs here, nothing is tracked
        // first.
        return new IntentNavigationEntry.Builder(new Intent(Intent.ACTION_VIEW, Uri.parse(photoPassURL))).build();
    }

    @Override
    public int iconStringResource() {
        return R.string.icon_disney_vision;
    }

    @Override
    public int textResource() {
        return R.string.finder_detail_photopass_button;
    }

    @Override
    public String getIdentifier() {
        // This constant identifier differs from those of the other CTAs in this package.
        return "linkyourphotos";
    }

}
