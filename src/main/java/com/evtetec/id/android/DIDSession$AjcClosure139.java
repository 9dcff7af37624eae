/*
 * Lets AspectJ around advice resume the newsletters launch body taking a string before its
 * configs.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure139 extends AroundClosure {
    public DIDSession$AjcClosure139(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The order here is String at index 1 and DIDOptionalConfigs at index 2, the reverse of
        // the configs-first variants.
        DIDSession.launchNewsletters_aroundBody138((DIDSession) state[0], (String) state[1], (DIDOptionalConfigs) state[2], (org.aspectj.lang.JoinPoint) state[3]);
        return null;
    }
}
