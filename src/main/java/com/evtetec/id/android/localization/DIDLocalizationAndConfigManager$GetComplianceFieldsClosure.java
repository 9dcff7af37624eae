/*
 * Holds the manager, the age band and the join point in its state array, in that order, and on run
 * passes them to getComplianceFieldsImpl, returning that band's compliance object.
 */
package com.evtetec.id.android.localization;

import com.evtetec.id.android.constants.DIDAgeBand;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLocalizationAndConfigManager$GetComplianceFieldsClosure extends AroundClosure {
    public DIDLocalizationAndConfigManager$GetComplianceFieldsClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        return DIDLocalizationAndConfigManager.getComplianceFieldsImpl(
                (DIDLocalizationAndConfigManager) state[0],
                (DIDAgeBand.AgeBand) state[1],
                (org.aspectj.lang.JoinPoint) state[2]);
    }
}
