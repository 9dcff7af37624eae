/*
 * Keeps its own copy of a cookie list and, on applyTo, writes each cookie as a cookie string for
 * the given URL into the process-wide web view cookie manager, then flushes it to storage.
 */
package com.welvilin.ee.ra.rahybrid.plugin.cookie;

import android.webkit.CookieManager;

import com.welvilin.ee.ra.rahybrid.model.PluginConfig;
import com.welvilin.ee.ra.rahybrid.plugin.Plugin;

import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.List;

/**
 * Puts the coordinator's cookies into the web view's cookie store for the URL being loaded.
 */
public class CookiePlugin extends Plugin {

    public static final String ID = "CookiePlugin";

    private final List<HttpCookie> cookies = new ArrayList<>();

    public CookiePlugin(PluginConfig config) {
        super(config);
    }

    @Override
    public String getId() {
        return ID;
    }

    /** Replaces the cookies set on the next load. */
    public void setCookies(List<HttpCookie> cookies) {
        // A null list leaves no cookies; the entries are copied into this plugin's own list, so
        // later changes to the caller's list are not seen.
        this.cookies.clear();
        if (cookies != null) {
            this.cookies.addAll(cookies);
        }
    }

    public void applyTo(String url) {
        CookieManager manager = CookieManager.getInstance();
        manager.setAcceptCookie(true);
        for (HttpCookie cookie : cookies) {
            // Only name, value, path, Secure and HttpOnly are written; for example sid=abc with
            // path / and Secure gives "sid=abc; Path=/; Secure", leaving out domain and expiry.
            StringBuilder value = new StringBuilder(cookie.getName()).append('=').append(cookie.getValue());
            if (cookie.getPath() != null) {
                value.append("; Path=").append(cookie.getPath());
            }
            if (cookie.getSecure()) {
                value.append("; Secure");
            }
            if (cookie.isHttpOnly()) {
                value.append("; HttpOnly");
            }
            manager.setCookie(url, value.toString());
        }
        manager.flush();
    }
}
