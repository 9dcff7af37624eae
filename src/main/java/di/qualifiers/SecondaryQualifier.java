/*
 * Qualifier annotation for parameters, methods and fields that distinguishes injection bindings
 * sharing a type.
 */
package di.qualifiers;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

@Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
@Qualifier
public @interface SecondaryQualifier
{
}
