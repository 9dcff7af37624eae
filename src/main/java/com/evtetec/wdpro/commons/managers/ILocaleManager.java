package com.evtetec.wdpro.commons.managers;

import androidx.lifecycle.LiveData;

import java.util.Locale;

/**
 * Provides the current Locale LiveData
 */

public interface ILocaleManager {
    /**
     * Observable current locale; implementations decide when values are emitted.
     */
    LiveData<Locale> locale();
}
