/*
 * Unpacks the manager, the text id and the join point, then calls hasMessageTextImpl and boxes its
 * primitive boolean with Conversions.booleanObject, because run must return an Object; the caller
 * unboxes it again.
 */
package com.evtetec.id.android.localization;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDLocalizationAndConfigManager$HasMessageTextClosure extends AroundClosure {
    public DIDLocalizationAndConfigManager$HasMessageTextClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        return Conversions.booleanObject(DIDLocalizationAndConfigManager.hasMessageTextImpl(
                (DIDLocalizationAndConfigManager) state[0],
                (String) state[1],
                (org.aspectj.lang.JoinPoint) state[2]));
    }
}
