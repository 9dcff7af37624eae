// Stand-in for the Baidu Map SDK (com.baidu.mapapi.map), which no registry serves: what to add on top of the
// map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay create(BaiduMap map);
}
