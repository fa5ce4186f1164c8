/*
 * Sends image data to a PNG or BMP decoder according to an int identifying its format. Subclasses
 * supply both decoders and the result type T.
 */
package org.mivifen.mejico;

import java.io.IOException;
import java.io.InputStream;

public abstract class AbstractImageDecoder<T> implements ImageDecoder<T> {
	
	// PNG signature bytes "\x89PNG" read as a little-endian int
	private static final int PNG_MAGIC = 0x474e5089;
	
	protected abstract T decodePng(InputStream is) throws IOException;
	protected abstract T decodeBmp(InputStream is) throws IOException;
	
	@Override
	public T decodeImage(int insideMagic, InputStream is)
			throws IOException {
		// A value of 40 selects the BMP path. The check runs before the PNG comparison, though the
		// two values cannot both match.
		if(insideMagic == 40) return decodeBmp(is);
		if(insideMagic == PNG_MAGIC) return decodePng(is);
		// Any other value fails as an IconFormatException showing the value in hex, so callers
		// handle it like any IOException.
		throw new IconFormatException("Failed to decode image with magic number "+Integer.toHexString(insideMagic));
	}

}
