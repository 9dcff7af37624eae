/*
 * Static entry point that chooses one ReflectionFactory when the class is first initialized and
 * forwards every call to it. Callers never pick the implementation: whether they get full
 * reflection objects or the basic fallback depends only on how the static initializer turns out.
 * From then on, that single factory serves every caller.
 */
package kotlin.jvm.internal;

import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KFunction;
import kotlin.reflect.KMutableProperty0;
import kotlin.reflect.KProperty;
import kotlin.reflect.KProperty0;
import kotlin.reflect.KProperty1;

public class Reflection {
    private static final ReflectionFactory factory;
    private static final KClass[] EMPTY_K_CLASS_ARRAY = new KClass[0];

    static {
        // Prefer the full reflection implementation; fall back to the basic factory.
        ReflectionFactory reflectionFactory = null;
        try {
            // A failed cast or instantiation leaves reflectionFactory null, because these three
            // exceptions are swallowed; that null is what triggers the fallback below.
            reflectionFactory = (ReflectionFactory) reflection.ReflectionFactoryImpl.class.newInstance();
        } catch (ClassCastException e) {
        } catch (InstantiationException e3) {
        } catch (IllegalAccessException e4) {
        }
        if (reflectionFactory == null) {
            reflectionFactory = new ReflectionFactory();
        }
        factory = reflectionFactory;
    }

    public static KFunction function(FunctionReference f) {
        return factory.function(f);
    }

    public static KClass getOrCreateKotlinClass(Class jClass) {
        return factory.getOrCreateKotlinClass(jClass);
    }

    public static KDeclarationContainer getOrCreateKotlinPackage(Class jClass) {
        // Same as the two-argument form, with an empty module name.
        return factory.getOrCreateKotlinPackage(jClass, "");
    }

    public static KDeclarationContainer getOrCreateKotlinPackage(Class jClass, String moduleName) {
        return factory.getOrCreateKotlinPackage(jClass, moduleName);
    }

    public static KProperty0 property0(PropertyReference0 f) {
        return factory.property0(f);
    }

    public static KProperty1 property1(PropertyReference1 f) {
        return factory.property1(f);
    }

    public static KMutableProperty0 mutableProperty0(MutablePropertyReference0 f) {
        return factory.mutableProperty0(f);
    }

    public static KProperty property(PropertyReference f) {
        return factory.property(f);
    }

    /**
     * FunctionReferenceBase.toString comes through here, so reference text follows the selected
     * factory.
     */
    public static String renderLambdaToString(FunctionBase lambda) {
        return factory.renderLambdaToString(lambda);
    }

    public static String renderLambdaToString(Lambda lambda) {
        return factory.renderLambdaToString(lambda);
    }
}
