package app.serialization;

import vh.d_2;

public interface Transformer {

	/**
	 * Maps a serialization failure to a result, receiving the continuation like the other stages.
	 */
	public Object transform(SerializationException exception, d_2 continuation);

}
