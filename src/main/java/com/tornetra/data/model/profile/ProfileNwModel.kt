package com.tornetra.data.model.profile

import com.tornetra.data.model.profile.common.RelationsNwModel
import pd.c_2

/**
 * Network model of a user profile. Every field is nullable with a null default, so a missing key
 * leaves it null and the object can be built without arguments. Keys differ from property names:
 * the server's "name" maps to id and "title" to fullName, so renaming a property is harmless but
 * changing a key string breaks the mapping.
 */
data class ProfileNwModel(
    @field:c_2("relations")
    val relations: RelationsNwModel? = null,
    @field:c_2("name")
    val id: String? = null,
    @field:c_2("uploadFileUrl")
    val uploadFileUrl: String? = null,
    @field:c_2("title")
    val fullName: String? = null,
    @field:c_2("lastname")
    val lastName: String? = null,
    @field:c_2("firstname")
    val firstName: String? = null,
    @field:c_2("middlename")
    val middleName: String? = null,
    @field:c_2("gender")
    val gender: String? = null,
    @field:c_2("age")
    val age: Int? = null,
    @field:c_2("city")
    val city: String? = null,
    @field:c_2("email")
    val email: String? = null,
    @field:c_2("email_confirmed")
    val emailConfirmed: Boolean? = null,
    @field:c_2("vendor")
    val vendor: String? = null,
    @field:c_2("allowedSections")
    val allowedSection: List<String>? = null,
    @field:c_2("messageSignature")
    val messageSignature: String? = null,
    @field:c_2("roles")
    val roles: List<String>? = null,
    @field:c_2("supportPhone")
    val supportPhone: String? = null,
    @field:c_2("supportEmail")
    val supportEmail: String? = null,
    @field:c_2("supportHelpdesk")
    val supportHelpdesk: String? = null,
    @field:c_2("supportDescription")
    val supportDescription: String? = null
)
