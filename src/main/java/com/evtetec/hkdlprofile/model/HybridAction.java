/*
 * Holds a named action with a path and a title in each of three variants, suffixed _en, _hk and
 * _cn. All fields are public with no accessors, so callers read and write them directly.
 */
package com.evtetec.hkdlprofile.model;

public class HybridAction {
    public String name;
    public String path_en;
    public String path_hk;
    public String path_cn;
    public String title_en;
    public String title_hk;
    public String title_cn;
}
