/*
 * Searches schools by passing the query from Params straight to the schools repository and
 * returning the repository's Single unchanged.
 */
package app.schools.search

import app.diary.data.SchoolsEntity
import app.profile.SchoolsRepository
import usecase.ParamlessUseCase
import io.reactivex.Single

class SearchSchoolsUseCase(
    private val schoolsRepository: SchoolsRepository
) : ParamlessUseCase<
        SearchSchoolsUseCase.Params,
        Single<List<SchoolsEntity>>
        >() {

    /**
     * Nothing is trimmed or checked here, so the search string reaches the repository exactly as
     * given.
     */
    override fun executeWith(parameters: Params): Single<List<SchoolsEntity>> {
        return schoolsRepository.searchSchools(
            parameters.searchString
        )
    }

    data class Params(
        val searchString: String
    )

}
