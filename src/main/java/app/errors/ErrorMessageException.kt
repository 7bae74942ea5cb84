/*
 * Exception that carries only an optional message, null by default.
 */
package app.errors

class ErrorMessageException(message: String? = null) : Exception(message)
