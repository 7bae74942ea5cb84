package app.session

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonProvider {
    /**
     * Built once on first access and shared by all callers.
     */
    val gson: Gson by lazy { GsonBuilder().create() }
}
