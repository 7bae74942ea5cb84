package com.tornetra.client

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * The host's part for exceptions on libraries' background threads (Firebase's, which can't reach
 * their servers here): they are printed. Set before any Application starts, so Crashlytics' handler
 * hands them on here instead of ending the JVM the tests run in.
 */
class HostExceptions : RunListener() {
    override fun testRunStarted(description: Description?) {
        // Only the thread name and the exception are printed, one line each, and the run goes on.
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("uncaught on ${thread.name}: $e") }
    }
}
