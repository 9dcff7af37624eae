/*
 * Wraps the DIDTrackerContext (String, boolean) constructor body in an AspectJ around closure,
 * which holds the call's arguments in its state array and runs the body when advice proceeds.
 */
package com.evtetec.id.android.log;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDTrackerContext$AjcClosure1 extends AroundClosure  {
    public DIDTrackerContext$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state array must hold the context, the event name, a boxed Boolean and the join
        // point, in that order, or these casts fail; the body returns nothing, hence null.
        DIDTrackerContext.init$_aroundBody0((DIDTrackerContext) state[0], (String) state[1], Conversions.booleanValue(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
