/*
 * Holds four consecutive integer resource IDs as public static fields, firstId through fourthId.
 */
package app.resourceids;

public final class ResourceIdsBatchB {
	public static int firstId = 2131428474;
	public static int secondId = 2131428475;
	public static int thirdId = 2131428476;
	public static int fourthId = 2131428477;
}
