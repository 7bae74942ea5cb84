package app.serialization;

import java.io.InputStream;
import java.io.OutputStream;

import vh.d_2;

/**
 * Contract for reading and writing values on streams; both calls take a continuation and return an
 * Object result.
 */
public interface Serializer2 {

	public Object getDefaultValue();
	public Object readFrom(InputStream inputStream, d_2 continuation) throws SerializationException;
	public Object writeTo(Object obj, OutputStream outputStream, d_2 continuation);

}
