/*
 * Declares a final class that has no fields, methods or behavior.
 */
package filter;

public final class FilterGroupHelper {
}
