/*
 * Declares video content sources: a single video module, a video module, and a list of double card
 * modules.
 */
package app.facility.data;

import com.evtetec.wdpro.facility.model.DoubleCardModule;
import com.evtetec.wdpro.facility.model.SingleVideoModule;
import com.evtetec.wdpro.facility.model.VideoModule;

import java.util.List;

public interface VideoSource
{
    SingleVideoModule getSingleVideo();

    List<DoubleCardModule> getDoubleCardModules();

    VideoModule getVideo();
}
