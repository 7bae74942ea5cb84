/*
 * A single suspend-style load that takes a two-argument block and a Continuation.
 */
package app.serialization;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

public interface Loader {

	public Object load(Function2 block, Continuation continuation);

}
