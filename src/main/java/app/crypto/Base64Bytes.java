/*
 * Wraps a byte array and encodes it with ByteUtils.toBase64.
 */
package app.crypto;

public class Base64Bytes {
	public final byte[] bytes;

	public Base64Bytes(byte[] bytes) {
		this.bytes = bytes;
	}

	public final String toBase64() {
		return ByteUtils.toBase64(this.bytes);
	}
}
