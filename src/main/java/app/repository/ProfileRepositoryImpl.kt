/*
 * Loads the signed-in user's profile, students, VK linking state and extra menu items from the
 * remote API. It writes them into the session, the local DAOs and the students repository, and
 * exposes them as RxJava streams. Most calls return DataWithException, so callers get a value plus
 * the caught error instead of a failed stream. VK state changes are pushed through one stored
 * emitter. refreshProfile chains these steps in order: fetch the rules, select a student, update
 * the session, then fetch the extra menu, which fills the per-student cache read by
 * getCachedExtraItemsMenu.
 */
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
import repository.LocalStateRepository
import repository.ProfileRepository
import repository.StudentsRepository
import app.errors.MessageException
import app.mapper.ProfileMapper
import app.mapper.ProfileUserInfoMapper
import app.mapper.StudentMapper
import app.network.interceptors.MessageApi
import app.session.CrashlyticsUserInfoLogger
import app.session.mapResponse
import app.storage.PrefManager
import session.UserSession
import com.tornetra.data.model.profile.ProfileNwModel
import com.tornetra.domain.entity.ProfileEntity
import com.tornetra.domain.entity.VKSyncInfoEntity
import com.tornetra.domain.entity.VKSyncInfoPhoneEntity
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Single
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

    /**
     * Keyed by student id and filled only by fetchExtraItemsMenu when it gets a non-null id; later
     * fetches for the same id overwrite the entry.
     */
    private val extraItemsCache = mutableMapOf<String, ExtraItemsMenu>()
    /**
     * Each new subscription to studentsObservable replaces this, so only the latest subscriber
     * gets values, and values pushed before anyone subscribes are dropped by the null-safe calls.
     */
    private var emitter: ObservableEmitter<Boolean>? = null

    private val emitterListener = ObservableOnSubscribe<Boolean> {
        this.emitter = it
    }

    // Emits whether the VK sync is currently active
    private val studentsObservable = Observable.create(emitterListener)

    /**
     * On success the info is saved to the DAO before wrapping. On any error, including a failed
     * save, the stored copy is returned with the throwable, or ProfileUserInfoDbModel("") if
     * nothing is stored. Both paths then push the school name to studentsRepository.
     */
    override fun fetchProfileUserInfo(studentId: String): Single<DataWithException<ProfileUserInfoEntity>> {
        return coreAppApi.getProfileUserInfo(studentId).mapResponse(true)
            .map { it.userInfo }
            .map { profileUserInfoMapper.mapProfileUserInfo(it, studentId) }
            .doOnSuccess { profileUserInfoDao.saveProfileUserInfo(it) }
            .map { DataWithException(it, null) }
            .onErrorResumeNext { throwable ->
                Single.just(
                    DataWithException(
                        profileUserInfoDao.getProfileUserInfo(studentId) ?: ProfileUserInfoDbModel(""),
                        throwable
                    )
                )
            }
            .map { DataWithException(profileUserInfoMapper.mapProfileUserInfoToEntity(it.data), it.exception) }
            .doOnSuccess { studentsRepository.setSchool(UserSchoolEntity(name = it.data.schoolName)) }
    }

    override fun getProfile(): Single<ProfileEntity> {
        // The !! throws when the session has no profile, and fromCallable delivers that as an
        // error of the Single.
        return Single.fromCallable { userSession.getProfile()!! }
    }

    override fun fetchVkSyncInfo(): Single<DataWithException<VKSyncInfoEntity>> {
        return coreAppApi.getVkLinkInfo()
            .map { it.apiResponse.result }
            .map {
                // Each of these three flags reads a missing value as false.
                val isVisible = it.canProvideData ?: false
                val phoneNeedsUpdate = it.hasAccount ?: false
                val isSyncReady = it.integrationEnabled ?: false
                // Phones missing a label or value are dropped, and a null list becomes empty.
                val phones = it.phones?.mapNotNull { phoneNw ->
                    if (phoneNw?.label != null && phoneNw.value != null) {
                        VKSyncInfoPhoneEntity(phoneNw.label, phoneNw.value)
                    } else null
                } ?: emptyList()

                val entity = VKSyncInfoEntity(isVisible, phoneNeedsUpdate, phones, isSyncReady)
                // When the session has no profile, ?.copy yields null and null is stored.
                userSession.setProfile(userSession.getProfile()?.copy(vkSyncInfo = entity))
                entity
            }
            .map { DataWithException(it, null) }
            .onErrorResumeNext { throwable -> Single.just(DataWithException(VKSyncInfoEntity(), throwable)) }
            .map { res ->
                val entity = res.data
                // Emits true only when both integrationEnabled and hasAccount are true.
                emitter?.onNext(entity.integrationEnabled && entity.hasAccount)
                DataWithException(entity, res.exception)
            }
    }

    private fun applyProfileModel(profileModel: ProfileNwModel) {
        // Students come from the values of relations.students; a null relation gives an empty list
        // that is still saved.
        val students = profileModel.relations?.students?.map { studentMapper.toStudent(it.value) } ?: emptyList()
        studentDao.saveAll(students)
        // The saved id is copied into localStateRepository before any student is selected.
        val savedId = prefManager.getString(CURRENT_STUDENT_ID_KEY)
        localStateRepository.setStudentId(savedId)
        // Prefer the saved student, otherwise fall back to the first one
        val getStudent = students.firstOrNull { savedId.isEmpty() || it.id == savedId } ?: students.firstOrNull()
        // Example: with savedId "42" and no student with that id, the first student is chosen;
        // with an empty list, a blank StudentEntity is selected.
        if (getStudent != null) {
            studentsRepository.selectStudent(studentMapper.toStudentUi(getStudent))
        } else {
            studentsRepository.selectStudent(StudentEntity())
        }
        studentsRepository.setStudentList(students.map { studentMapper.toStudentUi(it) })
        // Loading is cleared only after the selection and list are set.
        studentsRepository.setLoading(false)
        // Uses the first school's full title, or "" when there are no schools.
        val schoolTitle = profileModel.relations?.schools?.firstOrNull()?.titleFull ?: ""
        studentsRepository.setSchool(UserSchoolEntity(name = schoolTitle))
    }

    /**
     * Calls unlinkVk and has no error fallback, so network errors fail the Single.
     */
    override fun fetchVkSyncStatus(): Single<DataWithException<Boolean>> {
        return coreAppApi.unlinkVk()
            .flatMap { result ->
                val isSuccessful = result.apiResponse.result
                // Stays false when unlinking succeeds; otherwise it takes the previously stored
                // hasAccount, and that value is what gets emitted.
                var hasSynchronized = false
                if (!isSuccessful) {
                    hasSynchronized = userSession.getProfile()?.vkSyncInfo?.hasAccount ?: false
                }

                val p = userSession.getProfile()
                if (p != null) {
                    // An existing vkSyncInfo always gets hasAccount set to false; hasSynchronized
                    // is used only when none exists.
                    val newSyncInfo = userSession.getProfile()?.vkSyncInfo?.copy(hasAccount = false)
                        ?: VKSyncInfoEntity(hasAccount = hasSynchronized)
                    userSession.setProfile(p.copy(vkSyncInfo = newSyncInfo))
                } else {
                    userSession.setProfile(null)
                }
                emitter?.onNext(hasSynchronized)
                Single.just(DataWithException(result.apiResponse.result, null))
            }
    }

    override fun confirmOtp(code: String): Single<DataWithException<Boolean>> {
        return coreAppApi.validateVkOtp(code)
            .map { it.apiResponse.result }
            .flatMap { validateOtpResponse ->
                if (validateOtpResponse) {
                    // Chats are updated only after the OTP is accepted, and their result becomes
                    // the returned flag.
                    coreAppApi.updateVkChats().map { updateChartsResponse -> updateChartsResponse.apiResponse.result }
                } else {
                    Single.just(false)
                }
            }
            .map { DataWithException(it, null) }
            .onErrorResumeNext { throwable -> Single.just(DataWithException(false, throwable)) }
            .map { res ->
                val p = userSession.getProfile()
                if (p != null) {
                    val newSyncInfo = userSession.getProfile()?.vkSyncInfo?.copy(hasAccount = res.data)
                        ?: VKSyncInfoEntity(hasAccount = res.data)
                    userSession.setProfile(p.copy(vkSyncInfo = newSyncInfo))
                } else {
                    userSession.setProfile(null)
                }
                // Subscribers get the same flag that was written to hasAccount.
                emitter?.onNext(res.data)
                DataWithException(res.data, res.exception)
            }
    }

    /**
     * No error fallback here: failures reach the caller as an error.
     */
    override fun setPhoneLabel(phone: String?, label: String?): Single<DataWithException<Boolean>> =
        coreAppApi.sendVkOtp(phone, label).map { DataWithException(it.apiResponse.result, null) }

    override fun getCachedStudents(): Single<List<StudentEntity>> {
        // Takes the DAO stream's first list; if the stream completes empty, the Single fails with
        // NoSuchElementException.
        return studentDao.getAll().firstOrError()
            .map { studentDbList -> studentDbList.map { studentMapper.toStudentUi(it) } }
    }

    override fun refreshProfile(): Completable {
        return coreAppApi.getRules()
            .map {
                val res = it.apiResponse
                // A non-null error field ends the chain here, so none of the later steps run.
                if (res.error != null) throw MessageException(res.error)
                res.result
            }
            .doOnSuccess { profileModel ->
                applyProfileModel(profileModel)
                // If the preference held no id, this falls back to the first key of the students
                // map.
                if (localStateRepository.getStudentId().isEmpty()) {
                    profileModel.relations?.students?.toList()?.firstOrNull()?.first?.let {
                        localStateRepository.setStudentId(it)
                    }
                }
                // Missing id, roles or school are logged as "Unknown".
                crashlyticUserInfoLogger.setId(profileModel.id ?: "Unknown")
                crashlyticUserInfoLogger.setRole(profileModel.roles?.joinToString() ?: "Unknown")
                crashlyticUserInfoLogger.setSchool(userSession.session?.school ?: "Unknown")
            }
            .map { mapper.mapProfile(it) }
            .doOnSuccess { profile ->
                userSession.setProfile(profile)
                // The session's userName is replaced with the login, or "" when it is null.
                userSession.session = userSession.session?.copy(userName = profile.login ?: "")
            }
            .flatMap { fetchExtraItemsMenu(it.id) }
            .ignoreElement()
    }

    override fun getCurrentStudentInfo(): Single<ProfileRepository.ProfileInfo> {
        // Unlike getProfile, this returns a null profile or session as they are.
        return Single.fromCallable { ProfileRepository.ProfileInfo(userSession.getProfile(), userSession.session) }
    }

    override fun getStudentsObservable(): Observable<Boolean> = studentsObservable

    /**
     * Uses the same selection rule as applyProfileModel, applied to already-mapped entities, with
     * no DAO save and no school update.
     */
    override fun cacheStudents(cachedStudents: List<StudentEntity>) {
        val savedId = prefManager.getString(CURRENT_STUDENT_ID_KEY)
        localStateRepository.setStudentId(savedId)
        val getStudent = cachedStudents.firstOrNull { savedId.isEmpty() || it.id == savedId } ?: cachedStudents.firstOrNull()
        studentsRepository.selectStudent(getStudent ?: StudentEntity())
        // map { it } hands over a new list instead of the caller's instance.
        studentsRepository.setStudentList(cachedStudents.map { it })
        studentsRepository.setLoading(false)
    }

    override fun updateStudentSettings(param: String?, studentId: String?): Single<DataWithException<Boolean>> {
        return coreAppApi.updateStudentSettings(param, studentId)
            .map { it.apiResponse.result }
            .map { DataWithException(it, null) }
            .onErrorResumeNext { throwable -> Single.just(DataWithException(false, throwable)) }
            .map { DataWithException(it.data, it.exception) }
    }

    override fun getCachedExtraItemsMenu(studentId: String?): Single<ExtraItemsMenu> {
        // A null id reads the "" key; a miss gives an empty menu, and the network is never called.
        val cached = extraItemsCache[studentId ?: ""] ?: ExtraItemsMenu(emptyList())
        return Single.just(cached)
    }

    fun fetchExtraItemsMenu(studentId: String?): Single<ExtraItemsMenu> {
        return coreAppApi.getExtraItemsMenu()
            .map { response ->
                val res = response.apiResponse
                if (res.error != null) throw MessageException(res.error)
                // A default locale language of "ru" chooses nameRu; any other language uses
                // nameEn.
                val isRu = Locale.getDefault().language == "ru"
                val items = res.result.extraSectionItems

                val menu = ExtraItemsMenu(
                    extraSectionItems = items.map {
                        // The decoded link is used only when the placeholder is replaced;
                        // otherwise the undecoded it.link is kept.
                        val baseLink = URLDecoder.decode(it.link, Charsets.UTF_8.name())
                        val finalLink = if (it.selectUser) {
                            // Example: selectUser true, a decoded link of "a/{{user_id}}/b" and
                            // studentId "7" give "a/7/b"; a null or empty id keeps the original
                            // link.
                            if (baseLink.contains("{{user_id}}") && !studentId.isNullOrEmpty()) {
                                baseLink.replace("{{user_id}}", studentId)
                            } else {
                                it.link
                            }
                        } else it.link

                        ExtraSectionItem(
                            icon = it.iconSection,
                            link = finalLink,
                            title = if (isRu) it.nameRu else it.nameEn,
                            nameSectionId = it.nameSectionId,
                            selectUser = it.selectUser
                        )
                    }
                )
                // A null id skips caching, so getCachedExtraItemsMenu(null) still returns an empty
                // menu.
                if (studentId != null) extraItemsCache[studentId] = menu
                menu
            }
    }

    override fun getProfileAndSave(): Completable {
        val profile = userSession.getProfile()
        // The flag passed is true only when a stored profile exists and requiresAuthCheck is set.
        // Unlike refreshProfile, this does not touch students or the extra menu.
        return coreAppApi.getRules().mapResponse(profile != null && profile.requiresAuthCheck)
            .map { mapper.mapProfile(it) }
            .doOnSuccess { userSession.setProfile(it) }
            .ignoreElement()
    }

    companion object {
        /**
         * This preference key is only read, by applyProfileModel and cacheStudents, to find the
         * previously selected student.
         */
        private const val CURRENT_STUDENT_ID_KEY = "com.tornetra.data.repository.current_student_id"
    }
}
