/*
 * A closed set of eleven singleton states, so a when over SealedState can be exhaustive without an
 * else branch.
 */
package wellenor

sealed class SealedState {
    object First : SealedState()
    object Second : SealedState()
    object Third : SealedState()
    object Fourth : SealedState()
    object Fifth : SealedState()
    object Sixth : SealedState()
    object Seventh : SealedState()
    object Eighth : SealedState()
    object Ninth : SealedState()
    object Tenth : SealedState()
    object Eleventh : SealedState()
}
