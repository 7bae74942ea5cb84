package app.serialization;

import vh.d_2;

/**
 * Validator that can also chain an object onward through the continuation.
 */
public interface ChainedSerializer extends Validator {

	public Object chain(Object object, d_2 continuation);

}
