/*
 * Holds a user profile that Gson decodes from JSON, with linked students, groups and schools
 * nested in RelationsNwModel. Each property reads one JSON key through SerializedName on its
 * backing field. Every property is nullable and defaults to null, so any key missing from the
 * payload reads as null, and callers must handle that.
 */
package com.tornetra.data.model.profile

import com.tornetra.data.model.profile.common.RelationsNwModel
import com.google.gson.annotations.SerializedName

/**
 * Some properties are named differently from their JSON keys: "name" fills id and "title" fills
 * fullName. Renaming a property leaves parsing unchanged, but editing a SerializedName value
 * changes which key is read. Because every parameter has a default, Kotlin also emits a
 * no-argument constructor, which Gson uses when it builds the object.
 */
data class ProfileNwModel(
    @field:SerializedName("relations")
    val relations: RelationsNwModel? = null,
    @field:SerializedName("name")
    val id: String? = null,
    @field:SerializedName("uploadFileUrl")
    val uploadFileUrl: String? = null,
    @field:SerializedName("title")
    val fullName: String? = null,
    @field:SerializedName("lastname")
    val lastName: String? = null,
    @field:SerializedName("firstname")
    val firstName: String? = null,
    @field:SerializedName("middlename")
    val middleName: String? = null,
    @field:SerializedName("gender")
    val gender: String? = null,
    @field:SerializedName("age")
    val age: Int? = null,
    @field:SerializedName("city")
    val city: String? = null,
    @field:SerializedName("email")
    val email: String? = null,
    @field:SerializedName("email_confirmed")
    val emailConfirmed: Boolean? = null,
    @field:SerializedName("vendor")
    val vendor: String? = null,
    @field:SerializedName("allowedSections")
    val allowedSection: List<String>? = null,
    @field:SerializedName("messageSignature")
    val messageSignature: String? = null,
    @field:SerializedName("roles")
    val roles: List<String>? = null,
    @field:SerializedName("supportPhone")
    val supportPhone: String? = null,
    @field:SerializedName("supportEmail")
    val supportEmail: String? = null,
    @field:SerializedName("supportHelpdesk")
    val supportHelpdesk: String? = null,
    @field:SerializedName("supportDescription")
    val supportDescription: String? = null
)
