/*
 * Unpacks the manager, context, language preference and join point and returns the raw-resource
 * InputStream from resourceStreamForLanguagePrefImpl, which is null when no resource matches; the
 * receiver of the stream must close it.
 */
package com.evtetec.id.android.localization;

import android.content.Context;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLocalizationAndConfigManager$ResourceStreamForLanguagePrefClosure extends AroundClosure {
    public DIDLocalizationAndConfigManager$ResourceStreamForLanguagePrefClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        return DIDLocalizationAndConfigManager.resourceStreamForLanguagePrefImpl(
                (DIDLocalizationAndConfigManager) state[0],
                (Context) state[1],
                (String) state[2],
                (org.aspectj.lang.JoinPoint) state[3]);
    }
}
