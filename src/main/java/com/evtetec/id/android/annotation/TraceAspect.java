/*
 * Times methods and constructors annotated with DIDTrace and logs their durations with Log.d under
 * the tag "OneID:<simple class name>", but only when the host app's BuildConfig.DEBUG resolves to
 * true. One shared instance, returned by aspectOf, holds a map from end-point method name to a
 * pending StopWatch. A join point whose annotation sets traceUntilMethod starts a timer and parks
 * it under that name. A later call of the method with that name removes the timer and logs the
 * total time from the origin. Any other annotated call is timed and logged on its own.
 */
package com.evtetec.id.android.annotation;

import android.util.Log;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.ConstructorSignature;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class TraceAspect {
    /**
     * Milliseconds a pending timer may wait in stopWatchMap before removeStaleTimers discards it,
     * which is 20 seconds.
     */
    private static final long MAX_STOPWATCH_TIME = 20_000;
    private static final String POINTCUT_CONSTRUCTOR = "execution(@com.evtetec.id.android.annotation.DIDTrace *.new(..))";
    private static final String POINTCUT_METHOD = "execution(@com.evtetec.id.android.annotation.DIDTrace * *(..))";
    public static TraceAspect ajc$perSingletonInstance = null;

    /**
     * Cached result of isDebugBuild. It is null until the first lookup and then keeps that value
     * for the life of the class.
     */
    private static Boolean enabled;
    /**
     * Holds the exception thrown during static initialization so aspectOf can report it as the
     * cause.
     */
    private static Throwable ajc$initFailureCause;
    /**
     * Key is the end-point name from traceUntilMethod, and the value is the timer started at the
     * origin. A second origin with the same end point replaces the first timer.
     */
    private Map<String, StopWatch> stopWatchMap = new HashMap<>();

    static {
        try {
            ajc$postClinit();
        } catch (Throwable e) {
            ajc$initFailureCause = e;
        }
    }

    // Accessors used by woven advice
    public static Map ajc$inlineAccessFieldGet$com_evtetec_id_android_annotation_TraceAspect$com_evtetec_id_android_annotation_TraceAspect$stopWatchMap(TraceAspect aspect) {
        return aspect.stopWatchMap;
    }

    public static String ajc$inlineAccessMethod$com_evtetec_id_android_annotation_TraceAspect$com_evtetec_id_android_annotation_StopWatch$getOrigin(StopWatch stopWatch) {
        return stopWatch.getOrigin();
    }

    public static long ajc$inlineAccessMethod$com_evtetec_id_android_annotation_TraceAspect$com_evtetec_id_android_annotation_StopWatch$getTotalTimeMillis(StopWatch stopWatch) {
        return stopWatch.getTotalTimeMillis();
    }

    public static void ajc$inlineAccessMethod$com_evtetec_id_android_annotation_TraceAspect$com_evtetec_id_android_annotation_StopWatch$stop(StopWatch stopWatch) {
        stopWatch.stop();
    }

    public static String ajc$inlineAccessMethod$com_evtetec_id_android_annotation_TraceAspect$com_evtetec_id_android_annotation_TraceAspect$buildLogMessage(TraceAspect aspect,
            String origin, String methodName, long methodDuration) {
        return aspect.buildLogMessage(origin, methodName, methodDuration);
    }

    public static String ajc$inlineAccessMethod$com_evtetec_id_android_annotation_TraceAspect$com_evtetec_id_android_annotation_TraceAspect$getClassName(TraceAspect aspect,
            Signature signature) {
        return aspect.getClassName(signature);
    }

    public static boolean ajc$inlineAccessMethod$com_evtetec_id_android_annotation_TraceAspect$com_evtetec_id_android_annotation_TraceAspect$isDebugBuild() {
        return isDebugBuild();
    }

    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new TraceAspect();
    }

    public static TraceAspect aspectOf() {
        TraceAspect aspect = ajc$perSingletonInstance;
        // The instance is null only if static initialization failed, so callers get the stored
        // cause instead of a null.
        if (aspect == null) {
            throw new NoAspectBoundException("com.evtetec.id.android.annotation.TraceAspect", ajc$initFailureCause);
        }
        return aspect;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    // Reads DEBUG from the host app's BuildConfig; false if it can't be resolved
    private static boolean isDebugBuild() {
        if (enabled == null) {
            try {
                // ActivityThread is hidden platform API and is reached by reflection. The package
                // name it returns is taken as the package that holds BuildConfig.
                String name = (String) Class.forName("android.app.ActivityThread")
                        .getMethod("currentPackageName")
                        .invoke(null, (Object[]) null);
                Class<?> clazz = Class.forName(name + ".BuildConfig");
                Field f = clazz.getField("DEBUG");
                f.setAccessible(true);
                enabled = f.getBoolean(null);
            } catch (Throwable e) {
                enabled = false;
            }
        }
        return enabled;
    }

    public void constructorAnnotatedWithDIDTrace() {}

    public void methodAnnotatedWithDIDTrace() {}

    private String getClassName(Signature signature) {
        String className = signature.getDeclaringType().getName();
        // Keeps the text after the last dot. For example, "com.x.Foo" gives "Foo" and
        // "com.x.Outer$Inner" gives "Outer$Inner", while a name with no dot is returned unchanged.
        int firstDollarSignLocation = className.lastIndexOf('.');
        if (firstDollarSignLocation != -1) {
            className = className.substring(firstDollarSignLocation + 1);
        }
        return className;
    }

    private String buildLogMessage(String origin, String methodName, long methodDuration) {
        String message = "TRACE --> ";

        // Example: origin "login", methodName "onSuccess" and 120 gives "TRACE --> total time from
        // login --> onSuccess --> [120ms]". Names that match, ignoring case, give "TRACE --> login
        // --> [120ms]".
        if (!origin.equalsIgnoreCase(methodName)) {
            message += "total time from " + origin + " --> " + methodName;
        } else {
            message += methodName;
        }

        message += " --> [" + methodDuration + "ms]";

        return message;
    }

    private void removeStaleTimers() {
        Iterator<Map.Entry<String, StopWatch>> it = stopWatchMap.entrySet().iterator();

        while (it.hasNext()) {
            Map.Entry<String, StopWatch> entry = it.next();
            // Uses time since start rather than the recorded total, so a timer whose end point
            // never runs is dropped once 20 000 ms have passed.
            if (entry.getValue().getElapsedTimeMillis() >= MAX_STOPWATCH_TIME) {
                it.remove();
            }
        }
    }

    public Object weaveJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        // Builds that are not debug skip all timing and map bookkeeping.
        if (!isDebugBuild()) {
            return joinPoint.proceed();
        }

        Signature signature = joinPoint.getSignature();

        String className = getClassName(signature);
        String methodName = "";
        String until = "";
        if (signature instanceof org.aspectj.lang.reflect.MethodSignature) {
            org.aspectj.lang.reflect.MethodSignature mSignature = (org.aspectj.lang.reflect.MethodSignature) signature;
            Method method = mSignature.getMethod();
            methodName = method.getName();

            DIDTrace anno = method.getAnnotation(DIDTrace.class);
            if (anno != null) {
                until = anno.traceUntilMethod();
            }
        } else if (signature instanceof ConstructorSignature) {
            ConstructorSignature cSignature = (ConstructorSignature) signature;
            Constructor constructor = cSignature.getConstructor();
            // Constructors use the simple class name as their method name, so an end point naming
            // a class matches that class's constructor.
            methodName = className;

            DIDTrace anno = (DIDTrace) constructor.getAnnotation(DIDTrace.class);
            if (anno != null) {
                until = anno.traceUntilMethod();
            }
        }

        // A pending timer keyed by this method name means it is the end point of an earlier trace
        StopWatch stopWatch = null;
        // When until is set, the map is never consulted, so an origin never closes a pending
        // trace. Otherwise remove() both looks up and consumes any timer waiting for this method
        // name.
        if (!until.isEmpty() || (stopWatch = stopWatchMap.remove(methodName)) == null) {
            // The timer starts before proceed so it covers the call itself. If proceed throws, the
            // exception propagates and nothing is stored or logged.
            stopWatch = new StopWatch(methodName);
            Object result = joinPoint.proceed();
            if (!until.isEmpty()) {
                // The origin's timer is left running and is stopped only when the end-point method
                // later runs.
                stopWatchMap.put(until, stopWatch);
            } else {
                stopWatch.stop();

                if (methodName != null) {
                    String tag = "OneID";
                    tag += ":" + className;
                    String message = buildLogMessage(stopWatch.getOrigin(), methodName, stopWatch.getTotalTimeMillis());
                    Log.d(tag, message);
                }
            }

            // The map is swept only on this path, after the call has completed.
            removeStaleTimers();
            return result;
        } else {
            // The logged time spans from the origin's start to the end of this call. If proceed
            // throws, the timer is already gone from the map and nothing is logged.
            Object result = joinPoint.proceed();
            stopWatch.stop();

            if (methodName != null) {
                String tag = "OneID";
                tag += ":" + className;
                String message = buildLogMessage(stopWatch.getOrigin(), methodName, stopWatch.getTotalTimeMillis());
                Log.d(tag, message);
            }

            return result;
        }
    }
}
