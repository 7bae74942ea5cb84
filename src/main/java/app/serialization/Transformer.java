/*
 * A suspend-style step that turns a CorruptionException into a result Object.
 */
package app.serialization;

import kotlin.coroutines.Continuation;

import androidx.datastore.core.CorruptionException;

public interface Transformer {

	public Object transform(CorruptionException exception, Continuation continuation);

}
