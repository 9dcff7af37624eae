/*
 * Holds integer arrays named styleableN and integer fields named styleableN_k. Each field stores
 * the position k of one entry inside the array with the same N. An index such as styleable30_29
 * only names the intended entry while styleable30 keeps its current order and length, so an array
 * and its position fields must change together. All members are static and are set when the class
 * is first initialized, and fields declared without a value hold Java's default of 0. Declaration
 * order has no effect: positions belong to an array by the number before the underscore, not by
 * where they appear.
 */
package app.resources4;

/**
 * Styleable attribute arrays ({@code styleableN}) and the positions of single
 * attributes inside them ({@code styleableN_position}).
 */
public final class ResourceIds {
    /**
     * The number before the underscore picks the array and the number after it is the position,
     * and the stored value equals that suffix. Here 7 selects the eighth entry of the 24-entry
     * styleable24, which is 2130968936. The same 7 would land on a different entry in any other
     * array, so this field only has meaning when paired with styleable24.
     */
    public static int styleable24_7 = 7;
    /**
     * styleable30 holds 42 entries, so its valid positions run from 0 to 41, and 29 lands on
     * 2130969097. The fields for styleable30 are spread across the whole declaration list, and
     * styleable30_0 appears well below this one, so reading them in declaration order does not
     * give ascending positions.
     */
    public static int styleable30_29 = 29;
    /**
     * styleable72 has five entries, and its five fields, 0 through 4, name every one of them.
     * Position 2 selects 2130968900, the middle entry.
     */
    public static int styleable72_2 = 2;
    public static int styleable78_3 = 3;
    /**
     * Fields in different arrays can hold equal numbers: this 4 and styleable119_4 below are the
     * same int, but they pick unrelated entries because each indexes only its own array.
     */
    public static int styleable89_4 = 4;
    public static int styleable119_4 = 4;
    public static int styleable130_9 = 9;
    /**
     * In the 74-entry styleable133, position 17 counts seven leading smaller values and then
     * eleven further entries, landing on 2130968965.
     */
    public static int styleable133_17 = 17;
    /**
     * styleable133 has 74 entries, so positions 71, 72 and 73 are its last three slots, holding
     * 2130970268, 2130970269 and 2130970270. This field selects the first of them.
     */
    public static int styleable133_71 = 71;
    public static int styleable24_8 = 8;
    public static int styleable30_30 = 30;
    public static int styleable72_3 = 3;
    public static int styleable78_4 = 4;
    public static int styleable119_5 = 5;
    public static int styleable130_10 = 10;
    public static int styleable133_18 = 18;
    public static int styleable133_72 = 72;
    public static int styleable24_9 = 9;
    public static int styleable30_31 = 31;
    public static int styleable72_4 = 4;
    public static int styleable78_5 = 5;
    public static int styleable119_6 = 6;
    public static int styleable130_11 = 11;
    public static int styleable133_19 = 19;
    /**
     * 73 is the highest valid position for styleable133, its length of 74 minus one. Any position
     * of 74 or more would fall outside the array, and Java throws ArrayIndexOutOfBoundsException
     * on such a read.
     */
    public static int styleable133_73 = 73;
    public static int styleable24_10 = 10;
    public static int styleable30_32 = 32;
    public static int styleable78_6 = 6;
    public static int styleable119_7 = 7;
    public static int styleable130_12 = 12;
    public static int styleable133_20 = 20;
    public static int styleable24_11 = 11;
    public static int styleable30_33 = 33;
    public static int styleable78_7 = 7;
    public static int styleable119_8 = 8;
    public static int styleable130_13 = 13;
    public static int styleable133_21 = 21;
    /**
     * With no initializer this field holds 0 by Java's default, so it selects the first of
     * styleable134's three entries, 16842804. All three slots of styleable134 have a field.
     */
    public static int styleable134_0;
    public static int styleable24_12 = 12;
    public static int styleable30_34 = 34;
    public static int styleable74_0;
    public static int styleable78_8 = 8;
    public static int styleable119_9 = 9;
    public static int styleable130_14 = 14;
    public static int styleable133_22 = 22;
    public static int styleable134_1 = 1;
    /**
     * styleable20 has 27 entries and a field for every slot from 0 through 26, so each of its
     * values can be reached by name. This one holds the default 0 and selects 2130968882.
     */
    public static int styleable20_0;
    public static int styleable24_13 = 13;
    public static int styleable30_35 = 35;
    public static int styleable74_1 = 1;
    public static int styleable78_9 = 9;
    public static int styleable119_10 = 10;
    public static int styleable130_15 = 15;
    public static int styleable133_23 = 23;
    public static int styleable134_2 = 2;
    public static int styleable20_1 = 1;
    public static int styleable24_14 = 14;
    public static int styleable30_36 = 36;
    public static int styleable74_2 = 2;
    public static int styleable119_11 = 11;
    public static int styleable130_16 = 16;
    public static int styleable133_24 = 24;
    public static int styleable20_2 = 2;
    public static int styleable24_15 = 15;
    public static int styleable30_37 = 37;
    public static int styleable74_3 = 3;
    /**
     * Holds the default 0 and selects 16843237, the first of styleable79's 13 entries. styleable79
     * has fields for 0 through 7 and then jumps to 11 and 12.
     */
    public static int styleable79_0;
    public static int styleable119_12 = 12;
    public static int styleable130_17 = 17;
    public static int styleable133_25 = 25;
    public static int styleable20_3 = 3;
    public static int styleable24_16 = 16;
    /**
     * styleable30 has no field for positions 2 or 38. Each field stores an absolute slot, so a
     * missing field does not shift the others: 39 still names 2130970168, and 40 and 41 name the
     * last two entries.
     */
    public static int styleable30_39 = 39;
    public static int styleable74_4 = 4;
    public static int styleable79_1 = 1;
    public static int styleable119_13 = 13;
    public static int styleable130_18 = 18;
    public static int styleable133_26 = 26;
    public static int styleable136_0;
    public static int styleable20_4 = 4;
    public static int styleable24_17 = 17;
    public static int styleable30_40 = 40;
    public static int styleable74_5 = 5;
    public static int styleable79_2 = 2;
    public static int styleable119_14 = 14;
    public static int styleable130_19 = 19;
    public static int styleable133_27 = 27;
    public static int styleable136_1 = 1;
    public static int styleable20_5 = 5;
    public static int styleable24_18 = 18;
    public static int styleable30_41 = 41;
    public static int styleable74_6 = 6;
    public static int styleable79_3 = 3;
    public static int styleable119_15 = 15;
    public static int styleable130_20 = 20;
    public static int styleable133_28 = 28;
    public static int styleable136_2 = 2;
    public static int styleable20_6 = 6;
    public static int styleable24_19 = 19;
    /**
     * styleable48 has seven entries. Its fields cover 0 and 2 through 6 but not 1, and this
     * default 0 selects 2130969104.
     */
    public static int styleable48_0;
    public static int styleable79_4 = 4;
    public static int styleable119_16 = 16;
    public static int styleable130_21 = 21;
    public static int styleable133_29 = 29;
    public static int styleable136_3 = 3;
    public static int styleable20_7 = 7;
    public static int styleable24_20 = 20;
    public static int styleable48_2 = 2;
    /**
     * Holds the default 0 and selects 16842964, the first of styleable75's 22 entries.
     */
    public static int styleable75_0;
    public static int styleable79_5 = 5;
    public static int styleable119_17 = 17;
    public static int styleable130_22 = 22;
    public static int styleable133_30 = 30;
    public static int styleable136_4 = 4;
    public static int styleable20_8 = 8;
    public static int styleable24_21 = 21;
    public static int styleable32_0;
    public static int styleable48_3 = 3;
    public static int styleable75_1 = 1;
    public static int styleable79_6 = 6;
    public static int styleable119_18 = 18;
    public static int styleable130_23 = 23;
    public static int styleable133_31 = 31;
    public static int styleable136_5 = 5;
    public static int styleable20_9 = 9;
    /**
     * 23 is the last slot of the 24-entry styleable24 and selects 2130970160. styleable24 has
     * fields for 0 through 21 and for 23, but none for 22.
     */
    public static int styleable24_23 = 23;
    public static int styleable32_1 = 1;
    public static int styleable48_4 = 4;
    public static int styleable75_2 = 2;
    public static int styleable79_7 = 7;
    public static int styleable119_19 = 19;
    public static int styleable130_24 = 24;
    public static int styleable133_32 = 32;
    public static int styleable136_6 = 6;
    public static int styleable20_10 = 10;
    public static int styleable32_2 = 2;
    public static int styleable48_5 = 5;
    public static int styleable75_3 = 3;
    /**
     * styleable79 has 13 entries. After position 7 its fields resume at 11 and 12, which name the
     * last two entries, 2130970252 and 2130970253.
     */
    public static int styleable79_11 = 11;
    public static int styleable119_20 = 20;
    public static int styleable130_25 = 25;
    public static int styleable133_33 = 33;
    public static int styleable136_7 = 7;
    public static int styleable20_11 = 11;
    public static int styleable48_6 = 6;
    public static int styleable75_4 = 4;
    public static int styleable79_12 = 12;
    public static int styleable119_21 = 21;
    public static int styleable130_26 = 26;
    public static int styleable133_34 = 34;
    public static int styleable20_12 = 12;
    public static int styleable33_0;
    public static int styleable75_5 = 5;
    public static int styleable119_22 = 22;
    public static int styleable133_35 = 35;
    public static int styleable20_13 = 13;
    /**
     * This is the only field for the 13-entry styleable27. Counting from 0 over 16843071,
     * 16843072, 2130969004 and 2130969005, position 3 lands on 2130969005.
     */
    public static int styleable27_3 = 3;
    public static int styleable33_1 = 1;
    public static int styleable49_0;
    public static int styleable75_6 = 6;
    /**
     * Holds the default 0 and selects 16843015 in the 11-entry styleable80. styleable80 has a
     * field for every position from 0 to 10 except 5.
     */
    public static int styleable80_0;
    public static int styleable119_23 = 23;
    public static int styleable131_0;
    public static int styleable133_36 = 36;
    public static int styleable20_14 = 14;
    public static int styleable49_1 = 1;
    public static int styleable75_7 = 7;
    public static int styleable80_1 = 1;
    /**
     * styleable108 has a single entry, 2130969822, so 0 is its only valid position. The same value
     * sits at position 1 of styleable34, which styleable34_1 names, so the same entry sits at
     * different positions in the two arrays.
     */
    public static int styleable108_0;
    public static int styleable119_24 = 24;
    public static int styleable131_1 = 1;
    public static int styleable133_37 = 37;
    public static int styleable20_15 = 15;
    /**
     * This default 0 is the only field for styleable28, an 11-entry array, and it selects
     * 2130969015.
     */
    public static int styleable28_0;
    public static int styleable34_0;
    public static int styleable75_8 = 8;
    public static int styleable80_2 = 2;
    public static int styleable131_2 = 2;
    public static int styleable133_38 = 38;
    public static int styleable20_16 = 16;
    public static int styleable34_1 = 1;
    public static int styleable75_9 = 9;
    public static int styleable80_3 = 3;
    public static int styleable131_3 = 3;
    public static int styleable133_39 = 39;
    public static int styleable20_17 = 17;
    public static int styleable34_2 = 2;
    /**
     * styleable51 holds one entry, 2130968931, which is also the first entry of styleable49. Both
     * styleable51_0 and styleable49_0 are 0, but each still applies only to its own array.
     */
    public static int styleable51_0;
    public static int styleable75_10 = 10;
    public static int styleable80_4 = 4;
    public static int styleable121_0;
    public static int styleable131_4 = 4;
    public static int styleable133_40 = 40;
    public static int styleable20_18 = 18;
    public static int styleable30_0;
    public static int styleable75_11 = 11;
    public static int styleable80_6 = 6;
    /**
     * This is the only field for styleable111, which has 12 entries, and its default 0 selects
     * 16842948.
     */
    public static int styleable111_0;
    public static int styleable121_1 = 1;
    public static int styleable131_5 = 5;
    public static int styleable133_41 = 41;
    public static int styleable20_19 = 19;
    public static int styleable30_1 = 1;
    public static int styleable35_0;
    public static int styleable75_12 = 12;
    public static int styleable80_7 = 7;
    public static int styleable121_2 = 2;
    public static int styleable131_6 = 6;
    public static int styleable133_42 = 42;
    public static int styleable20_20 = 20;
    public static int styleable30_3 = 3;
    public static int styleable35_1 = 1;
    public static int styleable75_13 = 13;
    public static int styleable80_8 = 8;
    public static int styleable121_3 = 3;
    public static int styleable131_7 = 7;
    public static int styleable133_43 = 43;
    public static int styleable20_21 = 21;
    public static int styleable30_4 = 4;
    public static int styleable35_2 = 2;
    public static int styleable75_14 = 14;
    public static int styleable80_9 = 9;
    /**
     * styleable113 has exactly one entry, 2130968938, so this default 0 is its only valid
     * position.
     */
    public static int styleable113_0;
    public static int styleable121_4 = 4;
    public static int styleable131_8 = 8;
    public static int styleable133_44 = 44;
    public static int styleable20_22 = 22;
    public static int styleable30_5 = 5;
    public static int styleable35_3 = 3;
    public static int styleable55_0;
    public static int styleable75_15 = 15;
    public static int styleable80_10 = 10;
    public static int styleable121_5 = 5;
    public static int styleable131_9 = 9;
    public static int styleable133_45 = 45;
    public static int styleable20_23 = 23;
    public static int styleable30_6 = 6;
    public static int styleable35_4 = 4;
    public static int styleable55_1 = 1;
    public static int styleable75_16 = 16;
    public static int styleable121_6 = 6;
    public static int styleable131_10 = 10;
    public static int styleable133_46 = 46;
    public static int styleable20_24 = 24;
    public static int styleable30_7 = 7;
    public static int styleable35_5 = 5;
    public static int styleable55_2 = 2;
    public static int styleable75_19 = 19;
    public static int styleable121_7 = 7;
    public static int styleable131_12 = 12;
    public static int styleable133_47 = 47;
    public static int styleable20_25 = 25;
    public static int styleable30_8 = 8;
    public static int styleable35_6 = 6;
    public static int styleable75_20 = 20;
    /**
     * styleable116 has ten entries, and its fields 0 through 9 name each of them. This one selects
     * 2130969214.
     */
    public static int styleable116_0;
    public static int styleable121_8 = 8;
    public static int styleable131_14 = 14;
    public static int styleable133_48 = 48;
    public static int styleable20_26 = 26;
    public static int styleable30_9 = 9;
    public static int styleable35_7 = 7;
    public static int styleable75_21 = 21;
    public static int styleable83_0;
    public static int styleable116_1 = 1;
    public static int styleable121_9 = 9;
    public static int styleable133_49 = 49;
    public static int styleable30_10 = 10;
    public static int styleable35_8 = 8;
    public static int styleable83_1 = 1;
    public static int styleable116_2 = 2;
    /**
     * styleable132 has exactly one entry, 2130970393, so this default 0 is its only valid
     * position.
     */
    public static int styleable132_0;
    public static int styleable133_50 = 50;
    /**
     * styleable21 has nine entries. Its fields run from 1 to 8, with none for position 0, so this
     * one selects 2130969489 and styleable21_8 selects the last entry, 2130970480.
     */
    public static int styleable21_1 = 1;
    public static int styleable30_11 = 11;
    public static int styleable35_9 = 9;
    public static int styleable76_0;
    public static int styleable116_3 = 3;
    public static int styleable133_51 = 51;
    public static int styleable21_2 = 2;
    public static int styleable30_12 = 12;
    public static int styleable35_10 = 10;
    public static int styleable76_1 = 1;
    public static int styleable84_0;
    public static int styleable116_4 = 4;
    /**
     * Holds Java's default 0 and selects 16842766, the first of styleable133's 74 entries.
     */
    public static int styleable133_0;
    public static int styleable133_52 = 52;
    public static int styleable21_3 = 3;
    public static int styleable30_13 = 13;
    public static int styleable35_11 = 11;
    public static int styleable76_2 = 2;
    public static int styleable84_1 = 1;
    public static int styleable116_5 = 5;
    public static int styleable133_1 = 1;
    public static int styleable133_53 = 53;
    /**
     * styleable11 has nine entries, and its fields 0 through 8 cover every one. This default 0
     * selects 16842964, and 8 selects the last entry, 2130970250.
     */
    public static int styleable11_0;
    public static int styleable21_4 = 4;
    public static int styleable30_14 = 14;
    public static int styleable35_12 = 12;
    public static int styleable76_3 = 3;
    public static int styleable116_6 = 6;
    public static int styleable133_2 = 2;
    public static int styleable133_54 = 54;
    public static int styleable11_1 = 1;
    public static int styleable21_5 = 5;
    public static int styleable30_15 = 15;
    public static int styleable35_13 = 13;
    public static int styleable116_7 = 7;
    public static int styleable133_3 = 3;
    public static int styleable133_55 = 55;
    public static int styleable11_2 = 2;
    public static int styleable21_6 = 6;
    public static int styleable30_16 = 16;
    public static int styleable35_14 = 14;
    /**
     * styleable77 has 11 entries. Its fields cover 1 through 5 and 7 through 10, with none for 0
     * or 6, so this one selects 2130968905 and styleable77_10 selects 2130970577.
     */
    public static int styleable77_1 = 1;
    public static int styleable86_0;
    public static int styleable116_8 = 8;
    public static int styleable133_4 = 4;
    public static int styleable133_56 = 56;
    public static int styleable11_3 = 3;
    public static int styleable21_7 = 7;
    public static int styleable30_17 = 17;
    public static int styleable35_15 = 15;
    public static int styleable77_2 = 2;
    public static int styleable86_1 = 1;
    public static int styleable116_9 = 9;
    /**
     * styleable128 holds one entry, 2130970521. That value is also position 10, the last slot, of
     * styleable80, and position 1 of styleable83, each named by its own field.
     */
    public static int styleable128_0;
    public static int styleable133_5 = 5;
    public static int styleable133_57 = 57;
    public static int styleable11_4 = 4;
    public static int styleable21_8 = 8;
    public static int styleable30_18 = 18;
    public static int styleable35_16 = 16;
    public static int styleable77_3 = 3;
    public static int styleable86_2 = 2;
    public static int styleable133_6 = 6;
    public static int styleable133_58 = 58;
    public static int styleable11_5 = 5;
    public static int styleable30_19 = 19;
    public static int styleable35_17 = 17;
    public static int styleable77_4 = 4;
    public static int styleable133_7 = 7;
    public static int styleable133_59 = 59;
    public static int styleable11_6 = 6;
    public static int styleable30_20 = 20;
    public static int styleable35_18 = 18;
    public static int styleable77_5 = 5;
    public static int styleable87_0;
    /**
     * styleable118 has eight entries, and its fields cover only positions 2 through 6. Position 2
     * skips 16843039 and 16843040 and lands on 16843840.
     */
    public static int styleable118_2 = 2;
    public static int styleable130_0;
    public static int styleable133_8 = 8;
    public static int styleable133_60 = 60;
    public static int styleable11_7 = 7;
    public static int styleable30_21 = 21;
    public static int styleable35_19 = 19;
    public static int styleable77_7 = 7;
    public static int styleable87_1 = 1;
    public static int styleable118_3 = 3;
    public static int styleable130_1 = 1;
    public static int styleable133_9 = 9;
    public static int styleable133_61 = 61;
    public static int styleable11_8 = 8;
    public static int styleable24_0;
    public static int styleable30_22 = 22;
    public static int styleable35_20 = 20;
    public static int styleable77_8 = 8;
    public static int styleable87_2 = 2;
    public static int styleable118_4 = 4;
    public static int styleable130_2 = 2;
    public static int styleable133_10 = 10;
    /**
     * In styleable133 the fields jump from 61 to 64. Positions 62 and 63 hold 2130970147 and
     * 2130970155 but have no field, and 64 selects 2130970230.
     */
    public static int styleable133_64 = 64;
    public static int styleable24_1 = 1;
    public static int styleable30_23 = 23;
    public static int styleable35_21 = 21;
    public static int styleable70_0;
    public static int styleable77_9 = 9;
    public static int styleable118_5 = 5;
    public static int styleable130_3 = 3;
    public static int styleable133_11 = 11;
    public static int styleable133_65 = 65;
    public static int styleable24_2 = 2;
    public static int styleable30_24 = 24;
    public static int styleable35_22 = 22;
    public static int styleable70_1 = 1;
    public static int styleable77_10 = 10;
    public static int styleable118_6 = 6;
    public static int styleable130_4 = 4;
    public static int styleable133_12 = 12;
    public static int styleable133_66 = 66;
    /**
     * Holds the default 0 for styleable13, whose three entries are each named by a field from 0 to
     * 2. This one selects 2130969710.
     */
    public static int styleable13_0;
    public static int styleable24_3 = 3;
    public static int styleable30_25 = 25;
    public static int styleable35_23 = 23;
    public static int styleable89_0;
    public static int styleable130_5 = 5;
    public static int styleable133_13 = 13;
    public static int styleable133_67 = 67;
    public static int styleable13_1 = 1;
    public static int styleable24_4 = 4;
    public static int styleable30_26 = 26;
    public static int styleable78_0;
    public static int styleable89_1 = 1;
    /**
     * styleable119 has 25 entries. This default 0 selects 16842766, and the fields then continue
     * from 2 to 24.
     */
    public static int styleable119_0;
    public static int styleable130_6 = 6;
    public static int styleable133_14 = 14;
    public static int styleable133_68 = 68;
    public static int styleable13_2 = 2;
    public static int styleable24_5 = 5;
    public static int styleable30_27 = 27;
    public static int styleable36_0;
    /**
     * Holds the default 0 and selects 2130968898, the first of styleable72's five entries.
     */
    public static int styleable72_0;
    public static int styleable78_1 = 1;
    public static int styleable89_2 = 2;
    /**
     * There is no field for position 1 of styleable119, so 2 is the next named slot, and it
     * selects 16843078.
     */
    public static int styleable119_2 = 2;
    public static int styleable130_7 = 7;
    public static int styleable133_15 = 15;
    public static int styleable133_69 = 69;
    public static int styleable24_6 = 6;
    public static int styleable30_28 = 28;
    public static int styleable36_1 = 1;
    public static int styleable72_1 = 1;
    public static int styleable78_2 = 2;
    public static int styleable89_3 = 3;
    public static int styleable119_3 = 3;
    public static int styleable130_8 = 8;
    public static int styleable133_16 = 16;
    public static int styleable133_70 = 70;
    /**
     * An ascending list of 29 values with no position fields of its own. Several values reappear
     * in styleable5 and styleable135 at other positions, so an index taken from this array cannot
     * be reused there.
     */
    public static int[] styleable1 = {2130968896, 2130968903, 2130968904, 2130969193, 2130969194, 2130969195, 2130969196,
            2130969197, 2130969198, 2130969242, 2130969294, 2130969298, 2130969340, 2130969484, 2130969492, 2130969501,
            2130969502, 2130969506, 2130969539, 2130969574, 2130969744, 2130969926, 2130970030, 2130970054, 2130970055,
            2130970261, 2130970265, 2130970439, 2130970454};
    /**
     * A one-entry array whose only valid position is 0. Its value, 16842931, is also the first
     * entry of styleable44, styleable69 and styleable102.
     */
    public static int[] styleable2 = {16842931};
    public static int[] styleable3 = {16843071};
    /**
     * An empty array: no position is valid, any indexed read throws
     * ArrayIndexOutOfBoundsException, and a loop over it runs zero times. styleable14 below is
     * empty in the same way.
     */
    public static int[] styleable4 = new int[0];
    /**
     * Shares values with styleable1 but not their positions. 2130969484 is at position 3 here and
     * at position 13 in styleable1, because 2130968904 and the 2130969193 run come first there.
     */
    public static int[] styleable5 = {2130968896, 2130968903, 2130969100, 2130969484, 2130970265, 2130970454};
    public static int[] styleable6 = {2130969376, 2130969545};
    public static int[] styleable7 = {16842994, 2130968979, 2130968982, 2130969728, 2130969729, 2130969921, 2130970172,
            2130970192};
    /**
     * Has the same six values in the same order as styleable124, but the two are separate array
     * objects. A position gives equal values in both only while both keep these contents.
     */
    public static int[] styleable8 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static int[] styleable9 = {16842960, 16843161};
    public static int[] styleable10 = {16843161, 16843849, 16843850, 16843851};
    public static int[] styleable11 = {16842964, 16843919, 16844096, 2130969340, 2130969379, 2130969717, 2130969718, 2130969719,
            2130970250};
    public static int[] styleable12 = {2130970241, 2130970242, 2130970246, 2130970247};
    public static int[] styleable13 = {2130969710, 2130969711, 2130969712};
    public static int[] styleable14 = new int[0];
    public static int[] styleable15 = {16843033, 2130970226, 2130970436, 2130970437};
    public static int[] styleable16 = {16843074, 2130970429, 2130970430, 2130970431};
    public static int[] styleable17 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static int[] styleable18 = {16842804, 2130968887, 2130968888, 2130968889, 2130968890, 2130968891, 2130969314,
            2130969315, 2130969317, 2130969318, 2130969320, 2130969321, 2130969322, 2130969323, 2130969344, 2130969415,
            2130969455, 2130969464, 2130969615, 2130969721, 2130970328, 2130970398};
    /**
     * The two smaller values come first and the rest follow in ascending order. No position fields
     * refer to this array.
     */
    public static int[] styleable19 = {16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
            2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594,
            2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603,
            2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968618,
            2130968625, 2130968626, 2130968627, 2130968628, 2130968884, 2130968948, 2130968971, 2130968972, 2130968973,
            2130968974, 2130968975, 2130968985, 2130968986, 2130969032, 2130969044, 2130969114, 2130969115, 2130969116,
            2130969119, 2130969120, 2130969121, 2130969122, 2130969149, 2130969151, 2130969174, 2130969210, 2130969284,
            2130969289, 2130969290, 2130969303, 2130969309, 2130969328, 2130969329, 2130969333, 2130969334, 2130969338,
            2130969501, 2130969520, 2130969724, 2130969725, 2130969726, 2130969727, 2130969730, 2130969731, 2130969732,
            2130969733, 2130969734, 2130969735, 2130969736, 2130969737, 2130969738, 2130969965, 2130969966, 2130969967,
            2130970029, 2130970031, 2130970078, 2130970082, 2130970083, 2130970084, 2130970126, 2130970131, 2130970133,
            2130970134, 2130970214, 2130970215, 2130970281, 2130970351, 2130970353, 2130970354, 2130970355, 2130970357,
            2130970358, 2130970359, 2130970360, 2130970372, 2130970373, 2130970458, 2130970459, 2130970461, 2130970462,
            2130970537, 2130970565, 2130970566, 2130970567, 2130970568, 2130970569, 2130970570, 2130970571, 2130970572,
            2130970573, 2130970574};
    /**
     * 27 ascending entries, all named by styleable20_0 through styleable20_26. For example,
     * position 26 selects the last entry, 2130970532.
     */
    public static int[] styleable20 = {2130968882, 2130968897, 2130968907, 2130968908, 2130968909, 2130968910, 2130968911,
            2130968913, 2130968914, 2130968915, 2130968916, 2130968917, 2130968918, 2130968919, 2130968920, 2130968921,
            2130968922, 2130968923, 2130969503, 2130969504, 2130969614, 2130969844, 2130969850, 2130969935, 2130969937,
            2130970531, 2130970532};
    public static int[] styleable21 = {16843065, 2130969489, 2130969540, 2130969865, 2130970161, 2130970163, 2130970472,
            2130970475, 2130970480};
    public static int[] styleable22 = {2130968622, 2130968905, 2130969340, 2130969397, 2130969398, 2130969399, 2130969400,
            2130969401, 2130969402, 2130969403, 2130969493, 2130969855, 2130969925, 2130969952, 2130969954, 2130969955,
            2130970095};
    public static int[] styleable23 = {16843072, 2130969180, 2130969568, 2130970147, 2130970155};
    /**
     * 24 ascending entries. The three smaller values take positions 0 to 2, so the first larger
     * value, 2130968905, sits at position 3, which styleable24_3 names.
     */
    public static int[] styleable24 = {16843039, 16843040, 16843840, 2130968905, 2130968933, 2130968934, 2130968935, 2130968936,
            2130968937, 2130968939, 2130968940, 2130968941, 2130968942, 2130969476, 2130969780, 2130969781, 2130969783,
            2130969952, 2130969954, 2130969955, 2130969960, 2130970147, 2130970155, 2130970160};
    public static int[] styleable25 = {2130968634};
    public static int[] styleable26 = {2130970076, 2130970158};
    public static int[] styleable27 = {16843071, 16843072, 2130969004, 2130969005, 2130969006, 2130969008, 2130969009,
            2130969010, 2130969199, 2130969200, 2130969202, 2130969203, 2130969205};
    public static int[] styleable28 = {2130969015, 2130969016, 2130969017, 2130969018, 2130969019, 2130969020, 2130969021,
            2130969022, 2130969023, 2130969024, 2130969025};
    public static int[] styleable29 = {16843016, 2130969029, 2130969030, 2130969031};
    /**
     * 42 ascending entries; its fields name every position except 2 and 38. The seven smaller
     * values fill positions 0 to 6, so the first larger one, 2130969036, is at position 7.
     */
    public static int[] styleable30 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130969036,
            2130969037, 2130969041, 2130969042, 2130969045, 2130969046, 2130969047, 2130969049, 2130969050, 2130969051,
            2130969052, 2130969053, 2130969054, 2130969055, 2130969060, 2130969061, 2130969062, 2130969064, 2130969093,
            2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969360, 2130969490, 2130969507,
            2130969512, 2130970104, 2130970147, 2130970155, 2130970168, 2130970374, 2130970403};
    public static int[] styleable31 = {2130969035, 2130969056, 2130969057, 2130969058, 2130970138, 2130970193, 2130970195};
    public static int[] styleable32 = {2130969541, 2130969543, 2130969544};
    public static int[] styleable33 = {2130969089, 2130969092};
    public static int[] styleable34 = {2130969090, 2130969822, 2130970139};
    /**
     * 24 entries, each named by a field from styleable35_0 through styleable35_23. Position 23
     * selects the last entry, 2130970457.
     */
    public static int[] styleable35 = {2130969105, 2130969106, 2130969107, 2130969206, 2130969381, 2130969382, 2130969383,
            2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969396, 2130969467, 2130969849, 2130970115,
            2130970117, 2130970251, 2130970439, 2130970441, 2130970443, 2130970450, 2130970453, 2130970457};
    public static int[] styleable36 = {2130969632, 2130969633};
    public static int[] styleable37 = {16843173, 16843551, 16844359, 2130968635, 2130969601};
    public static int[] styleable38 = {16843015, 2130968976, 2130968988, 2130968989};
    /**
     * Shares a long run of values from 2130969634 upward with styleable40, styleable42 and
     * styleable67. The number of entries before that run differs in each array, so the same value
     * sits at a different position in each.
     */
    public static int[] styleable39 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968640, 2130968643,
            2130968928, 2130968929, 2130968930, 2130969027, 2130969185, 2130969186, 2130969313, 2130969435, 2130969436,
            2130969437, 2130969438, 2130969439, 2130969440, 2130969441, 2130969442, 2130969443, 2130969444, 2130969445,
            2130969446, 2130969447, 2130969449, 2130969450, 2130969451, 2130969452, 2130969453, 2130969479, 2130969634,
            2130969635, 2130969636, 2130969637, 2130969638, 2130969639, 2130969640, 2130969641, 2130969642, 2130969643,
            2130969644, 2130969645, 2130969646, 2130969647, 2130969648, 2130969649, 2130969650, 2130969651, 2130969652,
            2130969653, 2130969654, 2130969655, 2130969656, 2130969657, 2130969658, 2130969659, 2130969660, 2130969661,
            2130969662, 2130969663, 2130969664, 2130969665, 2130969666, 2130969667, 2130969668, 2130969669, 2130969670,
            2130969671, 2130969672, 2130969673, 2130969674, 2130969675, 2130969676, 2130969677, 2130969678, 2130969679,
            2130969681, 2130969682, 2130969686, 2130969687, 2130969688, 2130969689, 2130969690, 2130969691, 2130969692,
            2130969696, 2130969715, 2130969915, 2130969916, 2130969973, 2130970010, 2130970022, 2130970071, 2130970072,
            2130970073, 2130970483, 2130970485, 2130970487, 2130970545};
    public static int[] styleable40 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
            16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
            16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968928, 2130968929, 2130968930, 2130969027,
            2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969182, 2130969185, 2130969186, 2130969435,
            2130969436, 2130969437, 2130969438, 2130969439, 2130969440, 2130969441, 2130969442, 2130969443, 2130969444,
            2130969445, 2130969446, 2130969447, 2130969449, 2130969450, 2130969451, 2130969452, 2130969453, 2130969479,
            2130969623, 2130969634, 2130969635, 2130969636, 2130969637, 2130969638, 2130969639, 2130969640, 2130969641,
            2130969642, 2130969643, 2130969644, 2130969645, 2130969646, 2130969647, 2130969648, 2130969649, 2130969650,
            2130969651, 2130969652, 2130969653, 2130969654, 2130969655, 2130969656, 2130969657, 2130969658, 2130969659,
            2130969660, 2130969661, 2130969662, 2130969663, 2130969664, 2130969665, 2130969666, 2130969667, 2130969668,
            2130969669, 2130969670, 2130969671, 2130969672, 2130969673, 2130969674, 2130969675, 2130969676, 2130969677,
            2130969678, 2130969679, 2130969681, 2130969682, 2130969686, 2130969687, 2130969688, 2130969689, 2130969690,
            2130969691, 2130969692, 2130969696, 2130969708, 2130969715};
    public static int[] styleable41 = {2130969188, 2130970016};
    public static int[] styleable42 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968640, 2130968643, 2130968928, 2130968929, 2130968930, 2130969027, 2130969181, 2130969185, 2130969186,
            2130969282, 2130969313, 2130969435, 2130969436, 2130969437, 2130969438, 2130969439, 2130969440, 2130969441,
            2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969449, 2130969450, 2130969451,
            2130969452, 2130969453, 2130969479, 2130969634, 2130969635, 2130969636, 2130969637, 2130969638, 2130969639,
            2130969640, 2130969641, 2130969642, 2130969643, 2130969644, 2130969645, 2130969646, 2130969647, 2130969648,
            2130969649, 2130969650, 2130969651, 2130969653, 2130969654, 2130969655, 2130969656, 2130969657, 2130969658,
            2130969659, 2130969660, 2130969661, 2130969662, 2130969663, 2130969664, 2130969665, 2130969666, 2130969667,
            2130969668, 2130969669, 2130969670, 2130969671, 2130969672, 2130969673, 2130969674, 2130969676, 2130969677,
            2130969678, 2130969679, 2130969681, 2130969682, 2130969686, 2130969687, 2130969688, 2130969689, 2130969690,
            2130969691, 2130969692, 2130969696, 2130969715, 2130969915, 2130969916, 2130969973, 2130970010, 2130970022,
            2130970073, 2130970485, 2130970487};
    public static int[] styleable43 = {2130969600, 2130970249};
    public static int[] styleable44 = {16842931, 2130969628, 2130969629, 2130969631, 2130969680, 2130969694, 2130969695};
    public static int[] styleable45 = {2130968881, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241,
            2130969243, 2130969244, 2130969245, 2130969861};
    public static int[] styleable46 = {2130968878, 2130968879, 2130968925, 2130969113, 2130969319, 2130969475, 2130970213,
            2130970413};
    public static int[] styleable47 = {2130969340};
    /**
     * Seven entries, with fields for positions 0 and 2 through 6. Position 6 selects the last
     * entry, 2130970182.
     */
    public static int[] styleable48 = {2130969104, 2130969340, 2130969389, 2130969390, 2130969490, 2130970168, 2130970182};
    public static int[] styleable49 = {2130968931, 2130968932};
    public static int[] styleable50 = {16842766, 2130968905, 2130968906, 2130968947, 2130969340, 2130969360, 2130969404,
            2130969405, 2130969490, 2130969505, 2130969847, 2130970048, 2130970104, 2130970147, 2130970155, 2130970168,
            2130970519};
    public static int[] styleable51 = {2130968931};
    public static int[] styleable52 = {2130969585, 2130969594, 2130969722, 2130970109};
    public static int[] styleable53 = {2130969456, 2130969457, 2130969458, 2130969459, 2130969460, 2130969461, 2130969462};
    public static int[] styleable54 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969454, 2130969463, 2130969464,
            2130969465, 2130970492};
    public static int[] styleable55 = {16843017, 16843264, 2130969469};
    /**
     * styleable57 below holds the same values minus 16842960. As a result, 16842961 is at position
     * 2 here but at position 1 there.
     */
    public static int[] styleable56 = {16842755, 16842960, 16842961};
    public static int[] styleable57 = {16842755, 16842961};
    public static int[] styleable58 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051};
    public static int[] styleable59 = {16843173, 16844052};
    public static int[] styleable60 = {2130968637, 2130968943, 2130968968, 2130969209, 2130969231, 2130969523, 2130969524,
            2130969526, 2130969530, 2130969949, 2130970106, 2130970107, 2130970110, 2130970555};
    public static int[] styleable61 = {2130969780, 2130969781, 2130969783, 2130969952, 2130969954, 2130969955, 2130969957,
            2130969960};
    public static int[] styleable62 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130969235, 2130969471, 2130969915, 2130969917, 2130970483, 2130970485,
            2130970487};
    public static int[] styleable63 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130969235, 2130969471, 2130969915, 2130969917, 2130970485, 2130970487, 2130970557, 2130970558,
            2130970559, 2130970560, 2130970561};
    public static int[] styleable64 = {2130969235, 2130969313, 2130969471, 2130969598, 2130969917, 2130969973, 2130970003,
            2130970004, 2130970005, 2130970006, 2130970196, 2130970485};
    public static int[] styleable65 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130969235, 2130969471, 2130969915, 2130969917, 2130970485, 2130970487, 2130970556, 2130970557,
            2130970558, 2130970559, 2130970560};
    public static int[] styleable66 = {2130969471, 2130969917, 2130969918, 2130969919, 2130969939, 2130969941, 2130969942,
            2130970489, 2130970490, 2130970491, 2130970542, 2130970543, 2130970544};
    public static int[] styleable67 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130968928, 2130968929, 2130968930, 2130969027, 2130969185, 2130969186, 2130969479, 2130969634, 2130969635,
            2130969636, 2130969637, 2130969638, 2130969639, 2130969640, 2130969641, 2130969642, 2130969643, 2130969644,
            2130969645, 2130969646, 2130969647, 2130969648, 2130969649, 2130969650, 2130969651, 2130969652, 2130969653,
            2130969654, 2130969655, 2130969656, 2130969657, 2130969658, 2130969659, 2130969660, 2130969661, 2130969662,
            2130969663, 2130969664, 2130969665, 2130969666, 2130969667, 2130969669, 2130969670, 2130969671, 2130969672,
            2130969673, 2130969674, 2130969675, 2130969676, 2130969677, 2130969678, 2130969679, 2130969681, 2130969682,
            2130969686, 2130969687, 2130969688, 2130969689, 2130969690, 2130969691, 2130969692, 2130969696, 2130969715,
            2130969845, 2130969852, 2130969864, 2130969868};
    public static int[] styleable68 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130969298, 2130969306, 2130969853,
            2130970167};
    public static int[] styleable69 = {16842931, 16842996, 16842997, 16843137};
    public static int[] styleable70 = {2130969538, 2130969542};
    public static int[] styleable71 = {16843436, 16843437};
    /**
     * Five entries, each named by styleable72_0 through styleable72_4. Position 4 selects
     * 2130968905.
     */
    public static int[] styleable72 = {2130968898, 2130968899, 2130968900, 2130968901, 2130968905};
    public static int[] styleable73 = {2130969794, 2130969795, 2130969796, 2130969797, 2130969798, 2130969799};
    public static int[] styleable74 = {16843296, 16843916, 2130969327, 2130970188, 2130970189, 2130970190, 2130970191};
    /**
     * 22 entries, with fields for 0 through 16 and 19 through 21. Position 19 selects 2130970252,
     * and positions 17 and 18, holding 2130970147 and 2130970155, have no field.
     */
    public static int[] styleable75 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968905, 2130968906,
            2130969219, 2130969340, 2130969506, 2130969508, 2130969509, 2130969510, 2130969513, 2130969514, 2130970104,
            2130970147, 2130970155, 2130970252, 2130970253, 2130970456};
    public static int[] styleable76 = {16842766, 2130969034, 2130970138, 2130970195};
    public static int[] styleable77 = {16843277, 2130968905, 2130969263, 2130969264, 2130969265, 2130969266, 2130969932,
            2130970079, 2130970575, 2130970576, 2130970577};
    /**
     * Ten entries, all named by styleable78_0 through styleable78_9. Positions 0 to 3 hold the
     * four smaller values.
     */
    public static int[] styleable78 = {16843191, 16843192, 16843193, 16843194, 2130969566, 2130969578, 2130969579, 2130969586,
            2130969587, 2130969592};
    public static int[] styleable79 = {16843237, 2130969007, 2130969036, 2130969038, 2130969039, 2130969040, 2130969041,
            2130970104, 2130970147, 2130970155, 2130970243, 2130970252, 2130970253};
    public static int[] styleable80 = {16843015, 2130968976, 2130968978, 2130968980, 2130968981, 2130968988, 2130969026,
            2130969043, 2130969364, 2130969371, 2130970521};
    public static int[] styleable81 = {2130970244, 2130970245};
    public static int[] styleable82 = {2130969299, 2130969304, 2130969305, 2130969308, 2130969616};
    public static int[] styleable83 = {2130968988, 2130970521};
    public static int[] styleable84 = {2130970147, 2130970155};
    public static int[] styleable85 = {2130970416, 2130970417, 2130970418, 2130970419, 2130970476, 2130970477, 2130970478};
    public static int[] styleable86 = {16843958, 16844159, 2130969721};
    public static int[] styleable87 = {16842804, 16844159, 2130969721};
    public static int[] styleable88 = {2130968905, 2130969091, 2130969599};
    public static int[] styleable89 = {2130969745, 2130969747, 2130969925, 2130970262, 2130970440};
    public static int[] styleable90 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static int[] styleable91 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968636, 2130969189,
            2130969513, 2130969514, 2130969936, 2130970162, 2130970464};
    public static int[] styleable92 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130970047,
            2130970255};
    public static int[] styleable93 = {2130969869, 2130969870, 2130969871, 2130969872, 2130969873, 2130969874};
    public static int[] styleable94 = {2130968640, 2130968643, 2130969313, 2130969914, 2130969916, 2130969973, 2130970071,
            2130970072, 2130970073, 2130970485};
    public static int[] styleable95 = {2130969940, 2130969943};
    public static int[] styleable96 = {2130968648, 2130969232, 2130969623, 2130969875, 2130969915, 2130970169};
    public static int[] styleable97 = {2130969268, 2130969624};
    public static int[] styleable98 = {2130970324, 2130970325, 2130970326};
    public static int[] styleable99 = {16843093, 16843097, 16843173, 2130969779, 2130970147};
    public static int[] styleable100 = {2130968615, 2130968905, 2130969340, 2130969563, 2130969564, 2130969570, 2130969571,
            2130969575, 2130969576, 2130969577, 2130969589, 2130969590, 2130969591, 2130969592, 2130969613, 2130969854};
    public static int[] styleable101 = {2130969482, 2130969573, 2130969856, 2130969952, 2130969957, 2130969960, 2130970147,
            2130970155};
    public static int[] styleable102 = {16842931, 16842964, 16842973, 16843039, 2130968950, 2130969304, 2130969305, 2130969325,
            2130969340, 2130969482, 2130969564, 2130969567, 2130969569, 2130969570, 2130969571, 2130969572, 2130969577,
            2130969578, 2130969579, 2130969580, 2130969581, 2130969582, 2130969583, 2130969584, 2130969588, 2130969590,
            2130969592, 2130969593, 2130969854, 2130970147, 2130970155, 2130970256, 2130970257, 2130970258, 2130970259,
            2130970465};
    public static int[] styleable103 = {2130969088, 2130970322};
    public static int[] styleable104 = {2130968883, 2130969310, 2130969311, 2130969312, 2130969720, 2130969841, 2130969851,
            2130969920, 2130969930, 2130969945, 2130970105, 2130970221, 2130970222, 2130970223, 2130970224, 2130970225,
            2130970467, 2130970468, 2130970469};
    public static int[] styleable105 = {16843126, 16843465, 2130969948};
    public static int[] styleable106 = {2130970239};
    public static int[] styleable107 = {16842972, 16843551, 2130969668, 2130969915, 2130970545};
    public static int[] styleable108 = {2130969822};
    public static int[] styleable109 = {2130969866, 2130970530};
    public static int[] styleable110 = {2130969951, 2130969959};
    public static int[] styleable111 = {16842948, 16842987, 16842993, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411,
            2130969625, 2130970102, 2130970210, 2130970227};
    public static int[] styleable112 = {2130969550};
    public static int[] styleable113 = {2130968938};
    public static int[] styleable114 = {16842804, 16843087, 16843088, 2130968905, 2130969270, 2130969273, 2130969340, 2130969468,
            2130969491, 2130969925, 2130970252, 2130970253, 2130970438};
    public static int[] styleable115 = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968641,
            2130968642, 2130968886, 2130968894, 2130968905, 2130969093, 2130969179, 2130969272, 2130969477, 2130969482,
            2130969491, 2130969515, 2130969622, 2130970074, 2130970075, 2130970123, 2130970124, 2130970125, 2130970260,
            2130970271, 2130970520, 2130970546};
    public static int[] styleable116 = {2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969220, 2130969221,
            2130969222, 2130969223, 2130969224};
    public static int[] styleable117 = {2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205,
            2130970147, 2130970155, 2130970252, 2130970253};
    public static int[] styleable118 = {16843039, 16843040, 16843840, 2130968905, 2130968933, 2130969213, 2130970147, 2130970155};
    /**
     * 25 entries. Its fields cover every position except 1, and position 24 selects the last
     * entry, 2130970479.
     */
    public static int[] styleable119 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969480, 2130969481, 2130969602,
            2130969611, 2130969867, 2130970414, 2130970415, 2130970420, 2130970421, 2130970422, 2130970426, 2130970427,
            2130970428, 2130970432, 2130970433, 2130970434, 2130970472, 2130970473, 2130970474, 2130970479};
    public static int[] styleable120 = {2130970199, 2130970200, 2130970201};
    public static int[] styleable121 = {16843039, 2130968613, 2130968644, 2130968902, 2130968905, 2130968906, 2130969340,
            2130969842, 2130970147, 2130970155};
    public static int[] styleable122 = {16842930, 16843126, 16843131, 16843362, 2130970030};
    public static int[] styleable123 = {16842960, 2130969187};
    public static int[] styleable124 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static int[] styleable125 = {16843161};
    public static int[] styleable126 = {2130969274};
    public static int[] styleable127 = {16843044, 16843045, 16843074, 2130970171, 2130970220, 2130970277, 2130970278, 2130970282,
            2130970423, 2130970424, 2130970425, 2130970471, 2130970481, 2130970482};
    public static int[] styleable128 = {2130970521};
    public static int[] styleable129 = {16842754, 16842994, 16843087};
    /**
     * 27 ascending entries, each named by styleable130_0 through styleable130_26. Position 26
     * selects 2130970313.
     */
    public static int[] styleable130 = {2130970285, 2130970286, 2130970287, 2130970288, 2130970289, 2130970290, 2130970291,
            2130970292, 2130970293, 2130970294, 2130970295, 2130970296, 2130970297, 2130970298, 2130970299, 2130970300,
            2130970301, 2130970302, 2130970303, 2130970304, 2130970305, 2130970306, 2130970308, 2130970309, 2130970311,
            2130970312, 2130970313};
    /**
     * 16 ascending entries, with fields for positions 0 through 10, 12 and 14. Position 12 selects
     * 2130969455 and 14 selects 2130970328.
     */
    public static int[] styleable131 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130969455, 2130969464, 2130970328, 2130970398};
    public static int[] styleable132 = {2130970393};
    /**
     * 74 ascending entries, the largest array that the position fields refer to. Its fields cover
     * 0 through 61 and 64 through 73.
     */
    public static int[] styleable133 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968955,
            2130968956, 2130968957, 2130968958, 2130968959, 2130968960, 2130968961, 2130968962, 2130968963, 2130968964,
            2130968965, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969233, 2130969234,
            2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969365,
            2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969373, 2130969374, 2130969380, 2130969485,
            2130969486, 2130969487, 2130969488, 2130969496, 2130969497, 2130969498, 2130969499, 2130969968, 2130969969,
            2130969970, 2130969971, 2130969972, 2130970013, 2130970014, 2130970015, 2130970044, 2130970045, 2130970046,
            2130970147, 2130970155, 2130970230, 2130970231, 2130970232, 2130970233, 2130970234, 2130970235, 2130970236,
            2130970268, 2130970269, 2130970270};
    /**
     * Three entries, each named by styleable134_0 to styleable134_2.
     */
    public static int[] styleable134 = {16842804, 2130969358, 2130969359};
    public static int[] styleable135 = {16842927, 16843072, 2130968977, 2130969101, 2130969103, 2130969193, 2130969194,
            2130969195, 2130969196, 2130969197, 2130969198, 2130969744, 2130969746, 2130969843, 2130969854, 2130969923,
            2130969924, 2130970030, 2130970261, 2130970263, 2130970264, 2130970439, 2130970444, 2130970445, 2130970446,
            2130970447, 2130970448, 2130970449, 2130970451, 2130970452};
    /**
     * Eight entries, all named by styleable136_0 through styleable136_7. Position 7 selects the
     * only larger value, 2130968905.
     */
    public static int[] styleable136 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968905};
    public static int[] styleable137 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130970483};
    public static int[] styleable138 = {16842960, 2130968892, 2130969183, 2130969184, 2130969331, 2130969624, 2130969912,
            2130969973, 2130970228, 2130970484, 2130970486};
    public static int[] styleable139 = {2130969187, 2130970091, 2130970092, 2130970093, 2130970094};
    public static int[] styleable140 = {16842752, 16842970, 2130969953, 2130969956, 2130970412};
    public static int[] styleable141 = {16842964, 2130968905, 2130968906};
    public static int[] styleable142 = {16842948};
    /**
     * Three entries with no position fields.
     */
    public static int[] styleable143 = {16842960, 16842994, 16842995};
}
