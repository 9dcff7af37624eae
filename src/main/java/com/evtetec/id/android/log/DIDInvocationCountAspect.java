package com.evtetec.id.android.log;

import com.evtetec.id.android.processor.DIDInternalElement;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;

/**
 * Counts the calls of the SDK's instrumented methods: each woven call is logged to
 * DIDInvocationCountTracker under "Class.method" before it runs.
 */
@DIDInternalElement
public class DIDInvocationCountAspect {
    public static DIDInvocationCountAspect ajc$perSingletonInstance = null;
    private static Throwable ajc$initFailureCause;

    static {
        try {
            ajc$perSingletonInstance = new DIDInvocationCountAspect();
        } catch (Throwable e) {
            ajc$initFailureCause = e;
        }
    }

    public static DIDInvocationCountAspect aspectOf() {
        DIDInvocationCountAspect aspect = ajc$perSingletonInstance;
        if (aspect == null) {
            throw new NoAspectBoundException("com.evtetec.id.android.log.DIDInvocationCountAspect", ajc$initFailureCause);
        }
        return aspect;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    public Object weaveJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        Signature signature = joinPoint.getSignature();
        String className = signature.getDeclaringTypeName();
        className = className.substring(className.lastIndexOf('.') + 1);
        DIDInvocationCountTracker.logInvocation(className + "." + signature.getName());
        return joinPoint.proceed();
    }
}
