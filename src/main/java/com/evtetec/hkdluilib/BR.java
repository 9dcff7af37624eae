/*
 * Integer ids for bindable properties; the same names appear in DataBinderMapperImpl's BR lookup.
 */
package com.evtetec.hkdluilib;

public class BR {
  public static final int _all = 0;

  public static final int description = 1;

  public static final int section = 2;

  public static final int title = 3;
}
