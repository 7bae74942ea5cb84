/*
 * Reads a URL's query parameters into AuthGosData, keeping either the token, vendor and login trio
 * or else the v_token value; its two flags tell callers which set arrived.
 */
package app.auth.gos

import android.net.Uri

class AuthGosParser {

    data class AuthGosData(
            val token: String = "",
            val vendor: String = "",
            val login: String = "",
            val schoolsSelectionToken: String = ""
    ) {

        val hasCredentials get() = login.isNotEmpty() && token.isNotEmpty() && vendor.isNotEmpty()

        val hasSchoolsSelectionToken get() = schoolsSelectionToken.isNotEmpty()

    }

    fun parse(url: String): AuthGosData {
        val uri = Uri.parse(url)

        // Uri.getQueryParameter throws on opaque URIs such as mailto: ones, so each read falls
        // back to null rather than failing the whole parse.
        val token = try {
            uri.getQueryParameter("token")
        } catch (e: Exception) {
            null
        }
        val vendor = try {
            uri.getQueryParameter("vendor")
        } catch (e: Exception) {
            null
        }
        val login = try {
            uri.getQueryParameter("login")
        } catch (e: Exception) {
            null
        }
        val schoolsSelectionToken = try {
            uri.getQueryParameter("v_token")
        } catch (e: Exception) {
            null
        }

        // The trio wins whenever all three are present, dropping any v_token; a present but empty
        // value such as token= is non-null here yet fails hasCredentials.
        return when {
            token != null && vendor != null && login != null -> AuthGosData(
                    token = token,
                    vendor = vendor,
                    login = login
            )
            schoolsSelectionToken != null -> AuthGosData(
                    schoolsSelectionToken = schoolsSelectionToken
            )
            else -> AuthGosData()
        }
    }

    companion object

}
