package app.errors2

import com.tornetra.data.model.response.ErrorResponseNwModel
import okhttp3.ResponseBody
import com.google.gson.Gson

class ErrorResponseParser(
    private val gson: Gson
) {
    /**
     * Any exception from reading or parsing turns into null, so callers fall back to generic text.
     */
    fun parse(errorBody: ResponseBody): ErrorResponseNwModel? {
        return try {
            val bodyString = errorBody.string()
            gson.fromJson(bodyString, ErrorResponseNwModel::class.java)
        } catch (e: Exception) {
            // A body that cannot be read or parsed yields no model
            null
        }
    }
}
