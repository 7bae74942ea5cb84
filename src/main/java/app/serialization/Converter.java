/*
 * Three suspend-style operations, start, convert and revert, each with the trailing Continuation
 * and Object return of compiled Kotlin suspend functions.
 */
package app.serialization;

import kotlin.coroutines.Continuation;

public interface Converter {

	public Object start(Continuation continuation);
	public Object revert(Object obj, Continuation continuation);
	public Object convert(Object obj, Continuation continuation);

}
