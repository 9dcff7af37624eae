package app.config3;

import app.dashboard3.AppEnvironment;

import com.evtetec.hkdlprofile.model.HKDLProfileEnvironment;

/**
 * Nothing in this class assigns the fields. Each getter returns what the instance holds, or null
 * if never assigned.
 */
public class ProfileEnvironment2 extends AppEnvironment implements HKDLProfileEnvironment {
    private String baiduMapKey;
    private String hkdlProfileWebViewBaseUrl;
    private String mapTilesTemplateUrl;

    @Override // com.evtetec.hkdlprofile.model.HKDLProfileEnvironment
    public String getHKDLProfileWebViewBaseUrl() {
        return this.hkdlProfileWebViewBaseUrl;
    }

    public String getBaiduMapKey() {
        return this.baiduMapKey;
    }

    /**
     * MapConfiguration appends the map language directly after this value, so it must end with a
     * separator.
     */
    public String getMapTilesTemplateUrl() {
        return this.mapTilesTemplateUrl;
    }
}
