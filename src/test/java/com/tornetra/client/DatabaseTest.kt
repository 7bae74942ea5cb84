/*
 * Checks that the database built by the app's DI module keeps and clears rows. Two students are
 * saved through the student DAO, then read back both as a list and by id. After the whole database
 * is cleared, the list must be empty. Every DAO call goes through offMain, which blocks until its
 * worker thread returns the result.
 */
package com.tornetra.client

import app.db.model.StudentDbModel
import app.di.factory.DatabaseModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Callable
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class DatabaseTest {

    @Test
    fun storedRowsReadBackAndClearAllEmptiesTheTables() {
        val module = DatabaseModule()
        val database = module.provideDatabase(RuntimeEnvironment.getApplication())
        val students = module.provideStudentDao(database)

        offMain { students.saveAll(listOf(StudentDbModel("101", fullName = "Anna"), StudentDbModel("102"))) }
        // getAll emits lists, and blockingFirst takes the first one. The ids are sorted so that
        // the row order the query returns doesn't matter. Only 101 was saved with a name, so the
        // lookup by id must return "Anna".
        assertEquals(listOf("101", "102"), offMain { students.getAll().blockingFirst().map { it.id }.sorted() })
        assertEquals("Anna", offMain { students.findById("101")?.fullName })

        offMain { database.clearAll() }
        assertTrue(offMain { students.getAll().blockingFirst() }.isEmpty())
    }

    /** Room refuses queries on the main thread. */
    private fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable(block)).get()
}
