package app.repository

import app.mapper.SchoolMapper
import app.network.interceptors.SchoolsApi
import app.profile.SchoolsRepository

class SchoolSearchRepository(
    private val api: SchoolsApi,
    private val mapper: SchoolMapper,
) : SchoolsRepository {

    /**
     * Each option in the response becomes one school, in the order returned.
     */
    override fun searchSchools(searchString: String) = api
        .getSchools(searchString)
        .map { response -> response.options.map { option -> mapper.mapSchool(option) } }
}
