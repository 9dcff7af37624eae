package com.evtetec.wdpro.httpclient;

import com.google.common.base.Optional;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

@Instrumented
class OptionalTypeAdapter<T> extends TypeAdapter<T> {

	private final Gson gson;
	private final Type wrappedType;

	public OptionalTypeAdapter(Gson gson, TypeToken<T> type) {
		this.gson = gson;
		// The type must be parameterized, like Optional<Foo>. Only its type argument is read and
		// written, so a raw Optional fails with ClassCastException.
		wrappedType = ((ParameterizedType) type.getType()).getActualTypeArguments()[0];
	}

	/**
	 * NOTE If the Optional instance value is present, this will not set the
	 * serializeNulls config in JsonWriter, so use the Optional usage with care
	 * (all TypeAdapters should be implemented this way).
	 */
	@Override
	public void write(JsonWriter out, T value) throws IOException {
		Optional<?> optional = (Optional<?>) value;
		// serializeNulls is switched off just for this value so the field is left out, then the
		// caller's setting is restored.
		if (optional == null) {
			boolean serializeNulls = out.getSerializeNulls();
			out.setSerializeNulls(false);
			out.nullValue();
			out.setSerializeNulls(serializeNulls);
		} else {
			gson.toJson(optional.orNull(), wrappedType, out);
		}
	}

	@Override
	public T read(JsonReader in) throws IOException {
		// JSON null reads as Optional.absent(), never as a null Optional.
		return (T) Optional.fromNullable(gson.fromJson(in, wrappedType));
	}
}
