/*
 * Supplies video content: a single-video module, a video module and a list of double-card modules.
 */
package com.evtetec.wdpro.facility.repository;

import com.evtetec.wdpro.facility.model.DoubleCardModule;
import com.evtetec.wdpro.facility.model.SingleVideoModule;
import com.evtetec.wdpro.facility.model.VideoModule;

import java.util.List;

public interface MobileNetworkRepository {

    SingleVideoModule getSingleVideos();

    List<DoubleCardModule> getDoubleCardModules();

    VideoModule getVideoModule();
}
