package com.tornetra.client

import org.junit.After
import org.junit.Before
import stubs.server.ReplacementServer

/** A test against the replacement server: started where the app's settings point before each test, shut after it. */
abstract class ServerTest {
    lateinit var server: ReplacementServer

    @Before
    fun startServer() {
        server = StartRunner.startServer()
    }

    @After
    fun stopServer() {
        // Activities end before the server stops, while their requests can still be answered.
        StartRunner.finishAll()
        server.shutdown()
    }
}
