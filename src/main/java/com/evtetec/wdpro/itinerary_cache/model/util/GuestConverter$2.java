/*
 * Carries List<GuestDTO.EmailDTO> so each element deserializes as the nested email DTO type.
 */
package com.evtetec.wdpro.itinerary_cache.model.util;

import com.evtetec.wdpro.service.dto.GuestDTO;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class GuestConverter$2 extends TypeToken<List<GuestDTO.EmailDTO>> {
}
