/*
 * Bindable property ids; InnerBrLookup maps the same numbers 0 to 3 back to these names.
 */
package com.evtetec.hkdlprofile;

public class BR {
  public static final int _all = 0;

  public static final int description = 1;

  public static final int section = 2;

  public static final int title = 3;
}
