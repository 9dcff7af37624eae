/*
 * Forty-six named integer ids in public static fields that are not final. Values rise with the
 * field number, with uneven gaps, so the field order matches the value order.
 */
package app.messaging;

public final class MipmapRes {
    /**
     * mipmap1 stands apart from the rest: the next value, mipmap2, is 0x7f080406.
     */
    public static int mipmap1 = 0x7f0801ad;
    public static int mipmap2 = 0x7f080406;
    public static int mipmap3 = 0x7f080407;
    public static int mipmap4 = 0x7f08040b;
    public static int mipmap5 = 0x7f08040c;
    public static int mipmap6 = 0x7f080411;
    public static int mipmap7 = 0x7f080412;
    public static int mipmap8 = 0x7f080413;
    public static int mipmap9 = 0x7f080416;
    public static int mipmap10 = 0x7f080417;
    public static int mipmap11 = 0x7f080418;
    public static int mipmap12 = 0x7f08041f;
    public static int mipmap13 = 0x7f080420;
    public static int mipmap14 = 0x7f080421;
    public static int mipmap15 = 0x7f080422;
    public static int mipmap16 = 0x7f080423;
    public static int mipmap17 = 0x7f080424;
    public static int mipmap18 = 0x7f080425;
    public static int mipmap19 = 0x7f080426;
    public static int mipmap20 = 0x7f08042c;
    public static int mipmap21 = 0x7f080430;
    public static int mipmap22 = 0x7f080435;
    public static int mipmap23 = 0x7f080437;
    public static int mipmap24 = 0x7f080439;
    public static int mipmap25 = 0x7f08043a;
    public static int mipmap26 = 0x7f080444;
    public static int mipmap27 = 0x7f080445;
    public static int mipmap28 = 0x7f080453;
    public static int mipmap29 = 0x7f080457;
    public static int mipmap30 = 0x7f080458;
    public static int mipmap31 = 0x7f080459;
    public static int mipmap32 = 0x7f08045a;
    public static int mipmap33 = 0x7f08045b;
    public static int mipmap34 = 0x7f08045c;
    public static int mipmap35 = 0x7f08045d;
    public static int mipmap36 = 0x7f08045e;
    public static int mipmap37 = 0x7f08045f;
    public static int mipmap38 = 0x7f080460;
    public static int mipmap39 = 0x7f080461;
    public static int mipmap40 = 0x7f080462;
    public static int mipmap41 = 0x7f080467;
    public static int mipmap42 = 0x7f080468;
    public static int mipmap43 = 0x7f080469;
    public static int mipmap44 = 0x7f08046a;
    public static int mipmap45 = 0x7f08046b;
    /**
     * Like every field here, this can be reassigned at run time, and readers after the change see
     * the new value.
     */
    public static int mipmap46 = 0x7f0805b9;
}
