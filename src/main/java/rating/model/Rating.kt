/*
 * Models rating entries as a sealed hierarchy. RatingItem carries text values, while
 * RatingPlaceholder is left abstract for subclasses to define.
 */
package rating.model

/**
 * Sealed class для представления типов рейтингов.
 */
sealed class Rating {
    abstract val ident: String

    abstract fun isSameKind(to: Rating): Boolean

    data class RatingItem(
            override val ident: String,
            val rating: String,
            val description: String
    ) : Rating() {
        /**
         * Compares only the type, ignoring ident and the other values.
         */
        override fun isSameKind(to: Rating): Boolean {
            return to is RatingItem
        }

        override fun toString(): String {
            return "Rating(ident=$ident, rating=$rating, description=$description)"
        }
    }

    abstract class RatingPlaceholder : Rating()
}
