/*
 * Exposes results through an output Flow and four suspend-style steps: prepare, process, finish
 * and reset. Nothing declared here fixes a call order among them.
 */
package app.serialization;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

public interface Processor {

	public Flow getOutput();

	public Object prepare(Continuation continuation);
	public Object finish(Function1 block, Continuation continuation);
	public Object process(Function2 block, Continuation continuation);
	public Object reset(Continuation continuation);

}
