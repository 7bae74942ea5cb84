package app.serialization;

import ei.p_2;

import si.f_2;

import vh.d_2;

/**
 * Exposes its data and loads it by running the given block through the continuation.
 */
public interface DataSource {

	public f_2 getData();

	public Object load(p_2 block, d_2 continuation);

}
