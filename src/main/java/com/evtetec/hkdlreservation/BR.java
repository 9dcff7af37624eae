/*
 * Integer ids for bindable properties; DataBinderMapperImpl maps them back to names.
 */
package com.evtetec.hkdlreservation;

public class BR {
  public static final int _all = 0;

  public static final int description = 1;

  public static final int section = 2;

  public static final int title = 3;
}
