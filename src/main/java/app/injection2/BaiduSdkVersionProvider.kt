/*
 * Reports the Baidu map SDK API version as a label with underscores turned into dots, or null when
 * the SDK reports no version.
 */
package app.injection2

import com.baidu.mapapi.VersionInfo
import app.core.SdkVersionProvider

class BaiduSdkVersionProvider : SdkVersionProvider {
    override fun getLabel(): String? {
        val baiduMapVersion = VersionInfo.getApiVersion()
        if(baiduMapVersion != null){
            return baiduMapVersion.replace("_",".")
        }
        return null
    }
}
