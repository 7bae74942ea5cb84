/*
 * Models the rows of a list as four kinds of item, each keyed by rawID. Every kind answers two
 * questions: equals, over all its fields, and isSameContent, over the fields shown on screen,
 * which always includes rawID and returns false when the other item is of a different kind. The
 * two can differ: a row may keep the same content while failing equals, for example when only its
 * tag changes.
 */
package app.model

sealed class ItemViewModel {
    /**
     * Identifier that every isSameContent implementation requires to match.
     */
    abstract val rawID: String
    abstract fun isSameContent(to: ItemViewModel): Boolean

    data class UserViewModel(
        override val rawID: String,
        val icon: Int?,
        val fullName: String,
        val group: String,
        val hasNavigation: Boolean,
        val isTop: Boolean, val isBottom: Boolean,
        val specialIcon: Int?
    ) : ItemViewModel() {
        /**
         * Compares every constructor field except specialIcon, while equals, generated for the
         * data class, also compares specialIcon; so two users differing only there have the same
         * content but are not equal.
         */
        override fun isSameContent(to: ItemViewModel): Boolean {
            return to is UserViewModel && rawID == to.rawID && icon == to.icon
                    && fullName == to.fullName && group == to.group && hasNavigation == to.hasNavigation
                    && isTop == to.isTop && isBottom == to.isBottom
        }
    }

    class LinkViewModel(
        override val rawID: String,
        val text: String,
        val icon: Int?,
        val hasNavigation: Boolean,
        val isTop: Boolean,
        val isBottom: Boolean,
        val tag: Any? = null
    ) : ItemViewModel() {
        /**
         * Hand-written equality over all seven fields, tag included, giving the same result a data
         * class would.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LinkViewModel) return false
            if (rawID != other.rawID) return false
            if (text != other.text) return false
            if (icon != other.icon) return false
            if (hasNavigation != other.hasNavigation) return false
            if (isTop != other.isTop) return false
            if (isBottom != other.isBottom) return false
            if (tag != other.tag) return false
            return true
        }

        /**
         * Combines field hashes as result = 31 * result + next, with 0 for a null icon or tag, so
         * equal items always hash alike.
         */
        override fun hashCode(): Int {
            var result = rawID.hashCode()
            result = 31 * result + text.hashCode()
            result = 31 * result + (icon?.hashCode() ?: 0)
            result = 31 * result + hasNavigation.hashCode()
            result = 31 * result + isTop.hashCode()
            result = 31 * result + isBottom.hashCode()
            result = 31 * result + (tag?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "LinkViewModel(rawID=${rawID}, text=$text, icon=$icon, " +
                    "hasNavigation=$hasNavigation, isTop=$isTop, isBottom=$isBottom, tag=$tag)"
        }

        // The tag is not part of the displayed content.
        override fun isSameContent(to: ItemViewModel): Boolean {
            // Example: two links that differ only in tag return true here but false from equals.
            return to is LinkViewModel && rawID == to.rawID && icon == to.icon
                    && text == to.text && isTop == to.isTop
                    && isBottom == to.isBottom && hasNavigation == to.hasNavigation
        }

    }

    class ButtonViewModel(override val rawID: String, val text: String) : ItemViewModel() {
        /**
         * Checks the same two fields as equals, so for buttons same content and equality coincide.
         */
        override fun isSameContent(to: ItemViewModel): Boolean {
            return to is ButtonViewModel && rawID == to.rawID && text == to.text
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ButtonViewModel) return false

            if (rawID != other.rawID) return false
            if (text != other.text) return false

            return true
        }

        override fun hashCode(): Int {
            var result = rawID.hashCode()
            result = 31 * result + text.hashCode()
            return result
        }

        override fun toString(): String {
            return "ButtonViewModel(rawID=${rawID}, text=$text)"
        }
    }

    class ChildsViewModel(
        override val rawID: String,
        val text: String,
        val childsMales: List<*>,
        val hasNavigation: Boolean,
        val isTop: Boolean,
        val isBottom: Boolean
    ) : ItemViewModel() {
        override fun isSameContent(to: ItemViewModel): Boolean {
            // childsMales is compared with the list's ==, element by element in order, so the same
            // children in another order count as changed content.
            return to is ChildsViewModel && rawID == to.rawID && text == to.text && childsMales == to.childsMales &&
                    isTop == to.isTop && isBottom == to.isBottom && hasNavigation == to.hasNavigation
        }

        /**
         * Covers the same six fields as isSameContent, so for this kind the two checks agree.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ChildsViewModel) return false

            if (rawID != other.rawID) return false
            if (text != other.text) return false
            if (childsMales != other.childsMales) return false
            if (hasNavigation != other.hasNavigation) return false
            if (isTop != other.isTop) return false
            if (isBottom != other.isBottom) return false

            return true
        }

        override fun hashCode(): Int {
            var result = rawID.hashCode()
            result = 31 * result + text.hashCode()
            result = 31 * result + childsMales.hashCode()
            result = 31 * result + hasNavigation.hashCode()
            result = 31 * result + isTop.hashCode()
            result = 31 * result + isBottom.hashCode()
            return result
        }

        override fun toString(): String {
            return "ChildsViewModel(rawID=${rawID}, text=$text, childsMales=$childsMales, " +
                    "hasNavigation=$hasNavigation, isTop=$isTop, isBottom=$isBottom)"
        }
    }
}
