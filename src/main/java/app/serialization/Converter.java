package app.serialization;

import vh.d_2;

/**
 * Three continuation-taking steps; convert and revert each take the value to transform.
 */
public interface Converter {

	public Object start(d_2 continuation);
	public Object revert(Object obj, d_2 continuation);
	public Object convert(Object obj, d_2 continuation);

}
