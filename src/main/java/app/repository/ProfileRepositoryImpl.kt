package app.repository

import app.dao.ProfileUserInfoDao
import app.dao.StudentDao
import app.db.model.ProfileUserInfoDbModel
import app.diary.data.DataWithException
import app.diary.data.ExtraItemsMenu
import app.diary.data.ExtraSectionItem
import app.diary.data.ProfileUserInfoEntity
import app.diary.data.StudentEntity
import app.diary.data.UserSchoolEntity
import app.domain.repository.LocalStateRepository
import app.domain.repository.ProfileRepository
import app.domain.repository.StudentsRepository
import app.errors.MessageException
import app.mapper.ProfileMapper
import app.mapper.ProfileUserInfoMapper
import app.mapper.StudentMapper
import app.network.interceptors.MessageApi
import app.session.CrashlyticsUserInfoLogger
import app.session.withAuthCheck
import app.storage.PrefManager
import app.user.UserSession
import com.tornetra.data.model.profile.ProfileNwModel
import com.tornetra.domain.entity.ProfileEntity
import com.tornetra.domain.entity.VKSyncInfoEntity
import com.tornetra.domain.entity.VKSyncInfoPhoneEntity
import og.b_2
import og.o_2
import og.p_2
import og.q_2
import og.u_2
import java.net.URLDecoder
import java.util.Locale

