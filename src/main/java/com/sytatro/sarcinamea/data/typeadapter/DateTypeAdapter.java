package com.sytatro.sarcinamea.data.typeadapter;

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
import java.util.Locale;

import timber.log.Timber;

/**
 * A type adapter that knows how to create a Date object from a String or viceversa.
 */

public class DateTypeAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {

    /**
     * Requests send dates as "yyyy-MM-dd" and responses arrive as "dd.MM.yyyy"; for example 5
     * March 2020 goes out as "2020-03-05" and comes back as "05.03.2020". SimpleDateFormat is not
     * thread-safe, so both methods are synchronized; the app's one Gson holds one adapter.
     */
    private static final SimpleDateFormat dateFormatRequest = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private static final SimpleDateFormat dateFormatResponse = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());

    @Override
    public synchronized JsonElement serialize(Date date, Type type, JsonSerializationContext jsonSerializationContext) {
        if (date != null) {
            return new JsonPrimitive(dateFormatRequest.format(date.getTime()));
        } else {
            return null;
        }
    }

    @Override
    public synchronized Date deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        if (jsonElement != null) {
            String jsonString = jsonElement.getAsString().trim();
            // The response format is tried first and the request format second, so either form is
            // accepted.
            try {
                return dateFormatResponse.parse(jsonString);
            } catch (ParseException e) {
                try {
                    return dateFormatRequest.parse(jsonString);
                } catch (ParseException pe) {
                    // falls through to the error log below
                }
            }
            Timber.e("Could not parse the jsonString + " + jsonString + " to any format");
        }
        // Reached for a null element or a string matching neither format; no exception reaches
        // Gson.
        return null;
    }
}
