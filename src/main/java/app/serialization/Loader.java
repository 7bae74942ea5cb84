package app.serialization;

import ei.p_2;

import vh.d_2;

/**
 * Single-method loader that runs the given block through the continuation.
 */
public interface Loader {

	public Object load(p_2 block, d_2 continuation);

}
