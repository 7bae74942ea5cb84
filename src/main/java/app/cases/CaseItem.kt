package app.cases

/**
 * Base type of the items shown by [CaseListAdapter].
 */
sealed class CaseItem {
    /**
     * Whether [to] is of the same kind as this item.
     */
    abstract fun isSameKind(to: CaseItem): Boolean
    abstract fun key(): String
    
    data class Case(
        val rawID: String,
        val text: String,
        val isAccent: Boolean,
        val tag: Any? = null
    ) : CaseItem() {
        override fun isSameKind(to: CaseItem) = to is Case
        /**
         * Prefixing the class name keeps Case keys apart from other item kinds that share a rawID.
         */
        override fun key() = Case::class.java.simpleName + rawID
    }
}
