/*
 * Holds the header text and section-header flags for the selection sheet.
 */
package com.tornetra.client.common.bottomsheet.schoolSelection

data class Configuration(val title: String, val description: String, val isNeedToShowStudentHeader: Boolean, val isNeedToShowSchoolsHeader: Boolean)
