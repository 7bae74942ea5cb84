package com.tornetra.client.feature.more.presenter

/**
 * Error handler usable wherever a (Throwable) -> Unit callback is expected; invoking it has no
 * effect.
 */
object IgnoreErrorHandler : (Throwable) -> Unit {
    // Errors are deliberately ignored.
    override fun invoke(error: Throwable) {
    }
}
