/*
 * Serializes any object with Java object serialization into a byte array, closing the stream first
 * so all buffered output reaches the array.
 */
package connect;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

public class ByteObjConverter {

	public static byte[] ObjectToByte(Object obj) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(obj);
		out.close();
		return bytes.toByteArray();
	}
}
