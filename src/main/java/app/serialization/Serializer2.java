package app.serialization;

import java.io.InputStream;
import java.io.OutputStream;

import kotlin.coroutines.Continuation;

/**
 * Contract for reading and writing values on streams; both calls take a continuation and return an
 * Object result.
 */
public interface Serializer2 {

	public Object getDefaultValue();
	public Object readFrom(InputStream inputStream, Continuation continuation) throws SerializationException;
	public Object writeTo(Object obj, OutputStream outputStream, Continuation continuation);

}
