/*
 * Converts raw strings into enum constants by normalising their case. Any failure, including a
 * name with no matching constant, returns the given default instead of throwing.
 */
package app.text

import app.diary.data.MarkerType
import com.tornetra.domain.entity.ProfileEntity.ProfileRole
import com.tornetra.domain.entity.ProfileEntity.ProfileType
import java.util.Locale

/**
 * Lowercases the string and capitalises only its first character, so "ABC" looks up "Abc".
 */
fun String.parseEnumOrDefault(default: MarkerType = MarkerType.Unknown) =
    try {
        lowercase(Locale.ROOT)
            .replaceFirstChar(Char::uppercase)
            .let(MarkerType::valueOf)
    } catch (e: Exception) {
        default
    }

/**
 * Each underscore-separated word is capitalised and the words are joined, so "a_b" looks up "AB".
 * The role parser below uses the same conversion.
 */
fun String.parseProfileType(default: ProfileType = ProfileType.Unknown) =
    try {
        lowercase(Locale.ROOT)
            .split("_")
            .joinToString(separator = "") { it.replaceFirstChar(Char::uppercase) }
            .let(ProfileType::valueOf)
    } catch (e: Exception) {
        default
    }

fun String.parseProfileRole(default: ProfileRole = ProfileRole.Unknown) =
    try {
        lowercase(Locale.ROOT)
            .split("_")
            .joinToString(separator = "") { it.replaceFirstChar(Char::uppercase) }
            .let(ProfileRole::valueOf)
    } catch (e: Exception) {
        default
    }
