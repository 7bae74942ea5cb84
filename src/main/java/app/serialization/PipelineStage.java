/*
 * A Stage that exposes its Processor and offers suspend-style run, taking a three-argument
 * function, and execute, taking a two-argument block.
 */
package app.serialization;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.coroutines.Continuation;

public interface PipelineStage extends Stage {

	public Processor getProcessor();
	public Object run(Function3 input, Continuation continuation);
	public Object execute(Function2 block, Continuation continuation);
}
