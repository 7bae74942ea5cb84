/*
 * Exposes data as a Flow and offers a suspend-style load that runs a two-argument block.
 */
package app.serialization;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

public interface DataSource {

	public Flow getData();

	public Object load(Function2 block, Continuation continuation);

}
