package app.serialization;

import ei.p_2;
import ei.q_2;

import vh.d_2;

/**
 * Stage that exposes its Processor and runs either an input or a block through the continuation.
 */
public interface PipelineStage extends Stage {

	public Processor getProcessor();
	public Object run(q_2 input, d_2 continuation);
	public Object execute(p_2 block, d_2 continuation);
}