class ProfileRepositoryImpl(
    private val coreAppApi: MessageApi,
    private val userSession: UserSession,
    private val studentMapper: StudentMapper,
    private val profileUserInfoMapper: ProfileUserInfoMapper,
    private val studentDao: StudentDao,
    private val profileUserInfoDao: ProfileUserInfoDao,
    private val mapper: ProfileMapper,
    private val crashlyticUserInfoLogger: CrashlyticsUserInfoLogger,
    private val localStateRepository: LocalStateRepository,
    private val studentsRepository: StudentsRepository,
    private val prefManager: PrefManager
) : ProfileRepository {

    private val extraItemsCache = mutableMapOf<String, ExtraItemsMenu>()
    /**
     * Holds the emitter of the latest subscriber to studentsObservable; pushes before any
     * subscription are dropped because the safe call skips them.
     */
    private var emitter: p_2<Boolean>? = null

    private val emitterListener = q_2<Boolean> {
        this.emitter = it
    }

    // Emits whether the VK sync is currently active
    private val studentsObservable = o_2.f(emitterListener)

    override fun fetchProfileUserInfo(studentId: String): u_2<DataWithException<ProfileUserInfoEntity>> {
        return coreAppApi.getUserInfo(studentId).withAuthCheck(true)
            .t { it.userInfo }
            .t { profileUserInfoMapper.mapProfileUserInfo(it, studentId) }
            .i { profileUserInfoDao.saveProfileUserInfo(it) }
            .t { DataWithException(it, null) }
            .v { throwable ->
                u_2.s(
                    DataWithException(
                        profileUserInfoDao.getProfileUserInfo(studentId) ?: ProfileUserInfoDbModel(""),
                        throwable
                    )
                )
            }
            .t { DataWithException(profileUserInfoMapper.mapProfileUserInfoToEntity(it.data), it.exception) }
            .i { studentsRepository.setSchool(UserSchoolEntity(name = it.data.schoolName)) }
    }

    override fun getProfile(): u_2<ProfileEntity?> {
        return u_2.q { userSession.getProfile() }
    }

    override fun fetchVkSyncInfo(): u_2<DataWithException<VKSyncInfoEntity>> {
        return coreAppApi.getVkSyncInfo()
            .t { it.result.result }
            .t {
                val isVisible = it.canProvideData ?: false
                val phoneNeedsUpdate = it.hasAccount ?: false
                val isSyncReady = it.integrationEnabled ?: false
                val phones = it.phones?.mapNotNull { phoneNw ->
                    if (phoneNw.label != null && phoneNw.value != null) {
                        VKSyncInfoPhoneEntity(phoneNw.label, phoneNw.value)
                    } else null
                } ?: emptyList()

                val entity = VKSyncInfoEntity(isVisible, phoneNeedsUpdate, phones, isSyncReady)
                // The profile is copied only when one exists; with no stored profile this stores
                // null again.
                userSession.setProfile(userSession.getProfile()?.copy(vkSyncInfo = entity))
                entity
            }
            .t { DataWithException(it, null) }
            .v { throwable -> u_2.s(DataWithException(VKSyncInfoEntity(), throwable)) }
            .t { res ->
                val entity = res.data
                // The flag is true only when integration is enabled and the account exists; on a
                // failed request the default VKSyncInfoEntity decides what is pushed.
                emitter?.d(entity.integrationEnabled && entity.hasAccount)
                DataWithException(entity, res.exception)
            }
    }

    private fun applyProfileModel(profileModel: ProfileNwModel) {
        // Students come from the relations map values; a missing map gives an empty list, which
        // still clears loading and sets an empty current student.
        val students = profileModel.relations?.students?.map { studentMapper.toStudent(it.value) } ?: emptyList()
        studentDao.saveAll(students)
        val savedId = prefManager.getString(CURRENT_STUDENT_ID_KEY)
        localStateRepository.setCurrentStudentId(savedId)
        // Prefer the saved student, otherwise fall back to the first one
        val getStudent = students.firstOrNull { savedId.isEmpty() || it.id == savedId } ?: students.firstOrNull()
        if (getStudent != null) {
            studentsRepository.setCurrentStudent(studentMapper.toStudentUi(getStudent))
        } else {
            studentsRepository.setCurrentStudent(StudentEntity())
        }
        studentsRepository.saveStudents(students.map { studentMapper.toStudentUi(it) })
        studentsRepository.setLoading(false)
        // Only the first school's full title is used; none gives an empty name.
        val schoolTitle = profileModel.relations?.schools?.firstOrNull()?.titleFull ?: ""
        studentsRepository.setSchool(UserSchoolEntity(name = schoolTitle))
    }

    override fun fetchVkSyncStatus(): u_2<DataWithException<Boolean>> {
        return coreAppApi.getVkSyncStatus()
            .m { result ->
                val isSuccessful = result.result.result
                var hasSynchronized = false
                // When the status call reports success hasSynchronized stays false; only on
                // failure is the previous hasAccount value carried over.
                if (!isSuccessful) {
                    hasSynchronized = userSession.getProfile()?.vkSyncInfo?.hasAccount ?: false
                }

                val p = userSession.getProfile()
                if (p != null) {
                    // An existing vkSyncInfo always gets hasAccount = false here; hasSynchronized
                    // is used only when no sync info exists yet.
                    val newSyncInfo = userSession.getProfile()?.vkSyncInfo?.copy(hasAccount = false)
                        ?: VKSyncInfoEntity(hasAccount = hasSynchronized)
                    userSession.setProfile(p.copy(vkSyncInfo = newSyncInfo))
                } else {
                    userSession.setProfile(null)
                }
                // This pipeline has no error fallback, so a failed getVkSyncStatus call reaches
                // the subscriber as an error and nothing is emitted.
                emitter?.d(hasSynchronized)
                u_2.s(DataWithException(result.result.result, null))
            }
    }

    override fun confirmOtp(code: String): u_2<DataWithException<Boolean>> {
        return coreAppApi.validateOtp(code)
            .t { it.result.result }
            .m { validateOtpResponse ->
                if (validateOtpResponse) {
                    // Chart update runs only after a valid OTP; its own result becomes the final
                    // value, so a failed update reports false even if the code was right.
                    coreAppApi.updateCharts().t { updateChartsResponse -> updateChartsResponse.result.result }
                } else {
                    u_2.s(false)
                }
            }
            .t { DataWithException(it, null) }
            .v { throwable -> u_2.s(DataWithException(false, throwable)) }
            .t { res ->
                val p = userSession.getProfile()
                if (p != null) {
                    // hasAccount follows the combined OTP and chart-update result, and a thrown
                    // error counts as false.
                    val newSyncInfo = userSession.getProfile()?.vkSyncInfo?.copy(hasAccount = res.data)
                        ?: VKSyncInfoEntity(hasAccount = res.data)
                    userSession.setProfile(p.copy(vkSyncInfo = newSyncInfo))
                } else {
                    userSession.setProfile(null)
                }
                emitter?.d(res.data)
                DataWithException(res.data, res.exception)
            }
    }

    override fun getCachedStudents(): u_2<List<StudentEntity>> {
        return studentDao.getAll().f()
            .t { studentDbList -> studentDbList.map { studentMapper.toStudentUi(it) } }
    }

    override fun refreshProfile(): b_2 {
        return coreAppApi.getProfile()
            .t {
                val res = it.result
                // A server-side error in the body is turned into a failure of the whole
                // Completable, and nothing is saved.
                if (res.error != null) throw MessageException(res.error)
                res.result
            }
            .i { profileModel ->
                applyProfileModel(profileModel)
                // applyProfileModel has already set the current id from prefs; this fills it with
                // the first student key only when prefs held nothing.
                if (localStateRepository.getCurrentStudentId().isEmpty()) {
                    profileModel.relations?.students?.toList()?.firstOrNull()?.first?.let {
                        localStateRepository.setCurrentStudentId(it)
                    }
                }
                // Missing fields are logged as "Unknown" so the crash logger always gets a value.
                crashlyticUserInfoLogger.setUserId(profileModel.id ?: "Unknown")
                crashlyticUserInfoLogger.setRole(profileModel.role ?: "Unknown")
                crashlyticUserInfoLogger.setDomain(userSession.getAuthPersist()?.domain ?: "Unknown")
            }
            .t { mapper.mapProfile(it) }
            .i { profile ->
                userSession.setProfile(profile)
                // If no auth persist is stored the copy yields null and that null is written back.
                userSession.setAuthPersist(userSession.getAuthPersist()?.copy(login = profile.login ?: ""))
            }
            .m { fetchExtraItemsMenu(it.id) }
            .r()
    }

    override fun getCurrentStudentInfo(): u_2<ProfileRepository.ProfileInfo> {
        return u_2.q { ProfileRepository.ProfileInfo(userSession.getProfile(), userSession.getSessionInfo()) }
    }

    override fun getStudentsObservable(): o_2<Boolean> = studentsObservable

    override fun cacheStudents(cachedStudents: List<StudentEntity>) {
        val savedId = prefManager.getString(CURRENT_STUDENT_ID_KEY)
        localStateRepository.setCurrentStudentId(savedId)
        // Same selection rule as applyProfileModel: the saved id wins, otherwise the first cached
        // student, otherwise an empty StudentEntity.
        val getStudent = cachedStudents.firstOrNull { savedId.isEmpty() || it.id == savedId } ?: cachedStudents.firstOrNull()
        studentsRepository.setCurrentStudent(getStudent ?: StudentEntity())
        studentsRepository.saveStudents(cachedStudents.map { it })
        studentsRepository.setLoading(false)
    }

    override fun updateStudentSettings(param: String?, studentId: String?): u_2<DataWithException<Boolean>> {
        return coreAppApi.updateStudentSettings(param, studentId)
            .t { it.result.result }
            .t { DataWithException(it, null) }
            .v { throwable -> u_2.s(DataWithException(false, throwable)) }
            .t { DataWithException(it.data, it.exception) }
    }

    override fun getCachedExtraItemsMenu(studentId: String?): u_2<ExtraItemsMenu> {
        // A null id reads the empty-string key, which fetchExtraItemsMenu never writes.
        val cached = extraItemsCache[studentId ?: ""] ?: ExtraItemsMenu(emptyList())
        return u_2.s(cached)
    }

    fun fetchExtraItemsMenu(studentId: String?): u_2<ExtraItemsMenu> {
        return coreAppApi.getExtraItemsMenu()
            .t { response ->
                val res = response.result
                if (res.error != null) throw MessageException(res.error)
                // Titles are Russian only for a "ru" default locale; every other locale gets
                // English.
                val isRu = Locale.getDefault().language == "ru"
                val items = res.result.extraSectionItems

                val menu = ExtraItemsMenu(
                    extraSectionItems = items.map {
                        // The decoded link is used only when the placeholder is substituted; if
                        // selectUser is set but there is no placeholder or no studentId, the raw
                        // undecoded link is kept.
                        val baseLink = URLDecoder.decode(it.link, Charsets.UTF_8.name())
                        val finalLink = if (it.selectUser) {
                            if (baseLink.contains("{{user_id}}") && !studentId.isNullOrEmpty()) {
                                baseLink.replace("{{user_id}}", studentId)
                            } else {
                                it.link
                            }
                        } else it.link

                        ExtraSectionItem(
                            iconSection = it.iconSection,
                            link = finalLink,
                            title = if (isRu) it.nameRu else it.nameEn,
                            nameSectionId = it.nameSectionId,
                            selectUser = it.selectUser
                        )
                    }
                )
                // A null studentId still yields a menu but is never cached, so
                // getCachedExtraItemsMenu(null) looks up the empty-string key and gets an empty
                // menu.
                if (studentId != null) extraItemsCache[studentId] = menu
                menu
            }
    }

    override fun getProfileAndSave(): b_2 {
        val profile = userSession.getProfile()
        // The auth check is enabled only when a profile is already stored and asks for it.
        return coreAppApi.getProfile().withAuthCheck(profile != null && profile.requiresAuthCheck)
            .t { mapper.mapProfile(it) }
            .i { userSession.setProfile(it) }
            .r()
    }

    companion object {
        private const val CURRENT_STUDENT_ID_KEY = "com.tornetra.data.repository.current_student_id"
    }
}
