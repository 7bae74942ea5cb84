package app.errors2

import com.tornetra.data.model.response.ErrorResponseNwModel
import hj.e0_2
import od.d_2

class ErrorResponseParser(
    private val gson: d_2
) {
    /**
     * Any exception from reading or parsing turns into null, so callers fall back to generic text.
     */
    fun parse(errorBody: e0_2): ErrorResponseNwModel? {
        return try {
            val bodyString = errorBody.m()
            gson.h(bodyString, ErrorResponseNwModel::class.java)
        } catch (e: Exception) {
            // A body that cannot be read or parsed yields no model
            null
        }
    }
}
