/*
 * Holds three consecutive integer resource IDs as public static fields.
 */
package app.resourceids;

public final class ResourceIdsBatchA {
	public static int firstId = 2131099700;
	public static int secondId = 2131099701;
	public static int thirdId = 2131099702;
}
