/*
 * Converts java.util.Date values to and from JSON strings in the pattern yyyy-MM-dd HH:mm:ss
 * through one lazily created shared instance, which RetrofitUtils registers as Gson's type adapter
 * for Date.
 */
package com.example.inossem.publicExperts.retrofit;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GsonDateErrorAnalysis implements JsonDeserializer<Date>, JsonSerializer<Date> {

	private static GsonDateErrorAnalysis instance;
	private String format = "yyyy-MM-dd HH:mm:ss";

	private GsonDateErrorAnalysis() {}

	/**
	 * Synchronized so that concurrent first calls still create only one instance.
	 */
	public synchronized static GsonDateErrorAnalysis getInstance() {
		if (instance == null) {
			instance = new GsonDateErrorAnalysis();
		}
		return instance;
	}

	@Override
	public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		try {
			// Empty text and the literal text null both give a null Date, and text in any other
			// layout also ends as null through the catch below.
			if (json.getAsString().equals("") || json.getAsString().equals("null")) return null;
			// A new SimpleDateFormat is built per call because that class is not thread-safe and
			// this instance is shared.
			return new SimpleDateFormat(format).parse(json.getAsString());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
		SimpleDateFormat dateFormat = new SimpleDateFormat(format);
		return new JsonPrimitive(dateFormat.format(src));
	}
}
