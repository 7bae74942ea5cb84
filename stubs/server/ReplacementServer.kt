/*
 * Replacement server for the school-diary service: a stand-in for the real service, used by the
 * app's tests (in-process) and by the start command (ServerMain.kt). It serves every endpoint at
 * the root path of one host, answers from data.json and keeps what the app sends (messages,
 * uploads, push tokens, appointments, VK link state) in memory.
 *
 * Protocol, as the app's code reads it:
 *  - query parameters devkey, auth_token, out_format=json and optional vendor on every call;
 *  - the envelope {"response":{"state":"200","error":null,"result":...}}; errors carry a
 *    non-"200" state and a message, or an HTTP code (403 for a missing or unknown token);
 *  - bare JSON for schools/mobileapp, getusersvendors and the upload URL;
 *  - plain HTML for the sign-in stand-in (/journal-esia-region-action), the extra-menu pages
 *    and the pages that data links point to; files at /files/<id>/<name>.
 */
package stubs.server

import com.google.gson.GsonBuilder
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.io.File
import java.net.InetAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.util.Base64
import java.util.UUID

class ReplacementServer(dataFile: File = File("stubs/server/data.json")) {

    /** A signed-in user: which account, and for which school. */
    class Session(val login: String, val vendor: String)

    class StoredFile(val id: String, val name: String, val bytes: ByteArray, val contentType: String)

    class StoredMessage(
        val id: String,
        val from: String,
        val to: List<String>,
        val subject: String,
        val text: String,
        val date: LocalDateTime,
        val files: List<StoredFile>,
        val readBy: MutableSet<String> = mutableSetOf(),
    )

    private class VkState(var linked: Boolean = false, var pendingPhone: String? = null)

    val data: ServerData = ServerData.load(dataFile)
    val devKey: String get() = data.devkey

    private val mockServer = MockWebServer()
    private val calendar = SchoolCalendar(data, LocalDate.now())
    private val views = DiaryViews(data, calendar) { absolute(it) }
    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    private val lock = Any()

    // State kept while the server runs.
    private val sessions = mutableMapOf<String, Session>()            // auth token -> session
    private val schoolSelectionTokens = mutableMapOf<String, String>() // v_token -> login
    private val files = data.files.associate { it.id to StoredFile(it.id, it.name, it.text.toByteArray(), "text/plain; charset=utf-8") }.toMutableMap()
    private val storedMessages = data.messages.map { message ->
        StoredMessage(
            message.id, message.from, message.to, message.subject, message.text,
            LocalDateTime.of(calendar.today.plusDays(message.day.toLong()), LocalTime.parse(message.time)),
            message.files.mapNotNull { files[it] }, message.read.toMutableSet(),
        )
    }.toMutableList()
    private val noticesRead = mutableSetOf<Pair<String, String>>()        // (notice id, user id)
    private val registrations = mutableSetOf<Pair<String, String>>()      // (student id, register id)
    private val tokensByLogin = mutableMapOf<String, MutableSet<String>>() // login -> push tokens
    private val vkStates = mutableMapOf<String, VkState>()                 // login -> VK link state
    private var uploadCount = 0

    // ---- API for tests and the start command ----

