package com.evtetec.wdpro.httpclient;

import com.google.common.base.Optional;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * Lets Gson read and write Guava {@link Optional} fields through {@link OptionalTypeAdapter}: a
 * JSON null is absent, any other value is read as the Optional's type argument.
 */
public class OptionalTypeAdapterFactory implements TypeAdapterFactory {

	@Override
	public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
		return Optional.class.isAssignableFrom(type.getRawType()) ? new OptionalTypeAdapter<>(gson, type) : null;
	}
}
