/*
 * Replacement server for the school-diary service: a stand-in for the real service, used by the
 * app's tests (in-process) and by the start command. This is the start command's entry point:
 * `ServerMainKt [port] [data.json]` (port 8080 by default); it prints the base URL and runs until
 * the process is stopped.
 */
package stubs.server

import java.io.File

fun main(args: Array<String>) {
    val port = args.getOrNull(0)?.toIntOrNull() ?: 8080
    val dataFile = File(args.getOrNull(1) ?: "stubs/server/data.json")
    val server = ReplacementServer(dataFile)
    server.start(port)
    Runtime.getRuntime().addShutdownHook(Thread { server.shutdown() })
    println(server.url)
    Thread.currentThread().join()
}
