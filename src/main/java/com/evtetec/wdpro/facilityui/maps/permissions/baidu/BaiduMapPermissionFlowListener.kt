package com.evtetec.wdpro.facilityui.maps.permissions.baidu

import com.evtetec.wdpro.facilityui.maps.permissions.MapPermissionFlowListener

// Relies on the default implementations declared in MapPermissionFlowListener.
class BaiduMapPermissionFlowListener : MapPermissionFlowListener
