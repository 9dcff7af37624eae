/*
 * Basic reflection factory. Classes and packages get new reference wrappers on each call, and
 * reference objects are returned unchanged as their reflection types. Lambdas are rendered from
 * the first generic interface of their class.
 */
package kotlin.jvm.internal;

import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KFunction;
import kotlin.reflect.KMutableProperty0;
import kotlin.reflect.KProperty;
import kotlin.reflect.KProperty0;
import kotlin.reflect.KProperty1;

public class ReflectionFactory {
    public KClass getOrCreateKotlinClass(Class jClass) {
        return new ClassReference(jClass);
    }

    public KDeclarationContainer getOrCreateKotlinPackage(Class jClass, String moduleName) {
        return new PackageReference(jClass, moduleName);
    }

    public KFunction function(FunctionReference f) {
        return f;
    }

    public KProperty0 property0(PropertyReference0 f) {
        return f;
    }

    public KProperty1 property1(PropertyReference1 f) {
        return f;
    }

    public KMutableProperty0 mutableProperty0(MutablePropertyReference0 f) {
        return f;
    }

    public KProperty property(PropertyReference f) {
        return f;
    }

    public String renderLambdaToString(FunctionBase lambda) {
        // The class must directly declare at least one interface, or index 0 throws. A
        // parameterized interface prints as kotlin.jvm.functions.Function1<java.lang.String,
        // kotlin.Unit>, which the check below trims to Function1<java.lang.String, kotlin.Unit>.
        String s = lambda.getClass().getGenericInterfaces()[0].toString();
        // Strip the "kotlin.jvm.functions." package prefix.
        if (s.startsWith("kotlin.jvm.functions.")) {
            return s.substring(21);
        }
        return s;
    }

    public String renderLambdaToString(Lambda lambda) {
        return renderLambdaToString((FunctionBase) lambda);
    }
}
