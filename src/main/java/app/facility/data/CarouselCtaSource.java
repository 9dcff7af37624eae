/*
 * Declares a source that supplies the carousel call-to-action model.
 */
package app.facility.data;

import com.evtetec.wdpro.facility.model.CarouselCTAsModel;

public interface CarouselCtaSource
{
    CarouselCTAsModel getCarouselCtas();
}
