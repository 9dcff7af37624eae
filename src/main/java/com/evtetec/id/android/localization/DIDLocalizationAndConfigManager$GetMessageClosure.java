/*
 * Unpacks the manager, the text id and the join point from its state array and returns the
 * translation from getMessageImpl, which falls back to the id itself.
 */
package com.evtetec.id.android.localization;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLocalizationAndConfigManager$GetMessageClosure extends AroundClosure {
    public DIDLocalizationAndConfigManager$GetMessageClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        return DIDLocalizationAndConfigManager.getMessageImpl(
                (DIDLocalizationAndConfigManager) state[0],
                (String) state[1],
                (org.aspectj.lang.JoinPoint) state[2]);
    }
}
