/*
 * Holds two public static int fields, a and b, set to fixed values and never changed here.
 */
package androidx.activity;

public final class a0_2 {

    public static int a = 2131430463;

    public static int b = 2131431551;
}
