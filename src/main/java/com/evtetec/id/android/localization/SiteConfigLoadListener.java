package com.evtetec.id.android.localization;

import com.android.volley.VolleyError;

/**
 * Told by DIDLocalizationAndConfigManager when the site config and localization have loaded, or
 * why they could not.
 */
public interface SiteConfigLoadListener {
    void configLoadComplete();

    void configLoadError(VolleyError error);
}
