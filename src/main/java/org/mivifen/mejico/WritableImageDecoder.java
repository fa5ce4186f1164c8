/*
 * Decodes an icon image into a factory-made writable image. A PNG goes through ImageIO and is
 * copied pixel by pixel, while a BMP is read straight from its header, palette, pixel rows and
 * mask.
 */
package org.mivifen.mejico;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import javax.imageio.ImageIO;

public class WritableImageDecoder<T extends WritableImage> extends AbstractImageDecoder<T> {
	
	private final WritableImageFactory<T> factory;
	
	public WritableImageDecoder(WritableImageFactory<T> factory) {
		this.factory = factory;
	}
	
	@Override
	protected T decodePng(InputStream is) throws IOException {
		BufferedImage bi = ImageIO.read(is);
		T img = factory.createWritableImage(bi.getWidth(), bi.getHeight());
		for(int y = 0; y < bi.getHeight(); y++)
			for(int x = 0; x < bi.getWidth(); x++)
				img.setARGB(x, y, bi.getRGB(x, y));
		return img;
	}
	
	@Override
	protected T decodeBmp(InputStream is) throws IOException {
		ByteBuffer bb = ByteBuffer.wrap(is.readAllBytes()).order(ByteOrder.LITTLE_ENDIAN);
		// The header height counts pixel rows and mask rows together, so half of it is the image
		// height.
		int w = bb.getInt(4), h = bb.getInt(8) / 2, bits = bb.getShort(14), colours = bb.getInt(32);
		// The palette follows the 40-byte header. A count of 0 at 8 bits or fewer means 2^bits
		// entries; for example, 4 bits gives 40 + 64 = 104.
		int pixels = 40 + 4 * (colours == 0 && bits <= 8 ? 1 << bits : colours);
		// Rows are padded to 4 bytes, so w=9 at 24 bits gives a stride of 28. The 1-bit mask
		// follows the pixel rows.
		int stride = (w * bits + 31) / 32 * 4, mask = pixels + stride * h;
		T img = factory.createWritableImage(w, h);
		for(int r = 0; r < h; r++) {
			int row = pixels + stride * r, maskRow = mask + (w + 31) / 32 * 4 * r;
			for(int x = 0; x < w; x++) {
				int argb = bb.getInt(row + x * bits / 8);
				// Takes this pixel's index from its byte, leftmost pixel in the high bits, and
				// looks it up in the palette.
				if(bits <= 8) argb = bb.getInt(40 + 4 * ((argb & 0xff) >> 8 - bits - x * bits % 8 & (1 << bits) - 1));
				// A mask bit of 0 makes the pixel opaque, and 1 clears its alpha. 32-bit pixels
				// keep their own alpha.
				if(bits != 32) argb = (bb.get(maskRow + x / 8) >> 7 - x % 8 & 1) == 0 ? argb | 0xff000000 : argb & 0xffffff;
				// Rows are stored bottom-up.
				img.setARGB(x, h - 1 - r, argb);
			}
		}
		return img;
	}

}
