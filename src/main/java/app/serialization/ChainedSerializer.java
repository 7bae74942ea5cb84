/*
 * A Validator that adds a suspend-style chain step taking an object and a Continuation.
 */
package app.serialization;

import kotlin.coroutines.Continuation;

public interface ChainedSerializer extends Validator {

	public Object chain(Object object, Continuation continuation);

}
