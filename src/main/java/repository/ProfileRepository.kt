package repository

import app.diary.data.AuthPersistEntity
import app.diary.data.DataWithException
import app.diary.data.ExtraItemsMenu
import app.diary.data.ProfileUserInfoEntity
import app.diary.data.StudentEntity
import com.tornetra.domain.entity.ProfileEntity
import com.tornetra.domain.entity.VKSyncInfoEntity
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The signed-in user's profile, students, extra menu and VK sync; implemented by
 * app.repository.ProfileRepositoryImpl.
 */
interface ProfileRepository {

    fun fetchProfileUserInfo(studentId: String): Single<DataWithException<ProfileUserInfoEntity>>

    /**
     * GetProfileUseCase maps this into the profile shown in the main screen's drawer.
     */
    fun getProfile(): Single<ProfileEntity>

    fun fetchVkSyncInfo(): Single<DataWithException<VKSyncInfoEntity>>

    /**
     * VKSyncUnlinkUseCase calls this to unlink and reads the Boolean as whether the server
     * unlinked.
     */
    fun fetchVkSyncStatus(): Single<DataWithException<Boolean>>

    fun confirmOtp(code: String): Single<DataWithException<Boolean>>

    /** Asks the messenger to send a code to this phone (`./vk:link:sendotp`, the phone's hash beside it). */
    fun setPhoneLabel(phone: String?, label: String?): Single<DataWithException<Boolean>>

    fun getCachedStudents(): Single<List<StudentEntity>>

    fun refreshProfile(): Completable

    /**
     * Both parts of ProfileInfo are nullable, so callers must check each one.
     */
    fun getCurrentStudentInfo(): Single<ProfileInfo>

    fun getStudentsObservable(): Observable<Boolean>

    fun cacheStudents(cachedStudents: List<StudentEntity>)

    fun updateStudentSettings(param: String?, studentId: String?): Single<DataWithException<Boolean>>

    fun getCachedExtraItemsMenu(studentId: String?): Single<ExtraItemsMenu>

    fun getProfileAndSave(): Completable

    /** The stored profile together with the stored session (school and login). */
    data class ProfileInfo(
        val profile: ProfileEntity?,
        val session: AuthPersistEntity?,
    )
}
