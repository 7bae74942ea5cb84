package com.tornetra.client.feature.authorization.presenter

/** A change in one of the sign-in screen's fields, as the user types. */
sealed class AuthorizationFieldEvent {

    /**
     * Each event carries the raw field text; the presenter turns it into a String.
     */
    data class SchoolChanged(val text: CharSequence) : AuthorizationFieldEvent()

    data class LoginChanged(val text: CharSequence) : AuthorizationFieldEvent()

    data class PasswordChanged(val text: CharSequence) : AuthorizationFieldEvent()
}
