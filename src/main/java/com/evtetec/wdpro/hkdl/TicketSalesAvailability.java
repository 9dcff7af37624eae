/*
 * Supplies the country code used to decide ticket sales availability: the country last saved by
 * the geocoder when there is one, otherwise the country of the device locale given at
 * construction.
 */
package com.evtetec.wdpro.hkdl;

import android.content.Context;

import com.evtetec.wdpro.commons.CommonTicketSalesAvailability;
import com.evtetec.wdpro.commons.CommonTicketSalesGeolocationConfiguration;
import com.evtetec.wdpro.commons.config.Vendomatic;
import com.evtetec.wdpro.commons.monitor.GeoCoderTask;
import com.google.common.base.Strings;

import java.util.Locale;

/**
 * 
 * This is the class to define Ticket Sales entry point availability
 * 
 *
 */
public class TicketSalesAvailability implements CommonTicketSalesAvailability {
	
	private Context context;
	
	private CommonTicketSalesGeolocationConfiguration ticketSalesGeolocationConfiguration;
	
	/**
	 * Used as the fallback in getCountryCode, so it must be non-null whenever no geocoder country
	 * has been saved.
	 */
	private Locale originalDeviceLocale;
	
	private Vendomatic vendomatic;
	
	public TicketSalesAvailability(Context context,
				CommonTicketSalesGeolocationConfiguration ticketSalesGeolocationConfiguration,
				Locale originalDeviceLocale,
				Vendomatic vendomatic) {
		this.context = context;
		this.ticketSalesGeolocationConfiguration = ticketSalesGeolocationConfiguration;
		this.originalDeviceLocale = originalDeviceLocale;
		this.vendomatic = vendomatic;
	}

	@Override
	public String getCountryCode() {
		String geoCoderCountryCode = GeoCoderTask.getSavedGeocoderCountryCode(context);
		// A null or empty saved value selects the locale country; for example, nothing saved with
		// a Hong Kong locale gives "HK", while a saved "US" gives "US" whatever the locale.
		return Strings.isNullOrEmpty(geoCoderCountryCode) ? originalDeviceLocale.getCountry() : geoCoderCountryCode;
	}

}
