/*
 * Models the rows of an update list as a sealed hierarchy in which every row has a string id and
 * an isSameType check. Card rows take their id straight from rawID. Section titles build it from
 * the section name plus the class name, and the two singleton objects use their class name, so ids
 * for those kinds are fixed by type and section. isSameType mostly checks only the Kotlin type,
 * but a title also needs an equal section.
 */
package app.model

import feature.marks.GradeMapper

sealed class UpdateItem {
    abstract val id: String

    /**
     * True when `to` is the same variant; content is not compared, so two rows of one kind with
     * different text still match.
     */
    abstract fun isSameType(to: UpdateItem): Boolean

    sealed class ContentUpdateItem : UpdateItem()

    sealed class UpdateCardBase : UpdateItem()

    sealed class UpdateTitleBase : UpdateItem()

    sealed class UpdateListBase : UpdateItem()

    data class UpdateCardTitle(
        val rawID: String,
        val title: String
    ) : UpdateItem() {

        /**
         * The caller-supplied rawID is returned unchanged, so distinct ids among cards depend on
         * whoever builds them.
         */
        override val id: String
            get() = rawID

        override fun isSameType(to: UpdateItem): Boolean {
            return to is UpdateCardTitle
        }
    }

    data class UpdateCardSubtitle(
        val rawID: String,
        val text: String
    ) : UpdateItem() {

        override val id: String
            get() = rawID

        override fun isSameType(to: UpdateItem): Boolean {
            return to is UpdateCardSubtitle
        }
    }

    data class UpdateCardRebuke(
        val rawID: String,
        val text: String
    ) : UpdateItem() {

        override val id: String
            get() = rawID

        override fun isSameType(to: UpdateItem): Boolean {
            return to is UpdateCardRebuke
        }
    }

    data class UpdateCardNote(
        val rawID: String,
        val text: String
    ) : UpdateItem() {

        override val id: String
            get() = rawID

        override fun isSameType(to: UpdateItem): Boolean {
            return to is UpdateCardNote
        }
    }

    /**
     * comment, prevMark and lessonComment may be null, yet all three colors are required,
     * including prevMarkColor when there is no previous mark.
     */
    data class UpdateCardValue(
        val rawID: String,
        val title: String,
        val comment: String?,
        val text: String,
        val mark: String,
        val prevMark: String?,
        val lessonComment: String?,
        val markForegroundColor: GradeMapper.Mark.MarkColor,
        val markBackgroundColor: GradeMapper.Mark.MarkColor,
        val prevMarkColor: GradeMapper.Mark.MarkColor,
        val isBottom: Boolean
    ) : UpdateItem() {

        override val id: String
            get() = rawID

        override fun isSameType(to: UpdateItem): Boolean {
            return to is UpdateCardValue
        }
    }

    data class UpdateTitleViewModel(
        val section: UpdateSection
    ) : UpdateItem() {

        /**
         * For a section whose name is FOO this yields "FOOUpdateTitleViewModel", one id per
         * section.
         */
        override val id: String
            get() = section.name + this::class.java.simpleName

        /**
         * A title matches only another title of an equal section.
         */
        override fun isSameType(to: UpdateItem): Boolean = (to is UpdateTitleViewModel) && section == to.section
    }

    object UpdateItemFirst : UpdateItem() {
        /**
         * The id is the class simple name, "UpdateItemFirst", and is the same in every list.
         */
        override val id: String
            get() = this::class.java.simpleName

        override fun isSameType(to: UpdateItem): Boolean {
            return to is UpdateItemFirst
        }
    }

    object UpdateItemSecond : UpdateItem() {
        override val id: String
            get() = this::class.java.simpleName

        override fun isSameType(to: UpdateItem): Boolean {
            return to is UpdateItemSecond
        }
    }
}
