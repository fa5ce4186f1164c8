/*
 * Contract for decoding a stream into a T, given an int that identifies the image format.
 */
package org.mivifen.mejico;

import java.io.IOException;
import java.io.InputStream;

public interface ImageDecoder<T> {
	T decodeImage(int insideMagic, InputStream is) throws IOException;
}
