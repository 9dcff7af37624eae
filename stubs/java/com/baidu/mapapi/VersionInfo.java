// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which no registry serves: the SDK's version (that of
// this stand-in).
package com.baidu.mapapi;

public final class VersionInfo {
    private VersionInfo() {
    }

    public static String getApiVersion() {
        return "1_0_0";
    }
}
