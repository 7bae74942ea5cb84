/*
 * Reads and writes a value on byte streams with suspend-style methods and supplies a default
 * value. It declares that readFrom may throw the DataStore CorruptionException.
 */
package app.serialization;

import java.io.InputStream;
import java.io.OutputStream;

import kotlin.coroutines.Continuation;

import androidx.datastore.core.CorruptionException;

public interface Serializer2 {

	public Object getDefaultValue();
	public Object readFrom(InputStream inputStream, Continuation continuation) throws CorruptionException;
	public Object writeTo(Object obj, OutputStream outputStream, Continuation continuation);

}
