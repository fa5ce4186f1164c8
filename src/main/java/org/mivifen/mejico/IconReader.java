/*
 * Reads an icon file's directory and decodes each image it lists, in directory order, returning
 * the ones that succeed. A decoder failure is passed to the listener, and the loop goes on to the
 * next entry.
 */
package org.mivifen.mejico;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public class IconReader {
	
	public static <T> List<T> read(InputStream is, ImageDecoder<T> decoder, IconErrorListener listener)
			throws IOException {
		byte[] data = is.readAllBytes();
		ByteBuffer bb = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
		List<T> images = new ArrayList<>();
		// The entry count is the unsigned 16-bit value at byte 4. Entries are 16 bytes each
		// starting at byte 6, so a count of 6 ends the loop at byte 102.
		for(int e = 6; e < 6 + 16 * bb.getChar(4); e += 16) {
			int w = bb.get(e) & 0xff, h = bb.get(e + 1) & 0xff;
			// A width or height byte of 0 means 256. Bytes 8 and 12 hold the data size, then its
			// offset.
			ImageMetadata im = new ImageMetadata(w == 0 ? 256 : w, h == 0 ? 256 : h, bb.getInt(e + 8), bb.getInt(e + 12));
			try {
				// The image's first four bytes, read as a little-endian int, go to the decoder
				// along with a stream over just that image's bytes.
				images.add(decoder.decodeImage(bb.getInt(im.offset), new ByteArrayInputStream(data, im.offset, im.size)));
			} catch(IconFormatException ex) {
				listener.onIconError(im, ex);
			}
		}
		return images;
	}

}
