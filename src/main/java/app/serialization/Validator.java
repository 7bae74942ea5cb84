package app.serialization;

import vh.d_2;

/**
 * Stage with a single continuation-based validation step.
 */
public interface Validator extends Stage {

	public Object validate(d_2 continuation);

}
