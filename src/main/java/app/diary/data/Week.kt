/*
 * Describes one week by its start and end Dates and period name; only name may be null.
 */
package app.diary.data

import java.util.Date

data class Week(val name: String?, val start: Date, val end: Date, val periodName: String) {
    override fun toString(): String {
        return "WeekEntity(name=$name, start=$start, end=$end, periodName=$periodName)"
    }
}
