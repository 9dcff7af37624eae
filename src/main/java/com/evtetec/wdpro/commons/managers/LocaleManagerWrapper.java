/*
 * Exposes the shared static locale LiveData through the ILocaleManager interface, so callers can
 * depend on an injectable instance.
 */
package com.evtetec.wdpro.commons.managers;

import androidx.lifecycle.LiveData;

import java.util.Locale;

/**
 * Wrapper class around {@link StaticLocaleManager}
 */
public class LocaleManagerWrapper implements ILocaleManager {
    @Override
    public LiveData<Locale> locale() {
        return StaticLocaleManager.locale();
    }
}
