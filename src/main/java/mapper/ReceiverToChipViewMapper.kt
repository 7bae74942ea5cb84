package mapper

import app.model.ChipViewModel
import app.recipient.Recipient

/**
 * Turns a chosen receiver into the chip shown in the message composer.
 */
class ReceiverToChipViewMapper {

    /**
     * The chip id is the receiver's userId, so chips for the same user share an id.
     */
    fun map(from: Recipient): ChipViewModel = ChipViewModel(
        id = from.userId,
        name = from.name
    )
}
