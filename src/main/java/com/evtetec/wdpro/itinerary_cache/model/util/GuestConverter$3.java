/*
 * Carries List<GuestDTO.PhoneDTO> so each element deserializes as the nested phone DTO type.
 */
package com.evtetec.wdpro.itinerary_cache.model.util;

import com.evtetec.wdpro.service.dto.GuestDTO;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class GuestConverter$3 extends TypeToken<List<GuestDTO.PhoneDTO>> {
}
