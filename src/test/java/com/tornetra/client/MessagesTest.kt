/*
 * Tests the messaging screens against the replacement server. messages() opens drawer item 4.
 * openNewest taps the inbox's first row and launches the recorded intent by hand, so each screen a
 * test reaches is started from the intent the previous one recorded. Sending is checked on the
 * server's side, in server.messages, where a sent message is found by its subject. reply builds on
 * openNewest and the reply sheet, and compose goes through the receiver picker. Both return the
 * SendMessageActivity that the tests then fill and submit.
 */
package com.tornetra.client

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.tornetra.client.MessagingSteps.click
import com.tornetra.client.MessagingSteps.list
import com.tornetra.client.MessagingSteps.menu
import com.tornetra.client.MessagingSteps.rows
import com.tornetra.client.MessagingSteps.started
import com.tornetra.client.feature.messages.view.MessagesActivity
import com.tornetra.client.feature.sendmessage.view.SendMessageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/** Messages: the inbox, reading one, replying, and writing a new one to receivers picked from the server's groups. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MessagesTest : ServerTest() {
    /**
     * Position 4 of the drawer list is taken as the messages item, so every test here depends on
     * the drawer's order.
     */
    private fun messages() = MessagingSteps.fromDrawer(4)

    /** Taps the newest message of the inbox and returns the screen it opens. */
    private fun openNewest(messages: Activity): Activity {
        // The first row of the list is treated as the newest message.
        click(rows(list(messages.window.decorView, R.id.recyclerMessages)).first())
        return StartRunner.launch(started(messages)!!)
    }

    @Test
    fun inboxListsTheServersMessagesAndOpeningOneShowsItsText() {
        val messages = messages()
        val texts = StartRunner.texts(messages.window.decorView)
        assertTrue(texts.containsAll(listOf("Английский язык", "Контрольная по математике")))
        // Both the inbox and outbox labels must be shown on the messages screen.
        assertTrue(texts.containsAll(listOf(messages.getString(R.string.income_messages), messages.getString(R.string.outcome_messages))))

        val info = openNewest(messages)
        assertTrue(StartRunner.texts(info.window.decorView).contains("Английский язык"))
        // The message body is checked in the HTML given to the web view, not among the view texts.
        assertTrue(MessagingSteps.webContent(info)!!.contains("Завтра урок пройдёт онлайн, ссылка в дневнике."))
    }

    @Test
    fun searchNarrowsTheInbox() {
        val messages = messages() as MessagesActivity
        // Typing alone narrows the list, with no submit. idle lets the filtering work run before
        // the texts are read.
        messages.viewBinding.editSearch.setText("музей")
        StartRunner.idle()
        val texts = StartRunner.texts(messages.window.decorView)
        assertTrue(texts.toString(), "Экскурсия в музей" in texts && "Контрольная по математике" !in texts)
    }

    /** Opens the newest message and answers it: the message has two receivers, so the sheet asks whether to answer the sender only ([choice] 0) or all (1). */
    private fun reply(choice: Int): SendMessageActivity {
        val info = openNewest(messages())
        menu(info, R.id.action_message_reply)
        // The reply action opens a sheet tagged ReplyBottomSheetDialog. Its first RecyclerView
        // holds the two choices, and [choice] indexes its rows.
        val sheet = (info as FragmentActivity).supportFragmentManager.findFragmentByTag("ReplyBottomSheetDialog") as DialogFragment
        click(rows(MessagingSteps.views(sheet.requireView()).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().first())[choice])
        // The cast fails the test if the reply starts any screen other than SendMessageActivity.
        return StartRunner.launch(started(info)!!) as SendMessageActivity
    }

    @Test
    fun replyReachesTheSender() {
        val reply = reply(0)
        reply.viewBinding.edTextMessage.setText("Спасибо, будем готовы")
        menu(reply, R.id.action_submit)
        // The server's messages come by date, and the data's own may be dated later today: the reply is found by subject.
        val sent = server.messages.single { it.subject == "Re: Английский язык" }
        // Answering the sender only must address exactly one receiver, "2002".
        assertEquals(listOf("2002"), sent.to)
    }

    @Test
    fun replyToAllReachesTheSenderAndTheOtherReceivers() {
        val reply = reply(1)
        assertEquals("Re: Английский язык", reply.viewBinding.edTheme.text.toString())
        val chips = StartRunner.texts(reply.viewBinding.chipsContainer)
        // Reply to all fills in the subject with "Re: " and shows a chip for each of the other
        // people on the message.
        assertEquals(listOf("Кузнецов Андрей Сергеевич", "Сидоров Кирилл Алексеевич"), chips)
        reply.viewBinding.edTextMessage.setText("Спасибо всем")
        menu(reply, R.id.action_submit)
        val sent = server.messages.single { it.subject == "Re: Английский язык" }
        // The sent receivers list the sender's id first, then the other receiver's id.
        assertEquals(listOf("2002", "103"), sent.to)
    }

    @Test
    fun theMessagesBadgeShowsTheUnreadCountAndDropsWhenOneIsRead() {
        val main = StartRunner.mainScreen()
        val title = main.getString(R.string.messages)
        // The drawer row's texts are its title followed by the unread count. Reading the newest
        // message must lower the count from 2 to 1.
        assertEquals(listOf(title, "2"), StartRunner.texts(StartRunner.drawerRow(main, title)))
        StartRunner.openFromDrawer(main, title)
        // The messages screen is launched from the intent the main screen recorded, and then its
        // newest message is opened.
        openNewest(StartRunner.launch(started(main)!!))
        assertEquals(listOf(title, "1"), StartRunner.texts(StartRunner.drawerRow(main, title)))
    }

    /** From the messages screen: a new message with its first teacher picked in the teachers' group and subgroup. */
    private fun compose(messages: Activity): SendMessageActivity {
        menu(messages, R.id.action_messages_send_new)
        val send = StartRunner.launch(started(messages)!!) as SendMessageActivity
        // Tapping the "to" container starts the receiver picker, whose search hint is checked
        // first.
        click(send.viewBinding.containerTo)
        val receivers = StartRunner.launch(started(send)!!)
        assertEquals(receivers.getString(R.string.receivers_search_hint), receivers.findViewById<android.widget.EditText>(R.id.editSearch).hint.toString())
        val groups = list(receivers.window.decorView, R.id.recyclerView)
        // Each click lets the list rebind, so the rows are read again before the next tap. The row
        // with an imgSelect view is the first receiver that can be picked.
        click(rows(groups)[0])
        click(rows(groups)[1])
        click(rows(groups).first { it.findViewById<View>(R.id.imgSelect) != null })
        // Submitting the picker leaves the send screen holding the pick, and the test then fills
        // in the subject and the text.
        menu(receivers, R.id.action_submit)
        send.viewBinding.edTheme.setText("Вопрос о контрольной")
        send.viewBinding.edTextMessage.setText("Какие темы повторить?")
        return send
    }

    @Test
    fun newMessageToAPickedReceiverReachesTheOutboxAndTheNextStartsWithNone() {
        val send = compose(messages())
        assertTrue(StartRunner.texts(send.window.decorView).contains("Смирнова Ольга Ивановна"))
        menu(send, R.id.action_submit)
        val sent = server.messages.single { it.subject == "Вопрос о контрольной" }
        // The teacher picked in compose must be the only receiver, with id "2001".
        assertEquals(listOf("2001"), sent.to)

        // Sending starts the outbox, which is launched from its recorded intent and must list the
        // new subject.
        val outbox = StartRunner.launch(started(send)!!)
        assertTrue(StartRunner.texts(outbox.window.decorView).contains("Вопрос о контрольной"))

        // The next message has no receivers yet, and sending it is refused before it reaches the server.
        menu(outbox, R.id.action_messages_send_new)
        val next = StartRunner.launch(started(outbox)!!) as SendMessageActivity
        // The new message's "to" container must not carry over the earlier receiver.
        assertTrue(next.viewBinding.containerTo.let { StartRunner.texts(it) }.none { it == "Смирнова Ольга Ивановна" })
        next.viewBinding.edTheme.setText("Ещё вопрос")
        next.viewBinding.edTextMessage.setText("Текст")
        menu(next, R.id.action_submit)
        // With no receivers, nothing with this subject may reach the server.
        assertTrue(server.messages.none { it.subject == "Ещё вопрос" })
    }

    @Test
    fun anAttachedFileIsUploadedAndSentWithTheMessage() {
        // The file is written to the cache directory with a Cyrillic name, so the test also checks
        // that the name survives the upload.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "Доклад по истории.txt").apply { writeText("Темы: дроби, проценты") }
        val send = compose(messages())
        send.viewBinding.fabUploadFile.performClick()
        val picker = shadowOf(send).nextStartedActivityForResult
        shadowOf(send).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        StartRunner.idle()
        menu(send, R.id.action_submit)
        val attached = server.messages.single { it.subject == "Вопрос о контрольной" }.files.single()
        assertEquals("Доклад по истории.txt", attached.name)
        // The uploaded bytes must read back as the same text that was written.
        assertEquals(file.readText(), String(attached.bytes))
    }
}
