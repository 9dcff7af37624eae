/*
 * Holds a single integer resource ID as a public static field.
 */
package app.resourceids;

public final class ResourceIdsBatchC {
	public static int singleId = 2131623969;
}
