/*
 * Holds one shared Gson, built on first use, that reads Date fields through DateDeserializer.
 */
package app.session

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.tornetra.data.util.DateDeserializer
import java.util.Date

object GsonProvider {
    val gson: Gson by lazy { GsonBuilder().registerTypeAdapter(Date::class.java, DateDeserializer()).create() }
}
