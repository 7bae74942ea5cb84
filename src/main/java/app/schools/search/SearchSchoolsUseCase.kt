package app.schools.search

import app.profile.SchoolsRepository
import usecase.ParamlessUseCase
import io.reactivex.rxjava3.core.Single

class SearchSchoolsUseCase(
    private val schoolsRepository: SchoolsRepository
) : ParamlessUseCase<
        SearchSchoolsUseCase.Params,
        School
        >() {

    // Forwards the raw search string to the repository unchanged; empty strings are not filtered
    // here.
    override fun search(parameters: Params): Single<List<School>> {
        return schoolsRepository.search(
            parameters.searchString
        )
    }

    data class Params(
        val searchString: String
    )

}
