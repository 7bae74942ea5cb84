package app.serialization;

import kotlin.coroutines.Continuation;

public interface Transformer {

	/**
	 * Maps a serialization failure to a result, receiving the continuation like the other stages.
	 */
	public Object transform(SerializationException exception, Continuation continuation);

}