    fun start(port: Int = 0) {
        mockServer.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = synchronized(lock) { handle(request) }
        }
        mockServer.start(InetAddress.getByName("127.0.0.1"), port)
    }

    fun shutdown() = mockServer.shutdown()

    /** Base URL ending with "/", e.g. http://127.0.0.1:8080/. */
    val url: String get() = "http://127.0.0.1:${mockServer.port}/"

    /** All messages, the data's and those sent through the server, oldest first. */
    val messages: List<StoredMessage> get() = synchronized(lock) { storedMessages.sortedBy { it.date } }

    /** Push tokens kept per login by setpushtokennew. */
    val pushTokens: Map<String, Set<String>> get() = synchronized(lock) { tokensByLogin.mapValues { it.value.toSet() } }

    /** Extra-day activities joined through postscheduleextday, as (student id, register id). */
    val appointments: Set<Pair<String, String>> get() = synchronized(lock) { registrations.toSet() }

    /** Files by id: the data's files and the uploads. */
    val storedFiles: Map<String, StoredFile> get() = synchronized(lock) { files.toMap() }

    /** Whether the login has linked its VK account (vk:link:* endpoints). */
    fun vkLinked(login: String): Boolean = synchronized(lock) { vkStates[login]?.linked == true }

    /** Signs the account in without the auth call and returns its token (first school unless given). */
    fun issueToken(login: String, vendor: String? = null): String = synchronized(lock) {
        val account = requireNotNull(data.account(login)) { "No account $login" }
        newToken(Session(login, vendor ?: account.vendors.first()))
    }

    // ---- Request handling ----

    /** One request with its parameters (query and form body together) and, once checked, its session. */
    private inner class Call(val request: RecordedRequest) {
        val url = request.requestUrl!!
        val path = url.encodedPath.removePrefix("/").let { URLDecoder.decode(it, "UTF-8") }
        val body: ByteArray = request.body.readByteArray()
        private val form: Map<String, List<String>> =
            if (request.getHeader("Content-Type")?.startsWith("application/x-www-form-urlencoded") == true) parseForm(String(body))
            else emptyMap()
        var session: Session? = null

        fun params(name: String): List<String> = url.queryParameterValues(name).filterNotNull() + form[name].orEmpty()
        fun param(name: String): String? = params(name).firstOrNull()
        fun list(name: String) = params(name) + params("$name[]")
        val account get() = data.account(session!!.login)!!
        val userId get() = account.user
    }

    private fun handle(request: RecordedRequest): MockResponse {
        val call = Call(request)
        return try {
            route(call)
        } catch (e: Exception) {
            fail(500, "Внутренняя ошибка: ${e.message}")
        }
    }

    private fun route(call: Call): MockResponse {
        val path = call.path
        // Pages and files are opened by the WebView or the downloader, without the API parameters.
        when {
            path == "journal-esia-region-action" || path == "esia" -> return html(signInPage(null))
            path == "esia/login" -> return signIn(call)
            path == "esia/return" -> return html(page("Вход выполнен", "<p>Можно вернуться в приложение.</p>"))
            path.startsWith("files/") -> return serveFile(path)
            path.startsWith("extra/") -> return extraPage(path)
            path.startsWith("pages/") || path.startsWith("online/") -> return linkedPage(path)
            path == "upload" -> return upload(call)
        }
        if (call.param("devkey") != data.devkey) return fail(400, "Неверный ключ разработчика (devkey)")
        when (path) {
            "schools/mobileapp" -> return searchSchools(call.param("value").orEmpty())
            "auth" -> return auth(call)
            "getusersvendors" -> return userVendors(call.param("v_token"))
        }
        call.session = call.param("auth_token")?.let { sessions[it] }
            ?: return fail(403, "Требуется авторизация", state = "403")
        return when (path) {
            "getrules" -> ok(profile(call))
            "getperiods" -> studentsOf(call, call.list("student")) { ok(views.periods(it)) }
            "getdiary" -> withStudent(call) { student -> ok(views.diary(student, days(call), registeredFor(student))) }
            "getschedule" -> schedule(call)
            "getmarkers" -> withStudent(call) { ok(views.markers(it, days(call))) }
            "getmarks" -> withStudent(call) { ok(views.marks(it, days(call))) }
            "getfinalassessments" -> studentsOf(call, call.list("student")) { ok(views.finalAssessments(it)) }
            "getupdates" -> withStudent(call) { ok(views.updates(it, intParam(call, "limit", 0), intParam(call, "page", 1))) }
            "getprofileuserinfo" -> withStudent(call) { ok(views.userInfo(it, call.account, schoolOf(call.session!!)?.name)) }
            "postscheduleextday" -> withStudent(call) { appointment(it, call.param("register_id").orEmpty()) }
            "getmessagereceivers" -> ok(mapOf("receivers" to data.receivers.map { group ->
                mapOf(
                    // Beside its subgroups a group lists only the users in none of them, as the app reads it.
                    "key" to group.key, "name" to group.name,
                    "users" to group.users.filter { id -> group.subgroups.none { id in it.users } }.mapNotNull { userJson(it) },
                    "subgroups" to group.subgroups.map { mapOf("name" to it.name, "users" to it.users.mapNotNull { id -> userJson(id) }) },
                )
            }))
            "getmessages" -> messageList(call)
            "getmessageinfo" -> messageInfo(call)
            "sendmessage" -> sendMessage(call)
            "sendreplymessage" -> sendReply(call)
            "getboardnotices" -> notices(call)
            "getboardnoticeinfo" -> noticeInfo(call)
            "getadvertisingnew" -> ok(data.ads)
            "setpushtokennew" -> pushToken(call)
            "getextraitemsmenu" -> ok(mapOf("extraSectionItems" to data.extraMenu.map {
                mapOf(
                    "icon_section" to it.icon, "link" to absolute(it.page), "name_en" to it.nameEn,
                    "name_ru" to it.nameRu, "name_section_id" to it.id, "select_user" to true,
                )
            }))
            "vk:link:info", "vk:link:sendotp", "vk:link:validateotp", "vk:link:unlink", "vk:chats:updatemychats" -> vk(call)
            else -> fail(404, "Неизвестный метод: $path", state = "404")
        }
    }

    // ---- Sign-in ----

    private fun auth(call: Call): MockResponse {
        val vendor = call.param("vendor")
        if (!vendor.isNullOrBlank() && data.schools.none { it.domain == vendor }) {
            return fail(500, "Unknown vendor: $vendor")
        }
        val account = data.account(call.param("login").orEmpty())
        if (account == null || account.password != call.param("password")) {
            return fail(200, "Неверный логин или пароль")
        }
        val school = vendor?.takeIf { it in account.vendors } ?: account.vendors.first()
        val token = newToken(Session(account.login, school))
        return ok(mapOf("token" to token, "expires" to expires()))
    }

    /** Bare {result,error,options}: schools whose name, region or domain contains the text. */
    private fun searchSchools(value: String): MockResponse {
        val text = value.trim().lowercase()
        val options = data.schools.filter { school ->
            listOf(school.name, school.region, school.domain).any { it.lowercase().contains(text) }
        }.map { mapOf("domain" to it.domain, "name" to it.name, "region" to it.region) }
        return json(200, mapOf("result" to true, "error" to "", "options" to options))
    }

    private fun userVendors(vToken: String?): MockResponse {
        val login = vToken?.let { schoolSelectionTokens[it] ?: sessions[it]?.login }
        val account = login?.let { data.account(it) }
            ?: return json(200, mapOf("result" to null, "response" to envelope("403", "Недействительный токен выбора школы", null)))
        val schools = account.vendors.map { vendor ->
            mapOf(
                "vendor_id" to data.schools.indexOfFirst { it.domain == vendor } + 1,
                "vendor_title" to data.schools.firstOrNull { it.domain == vendor }?.name,
                "vendor" to vendor,
                "token" to newToken(Session(account.login, vendor)),
                "expires" to expires(),
                "login" to account.login,
                "user_title" to data.user(account.user)?.fullName,
            )
        }
        return json(200, mapOf("result" to schools, "response" to envelope("200", null, schools)))
    }

    private fun signIn(call: Call): MockResponse {
        val account = data.account(call.param("login").orEmpty())
        if (account == null || account.password != call.param("password")) {
            return html(signInPage("Неверный логин или пароль"))
        }
        val query = if (account.vendors.size > 1) {
            val vToken = UUID.randomUUID().toString().replace("-", "")
            schoolSelectionTokens[vToken] = account.login
            "v_token=$vToken"
        } else {
            val vendor = account.vendors.first()
            "token=${newToken(Session(account.login, vendor))}&vendor=${enc(vendor)}&login=${enc(account.login)}"
        }
        return MockResponse().setResponseCode(302).setHeader("Location", "${url}esia/return?$query")
    }

    private fun signInPage(error: String?) = page(
        "Вход через Госуслуги",
        (error?.let { "<p style=\"color:#c62828\">$it</p>" } ?: "") +
            """<form method="post" action="${url}esia/login">
              |<p><label>Логин <input name="login" autocomplete="username"></label></p>
              |<p><label>Пароль <input name="password" type="password" autocomplete="current-password"></label></p>
              |<p><button type="submit">Войти</button></p>
              |</form>""".trimMargin(),
    )

    /**
     * Tokens are JWT-shaped (unsigned) so the app can read their expiry the way it reads the real
     * ones; the server only looks them up in its own table.
     */
    private fun newToken(session: Session): String {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val exp = LocalDateTime.now().plusDays(30).atZone(ZoneId.systemDefault()).toEpochSecond()
        val payload = gson.toJson(mapOf("sub" to session.login, "vendor" to session.vendor, "exp" to exp, "jti" to UUID.randomUUID().toString()))
        val token = listOf("""{"alg":"none","typ":"JWT"}""", payload, UUID.randomUUID().toString())
            .joinToString(".") { encoder.encodeToString(it.toByteArray()) }
        sessions[token] = session
        return token
    }

    private fun expires() = LocalDateTime.now().plusDays(30).format(SchoolCalendar.DATE_TIME)

    // ---- Profile and study data ----

    private fun profile(call: Call): Map<String, Any?> {
        val account = call.account
        val user = data.user(account.user)
        val school = schoolOf(call.session!!)
        val students = account.students.mapNotNull { data.student(it) }
        return mapOf(
            "name" to account.user, "title" to user?.fullName, "lastname" to user?.lastname,
            "firstname" to user?.firstname, "middlename" to user?.middlename, "gender" to account.gender,
            "age" to account.age, "city" to account.city, "email" to account.email, "email_confirmed" to true,
            "vendor" to call.session!!.vendor, "roles" to account.roles,
            "uploadFileUrl" to "${url}upload?token=${call.param("auth_token")}",
            "allowedSections" to listOf("diary", "schedule", "marks", "final_assessments", "messages", "notices", "updates"),
            "messageSignature" to "С уважением, ${user?.fullName}",
            "supportPhone" to data.supportPhone, "supportEmail" to data.supportEmail,
            "supportHelpdesk" to "${url}pages/helpdesk", "supportDescription" to "Служба поддержки работает по будням с 9 до 18",
            "relations" to mapOf(
                "students" to students.associate { student ->
                    val studentUser = data.user(student.id)
                    student.id to mapOf(
                        "name" to student.id, "title" to studentUser?.fullName, "lastname" to studentUser?.lastname,
                        "firstname" to studentUser?.firstname, "gender" to student.gender, "class" to student.`class`,
                        "parallel" to data.schoolClass(student.`class`)?.parallel?.toString(), "city" to account.city,
                    )
                },
                "groups" to students.mapNotNull { data.schoolClass(it.`class`) }.associate { group ->
                    val teacher = data.user(group.teacher)
                    group.name to mapOf(
                        "name" to group.name, "parallel" to group.parallel, "balls" to 5,
                        "hometeacher_id" to group.teacher, "hometeacher_name" to teacher?.fullName,
                        "hometeacher_lastname" to teacher?.lastname, "hometeacher_firstname" to teacher?.firstname,
                        "hometeacher_middlename" to teacher?.middlename,
                    )
                },
                "schools" to listOfNotNull(school).map {
                    mapOf("number" to (data.schools.indexOf(it) + 1).toString(), "title" to it.name, "title_full" to "${it.name} (${it.region})")
                },
            ),
        )
    }

    private fun schedule(call: Call): MockResponse {
        val student = call.param("student")?.let { id -> call.account.students.firstOrNull { it == id } }?.let { data.student(it) }
        val className = call.param("class")?.takeIf { it.isNotBlank() } ?: student?.`class`
            ?: return fail(200, "Не указан класс")
        if (data.schoolClass(className) == null) return fail(200, "Класс не найден: $className")
        return ok(views.schedule(className, student, days(call), student?.let { registeredFor(it) }.orEmpty()))
    }

    private fun appointment(student: Student, registerId: String): MockResponse {
        val activity = data.extraActivities.firstOrNull { it.id == registerId }
            ?: return fail(200, "Занятие не найдено: $registerId")
        val key = student.id to registerId
        val result = when {
            key in registrations -> mapOf("success" to false, "message" to "Ученик уже записан", "is_student_registered" to true)
            !activity.registerOpen -> mapOf("success" to false, "message" to "Запись закрыта", "is_student_registered" to false)
            else -> {
                registrations += key
                mapOf("success" to true, "message" to "Ученик записан на «${activity.name}»", "is_student_registered" to true)
            }
        }
        return ok(result)
    }

    private fun registeredFor(student: Student) = registrations.filter { it.first == student.id }.map { it.second }.toSet()

    /** Runs [block] for the call's "student" if it belongs to the account. */
    private fun withStudent(call: Call, block: (Student) -> MockResponse): MockResponse {
        val id = call.param("student") ?: call.param("student[]")
        val student = id?.takeIf { it in call.account.students }?.let { data.student(it) }
            ?: return fail(200, "Ученик не найден: $id")
        return block(student)
    }

    /** The listed students (all of the account's when none are listed), each checked. */
    private fun studentsOf(call: Call, ids: List<String>, block: (List<Student>) -> MockResponse): MockResponse {
        val wanted = ids.ifEmpty { call.account.students }
        wanted.firstOrNull { it !in call.account.students }?.let { return fail(200, "Ученик не найден: $it") }
        return block(wanted.mapNotNull { data.student(it) })
    }

    /** The "days" range; without one, the current week. */
    private fun days(call: Call): ClosedRange<LocalDate> =
        SchoolCalendar.parseDays(call.param("days")) ?: calendar.weekStart(0)..calendar.weekStart(0).plusDays(6)

    private fun schoolOf(session: Session) = data.schools.firstOrNull { it.domain == session.vendor }

    // ---- Messages and notices ----

    private fun messageList(call: Call): MockResponse {
        val me = call.userId
        val outgoing = when (call.param("folder") ?: "inbox") {
            "inbox" -> false
            "sent", "outbox", "outgoing", "outcome" -> true
            else -> return fail(200, "Неизвестная папка: ${call.param("folder")}")
        }
        val filter = call.param("filter").orEmpty().trim().lowercase()
        val found = storedMessages
            .filter { if (outgoing) it.from == me else me in it.to }
            .filter { call.param("unreadonly") != "yes" || (!outgoing && me !in it.readBy) }
            .filter { message ->
                filter.isEmpty() || listOf(message.subject, message.text, data.user(message.from)?.fullName.orEmpty())
                    .any { it.lowercase().contains(filter) }
            }
            .sortedWith(compareByDescending<StoredMessage> { it.date }.thenByDescending { it.id.toIntOrNull() ?: 0 })
        val limit = intParam(call, "limit", 20)
        val page = intParam(call, "page", 1).coerceAtLeast(1)
        val shown = if (limit <= 0) emptyList() else found.drop((page - 1) * limit).take(limit)
        return ok(mapOf("messages" to shown.map { messageJson(it, me) }, "total" to found.size))
    }

    private fun messageInfo(call: Call): MockResponse {
        val me = call.userId
        val message = storedMessages.firstOrNull { it.id == call.param("id") && (it.from == me || me in it.to) }
            ?: return fail(200, "Сообщение не найдено")
        if (me in message.to) message.readBy += me
        return ok(mapOf("message" to messageJson(message, me)))
    }

    private fun sendMessage(call: Call): MockResponse {
        val to = call.param("users_to").orEmpty().split(',', ';', ' ').map { it.trim() }.filter { it.isNotEmpty() }.distinct()
        val subject = call.param("subject").orEmpty()
        val text = call.param("text").orEmpty()
        if (to.isEmpty() || subject.isBlank() || text.isBlank()) return fail(400, "Укажите получателей, тему и текст")
        to.firstOrNull { data.user(it) == null }?.let { return fail(400, "Неизвестный получатель: $it") }
        val attached = attachments(call) ?: return fail(400, "Вложение не найдено")
        storeMessage(call.userId, to, subject, text, attached)
        return ok(true)
    }

    private fun sendReply(call: Call): MockResponse {
        val me = call.userId
        val original = storedMessages.firstOrNull { it.id == call.param("replyto") && (it.from == me || me in it.to) }
            ?: return fail(400, "Сообщение не найдено")
        val text = call.param("text").orEmpty()
        if (text.isBlank()) return fail(400, "Пустой ответ")
        val attached = attachments(call) ?: return fail(400, "Вложение не найдено")
        val to = if (original.from == me) original.to else listOf(original.from)
        val subject = if (original.subject.startsWith("Re: ")) original.subject else "Re: ${original.subject}"
        storeMessage(me, to, subject, text, attached)
        return ok(true)
    }

    /** The files named by fid[] (renamed by filename[] when given), or null if one is unknown. */
    private fun attachments(call: Call): List<StoredFile>? {
        val names = call.list("filename")
        return call.list("fid").mapIndexed { index, id ->
            val file = files[id] ?: return null
            names.getOrNull(index)?.takeIf { it.isNotBlank() }?.let { StoredFile(file.id, it, file.bytes, file.contentType) } ?: file
        }
    }

    private fun storeMessage(from: String, to: List<String>, subject: String, text: String, attached: List<StoredFile>) {
        val id = ((storedMessages.mapNotNull { it.id.toIntOrNull() }.maxOrNull() ?: 0) + 1).toString()
        storedMessages += StoredMessage(id, from, to, subject, text, LocalDateTime.now().withNano(0), attached)
    }

    private fun messageJson(message: StoredMessage, me: String) = mapOf(
        "id" to message.id, "subject" to message.subject, "text" to message.text,
        "short_text" to message.text.take(100), "date" to message.date.format(SchoolCalendar.DATE_TIME),
        "user_from" to userJson(message.from), "users_to" to message.to.mapNotNull { userJson(it) },
        "unread" to (me in message.to && me !in message.readBy),
        "with_files" to message.files.isNotEmpty(), "with_resources" to false,
        "files" to message.files.map { mapOf("filename" to it.name, "link" to absolute(DiaryViews.fileLink(it.id, it.name))) },
        "resources" to emptyList<Any>(),
    )

    private fun userJson(id: String) = data.user(id)?.let {
        mapOf(
            "name" to it.id, "lastname" to it.lastname, "firstname" to it.firstname, "middlename" to it.middlename,
            "search" to it.fullName.lowercase(), "info" to it.info,
        )
    }

    private fun notices(call: Call): MockResponse {
        val me = call.userId
        val all = data.announcements.sortedBy { it.day }.reversed()
        val limit = intParam(call, "limit", 0)
        val page = intParam(call, "page", 1).coerceAtLeast(1)
        val shown = if (limit <= 0) all else all.drop((page - 1) * limit).take(limit)
        val unread = all.count { (it.id to me) !in noticesRead }
        return ok(mapOf("notices" to shown.map { noticeJson(it, me) }, "total_unread" to unread.toString()))
    }

    private fun noticeInfo(call: Call): MockResponse {
        val notice = data.announcements.firstOrNull { it.id == call.param("id") } ?: return fail(200, "Объявление не найдено")
        val json = noticeJson(notice, call.userId)
        noticesRead += notice.id to call.userId
        return ok(mapOf("notice" to json))
    }

    private fun noticeJson(notice: Announcement, me: String): Map<String, Any?> {
        val date = calendar.today.plusDays(notice.day.toLong())
        val attached = notice.files.mapNotNull { files[it] }
        return mapOf(
            "id" to notice.id, "subject" to notice.subject, "text" to notice.text, "short_text" to notice.text.take(100),
            "date" to LocalDateTime.of(date, LocalTime.of(9, 0)).format(SchoolCalendar.DATE_TIME),
            "date_actual_before" to date.plusDays(notice.actualDays.toLong()).format(SchoolCalendar.DATE),
            "user_from" to userJson(notice.from), "users_to" to "Все пользователи",
            "unread" to ((notice.id to me) !in noticesRead),
            "with_files" to attached.isNotEmpty(), "with_resources" to notice.links.isNotEmpty(),
            "files" to attached.map { mapOf("filename" to it.name, "link" to absolute(DiaryViews.fileLink(it.id, it.name))) },
            "resources" to notice.links.map { mapOf("filename" to it.name, "link" to absolute(it.link)) },
        )
    }

    // ---- Push tokens and VK link ----

    private fun pushToken(call: Call): MockResponse {
        val token = call.param("token")?.takeIf { it.isNotBlank() } ?: return fail(400, "Пустой токен")
        val tokens = tokensByLogin.getOrPut(call.session!!.login) { mutableSetOf() }
        // The app sends its refresh flag as "activate" (false at sign-in): a sent token is registered either way.
        tokens += token
        return ok(true)
    }

    private fun vk(call: Call): MockResponse {
        val state = vkStates.getOrPut(call.session!!.login) { VkState() }
        val phone = call.account.phone
        return when (call.path) {
            "vk:link:info" -> ok(mapOf(
                "integration_enabled" to data.vk.integrationEnabled, "has_account" to state.linked,
                "can_provide_data" to data.vk.canProvideData,
                "phones" to listOf(phone).filter { it.isNotEmpty() }.map { mapOf("label" to maskPhone(it), "value" to it) },
            ))
            "vk:link:sendotp" -> {
                val sent = call.param("phone") == phone && phone.isNotEmpty()
                if (sent) state.pendingPhone = phone
                ok(sent)
            }
            "vk:link:validateotp" -> {
                val valid = state.pendingPhone != null && call.param("code") == data.vkOtpCode
                if (valid) {
                    state.linked = true
                    state.pendingPhone = null
                }
                ok(valid)
            }
            "vk:link:unlink" -> {
                state.linked = false
                ok(true)
            }
            else -> ok(state.linked) // vk:chats:updatemychats works only for a linked account
        }
    }

    private fun maskPhone(phone: String) = phone.dropLast(5).replace(Regex("\\d"), "*") + phone.takeLast(5)

    // ---- Files and pages ----

    private fun upload(call: Call): MockResponse {
        val token = call.param("token") ?: call.param("auth_token")
        if (token == null || sessions[token] == null) return fail(403, "Требуется авторизация", state = "403")
        val boundary = call.request.getHeader("Content-Type")?.toMediaTypeOrNull()?.parameter("boundary")
            ?: return json(400, mapOf("success" to false, "state" to 400, "file" to null, "name" to null, "url" to null))
        MultipartReader(Buffer().write(call.body), boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val disposition = part.headers["Content-Disposition"].orEmpty()
                if (Regex("""name="([^"]*)"""").find(disposition)?.groupValues?.get(1) != "userfile") continue
                val name = Regex("""filename="([^"]*)"""").find(disposition)?.groupValues?.get(1)?.takeIf { it.isNotEmpty() } ?: "file"
                val id = "u${++uploadCount}"
                val file = StoredFile(id, name, part.body.readByteArray(), part.headers["Content-Type"] ?: "application/octet-stream")
                files[id] = file
                val link = absolute(DiaryViews.fileLink(id, name))
                return json(200, mapOf("file" to id, "name" to name, "state" to 200, "success" to true, "url" to link))
            }
        }
        return json(400, mapOf("success" to false, "state" to 400, "file" to null, "name" to null, "url" to null))
    }

    private fun serveFile(path: String): MockResponse {
        val file = files[path.split("/").getOrNull(1)] ?: return html(page("Файл не найден", ""), 404)
        return MockResponse()
            .setHeader("Content-Type", file.contentType)
            .setHeader("Content-Disposition", "attachment; filename*=UTF-8''${enc(file.name).replace("+", "%20")}")
            .setBody(Buffer().write(file.bytes))
    }

    /** extra/<section id>/u.<student id>: a page about the student, with a file link if the section has one. */
    private fun extraPage(path: String): MockResponse {
        val parts = path.split("/")
        val item = data.extraMenu.firstOrNull { it.id == parts.getOrNull(1) }
        val student = parts.getOrNull(2)?.removePrefix("u.")?.let { data.student(it) }
        if (item == null || student == null) return html(page("Страница не найдена", ""), 404)
        val file = files[item.file]
        val body = "<p>Ученик: ${data.user(student.id)?.fullName}, класс ${student.`class`}</p>" +
            (file?.let { "<p><a href=\"${absolute(DiaryViews.fileLink(it.id, it.name))}\">${it.name}</a></p>" }
                ?: views.averages(student).entries.joinToString("", "<ul>", "</ul>") { "<li>${it.key}: ${it.value}</li>" })
        return html(page(item.title, body))
    }

    /** Pages that links in the data point to (announcement resources, online lessons, help desk). */
    private fun linkedPage(path: String): MockResponse {
        val known = data.announcements.flatMap { it.links }.map { it.link } + data.onlineLessons.map { it.link } + "pages/helpdesk"
        if (path !in known) return html(page("Страница не найдена", ""), 404)
        val title = data.announcements.flatMap { it.links }.firstOrNull { it.link == path }?.name
            ?: data.onlineLessons.firstOrNull { it.link == path }?.let { "Онлайн-урок: ${it.subject}" } ?: "Служба поддержки"
        return html(page(title, "<p>${data.supportEmail}</p>"))
    }

    private fun page(title: String, body: String) =
        "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$title</title></head><body><h1>$title</h1>$body</body></html>"

    // ---- Response helpers ----

    private fun absolute(link: String) = if (link.startsWith("http://") || link.startsWith("https://")) link else url + link

    private fun envelope(state: String, error: String?, result: Any?) = mapOf("state" to state, "error" to error, "result" to result)

    private fun ok(result: Any?) = json(200, mapOf("response" to envelope("200", null, result)))

    private fun fail(code: Int, message: String, state: String = "500") =
        json(code, mapOf("response" to envelope(state, message, null)))

    private fun json(code: Int, body: Any?) = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(body))

    private fun html(body: String, code: Int = 200) = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "text/html; charset=utf-8").setBody(body)

    private fun intParam(call: Call, name: String, default: Int) = call.param(name)?.toIntOrNull() ?: default

    private fun enc(value: String) = URLEncoder.encode(value, "UTF-8")

    private fun parseForm(body: String): Map<String, List<String>> = body.split('&').filter { it.isNotEmpty() }
        .map { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }
        .groupBy({ it.first }, { it.second })
}
