/*
 * Carries one getLoggerStrategy call's argument and join point so the around advice can run the
 * real body.
 */
package com.evtetec.id.android.log;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLoggerStrategyFactory$AjcClosure1 extends AroundClosure {
    public DIDLoggerStrategyFactory$AjcClosure1(Object[] paramArgs) {
        super(paramArgs);
    }

    @Override
    public Object run(Object[] paramArrayOfObject) throws Throwable {
        // Index 0 is the name and index 1 the join point, matching the array built in
        // getLoggerStrategy.
        Object[] arrayOfObject = this.state;
        return DIDLoggerStrategyFactory.getLoggerStrategy_aroundBody0((String) arrayOfObject[0],
                (org.aspectj.lang.JoinPoint) arrayOfObject[1]);
    }
}
