/*
 * Holds one public, static, non-final int named learn_more, so it can be reassigned at runtime.
 */
package app.ui.list2;

public final class StringIds {

    public static int learn_more = 0x7f150820;

}
