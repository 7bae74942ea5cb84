/*
 * A Stage with one suspend-style validate step that takes only a Continuation.
 */
package app.serialization;

import kotlin.coroutines.Continuation;

public interface Validator extends Stage {

	public Object validate(Continuation continuation);

}
