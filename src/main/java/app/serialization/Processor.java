package app.serialization;

import ei.l_2;
import ei.p_2;

import si.f_2;

import vh.d_2;

/**
 * Lifecycle of prepare, process, finish and reset, all continuation-based, plus an exposed output.
 */
public interface Processor {

	public f_2 getOutput();

	public Object prepare(d_2 continuation);
	public Object finish(l_2 block, d_2 continuation);
	public Object process(p_2 block, d_2 continuation);
	public Object reset(d_2 continuation);

}
