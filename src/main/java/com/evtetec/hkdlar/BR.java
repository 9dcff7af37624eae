/*
 * Integer ids for binding properties, turned back into names by DataBinderMapperImpl.
 */
package com.evtetec.hkdlar;

public class BR {
    public static final int _all = 0;
    public static final int description = 1;
    public static final int section = 2;
    public static final int title = 3;
}
