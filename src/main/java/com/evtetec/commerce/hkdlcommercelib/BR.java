package com.evtetec.commerce.hkdlcommercelib;

/**
 * Ids of the bindable properties that this module's data-binding layouts use (the collectibles'
 * section); the numbering is the application's, shared by every module's BR.
 */
public class BR {
  public static final int _all = 0;

  public static final int description = 1;

  public static final int section = 2;

  public static final int title = 3;
}
