/*
 * Converts a JSON string into a Date for Gson by trying a full timestamp pattern and then a
 * date-only pattern, both in the device's default locale and time zone. The first pattern that
 * parses wins, and its result goes through adjustToZone with the default zone. Input that matches
 * neither pattern yields null instead of an exception.
 */
package com.tornetra.data.util

import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

/**
 * Deserializer gson parsing date
 *
 */
class DateDeserializer : JsonDeserializer<Date> {

    /**
     * The timestamp must come first: parse stops at the end of its pattern, so "yyyy-MM-dd" would
     * accept a full timestamp, ignore the trailing time and lose the hours.
     */
    val dateFormats = listOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")

    override fun deserialize(
        element: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Date? {

        for (format in dateFormats) {
            // A ParseException only moves the loop on to the next pattern.
            try {
                // A new SimpleDateFormat is built for each attempt, so no formatter state is
                // shared between calls.
                val data = SimpleDateFormat(format, Locale.getDefault())
                    .parse(element.asString)
                    ?: return null

                return adjustToZone(data, TimeZone.getDefault())
            } catch (ignored: ParseException) {
            }
        }
        return null
    }

    /**
     * set current local to Date
     *
     * @param d        date to adjust
     * @param timeZone new timezone to set
     * @return new Date with desired TimeZone
     */
    fun adjustToZone(d: Date, timeZone: TimeZone): Date {
        val newDate = GregorianCalendar(timeZone).apply {
            timeInMillis = d.time
        }
        val date = Calendar.getInstance().apply {
            intArrayOf(
                Calendar.YEAR,
                Calendar.MONTH,
                Calendar.DAY_OF_MONTH,
                Calendar.HOUR_OF_DAY,
                Calendar.MINUTE,
                Calendar.SECOND,
                Calendar.MILLISECOND
            ).forEach { calendarField ->
                set(calendarField, newDate.get(calendarField))
            }
            this.timeZone = timeZone
        }
        return newDate.time
    }
}
