/*
 * Declares the profile data contract: streams of stored profiles and auth options, plus Rx
 * operations to save, refresh, select, fetch, update, delete and clear profiles. Optional wraps
 * lists because an RxJava stream cannot carry null, so absence has to travel as an empty Optional.
 */
package app.profile

import app.diary.data.AuthOption
import com.tornetra.domain.entity.ProfileEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.Optional

interface ProfileRepository {

    fun observeProfiles(): Observable<Optional<List<ProfileEntity>>>

    fun observeAuthOptions(): Single<Optional<List<AuthOption>>>

    /**
     * Unlike the other writes it returns plain Unit, so callers get no Rx completion or error
     * signal.
     */
    fun saveProfiles(profiles: List<ProfileEntity>)

    fun refreshProfiles(): Single<List<Pair<ProfileEntity, AuthOption?>>>

    fun clearProfiles(): Completable

    fun selectProfile(profileId: String): Single<ProfileEntity>

    fun fetchProfile(profileId: String): Single<ProfileEntity?>

    fun deleteProfile(profileId: String): Single<Boolean>

    fun updateProfile(profileId: String, profileName: String): Single<ProfileEntity>

    fun getCurrentProfile(): Single<ProfileEntity?>

    fun getAuthOptions(): Single<List<AuthOption>>

    fun getProfileHistory(): Single<List<ProfileEntity>>

    fun fetchSettings(): Completable

    /**
     * Pairs a profile with its auth option; either side may be null.
     */
    data class ProfileWithOptions(
        val profile: ProfileEntity?,
        val authOption: AuthOption?
    )
}
