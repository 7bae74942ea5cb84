/*
 * Searches schools through GlobalApi using the given string, and maps each option in the response
 * to a school with SchoolMapper.
 */
package app.repository

import app.mapper.SchoolMapper
import app.network.interceptors.GlobalApi
import app.profile.SchoolsRepository

class SchoolSearchRepository(
    private val api: GlobalApi,
    private val mapper: SchoolMapper,
) : SchoolsRepository {

    override fun searchSchools(searchString: String) = api
        .getSchools(searchString)
        .map { response -> response.options.map { option -> mapper.mapSchool(option) } }
}
