/*
 * Holds the first name and class shown for a student in a spinner, equal when both strings match.
 */
package app.model

class SpinnerStudentViewModel(val firstName: String, val className: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpinnerStudentViewModel) return false

        if (firstName != other.firstName) return false
        if (className != other.className) return false

        return true
    }

    /**
     * Uses factor 31 over the two fields equals checks, so equal entries hash alike.
     */
    override fun hashCode(): Int {
        var result = firstName.hashCode()
        result = 31 * result + className.hashCode()
        return result
    }

    override fun toString(): String {
        return "SpinnerStudentViewModel(firstName=$firstName, className=$className)"
    }
}
