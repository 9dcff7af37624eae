/*
 * Seventy named integer ids in public static, non-final fields, all with the same high half,
 * 0x7f06. Values rise with the field number, so the fields are ordered by value, but the gaps
 * between neighbours vary.
 */
package app.messaging;

/**
 * Declared final, so no subclass can add or shadow fields. It still has the implicit public
 * constructor, so instances can be made even though every member is static.
 */
public final class ColorRes {
    /**
     * Because the field is not final, each read fetches the current value; a reassignment anywhere
     * changes what every later reader sees.
     */
    public static int color1 = 0x7f06001e;
    public static int color2 = 0x7f06001f;
    public static int color3 = 0x7f060020;
    public static int color4 = 0x7f060021;
    public static int color5 = 0x7f060022;
    public static int color6 = 0x7f060023;
    public static int color7 = 0x7f060024;
    public static int color8 = 0x7f060025;
    public static int color9 = 0x7f060026;
    public static int color10 = 0x7f060027;
    public static int color11 = 0x7f060028;
    public static int color12 = 0x7f060029;
    public static int color13 = 0x7f06002a;
    public static int color14 = 0x7f06002b;
    /**
     * A gap example: color14 is 0x7f06002b and color15 is 0x7f06002d, so color15 is not color14
     * plus one.
     */
    public static int color15 = 0x7f06002d;
    public static int color16 = 0x7f06002e;
    public static int color17 = 0x7f06002f;
    public static int color18 = 0x7f060030;
    /**
     * Values jump here, from 0x7f060030 to 0x7f06006e, so ids must be looked up by field name, not
     * by stepping through a range.
     */
    public static int color19 = 0x7f06006e;
    public static int color20 = 0x7f06006f;
    public static int color21 = 0x7f060070;
    public static int color22 = 0x7f060071;
    public static int color23 = 0x7f060072;
    public static int color24 = 0x7f0600db;
    public static int color25 = 0x7f0600dc;
    public static int color26 = 0x7f0600dd;
    public static int color27 = 0x7f0600de;
    public static int color28 = 0x7f0600df;
    public static int color29 = 0x7f0600e0;
    public static int color30 = 0x7f0600e1;
    public static int color31 = 0x7f0600e2;
    public static int color32 = 0x7f0600e3;
    public static int color33 = 0x7f0600e4;
    public static int color34 = 0x7f0600e5;
    public static int color35 = 0x7f0600ea;
    public static int color36 = 0x7f0600eb;
    public static int color37 = 0x7f0600ec;
    public static int color38 = 0x7f0600f6;
    public static int color39 = 0x7f0600f7;
    public static int color40 = 0x7f0600f8;
    public static int color41 = 0x7f0600f9;
    public static int color42 = 0x7f0600fa;
    public static int color43 = 0x7f06016c;
    public static int color44 = 0x7f06016d;
    public static int color45 = 0x7f060177;
    public static int color46 = 0x7f060178;
    public static int color47 = 0x7f06017f;
    public static int color48 = 0x7f060180;
    public static int color49 = 0x7f0602be;
    public static int color50 = 0x7f0602ce;
    public static int color51 = 0x7f0602d0;
    public static int color52 = 0x7f060301;
    public static int color53 = 0x7f060302;
    public static int color54 = 0x7f06031d;
    public static int color55 = 0x7f06031e;
    public static int color56 = 0x7f060320;
    public static int color57 = 0x7f060322;
    public static int color58 = 0x7f060323;
    public static int color59 = 0x7f060324;
    public static int color60 = 0x7f060325;
    public static int color61 = 0x7f060326;
    public static int color62 = 0x7f060327;
    public static int color63 = 0x7f060328;
    public static int color64 = 0x7f060329;
    public static int color65 = 0x7f06032a;
    public static int color66 = 0x7f06032b;
    public static int color67 = 0x7f06032c;
    public static int color68 = 0x7f060686;
    public static int color69 = 0x7f0606b5;
    public static int color70 = 0x7f0606b6;
}
