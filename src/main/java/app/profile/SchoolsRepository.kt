package app.profile

import app.diary.data.SchoolsEntity
import io.reactivex.Single

/** School search by name; implemented by app.repository.SchoolSearchRepository. */
interface SchoolsRepository {

    /**
     * A failure ends the Single with an error; it is not wrapped in DataWithException.
     */
    fun searchSchools(searchString: String): Single<List<SchoolsEntity>>
}
