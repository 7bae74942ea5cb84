/*
 * Holds one selectable receiver entry, its type and user id, with equality over all three fields.
 */
package app.model

/**
 * isSelected is a var and takes part in equals and hashCode, so toggling it changes both results
 * for the same instance.
 */
class ReceiverViewModel(var isSelected: Boolean = false,
                        val type: ItemType, val userId: String = "") {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReceiverViewModel) return false

        if (isSelected != other.isSelected) return false
        if (type != other.type) return false
        if (userId != other.userId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isSelected.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + userId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReceiverViewModel(isSelected=$isSelected, type=$type, userId=$userId)"
    }
}
