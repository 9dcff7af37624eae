/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package ai.evvador.videokit;

public final class a_2 {}
