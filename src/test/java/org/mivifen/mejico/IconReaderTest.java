/*
 * Decodes the test icon into ARGB images and checks every pixel against a formula. It also checks
 * that the one bad entry reaches the listener, and that a fatal listener turns it into a thrown
 * exception with the magic number in its message.
 */
package org.mivifen.mejico;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/**
 * test.ico: 9x3 BMPs of 1, 4, 8, 24, 32 bits and a PNG; fourth, "BAD!" of width 0.
 */
public class IconReaderTest {
	
	/**
	 * Backed by TYPE_INT_ARGB, so getRGB returns exactly the ARGB value the decoder set.
	 */
	static class Img extends BufferedImage implements WritableImage {
		Img(int w, int h) {
			super(w, h, TYPE_INT_ARGB);
		}
		public void setARGB(int x, int y, int argb) {
			setRGB(x, y, argb);
		}
	}
	
	List<Img> read(IconErrorListener listener) throws IOException {
		return IconReader.read(getClass().getResourceAsStream("/test.ico"), new WritableImageDecoder<>(Img::new), listener);
	}
	
	@Test
	public void decodesEveryImageInOrder() throws IOException {
		List<Img> images = read(IconErrorListener.BLACKHOLE);
		// The palette size per image bounds the expected value, and 1 << 24 lets the full 24-bit
		// value through.
		int[] colours = {2, 16, 20, 1 << 24, 0, 0}; // 0: alpha from the data
		assertEquals(colours.length, images.size());
		for(int i = 0; i < colours.length; i++)
			for(int y = 0; y < 3; y++)
				for(int x = 0; x < 9; x++) {
					int v = x * 7 + y * 13, n = colours[i];
					// Masked pixels, where x+y is a multiple of 3, expect alpha 0. For example,
					// x=1, y=0, n=2 gives v=7, 7%2=1, so the expected value is 0xff010305.
					int a = n == 0 ? v * 17 & 0xff : (x + y) % 3 == 0 ? 0 : 0xff;
					assertEquals(a << 24 | (n == 0 ? v : v % n) * 0x10305 & 0xffffff, images.get(i).getRGB(x, y));
				}
	}
	
	@Test
	public void failedImageGoesToListener() throws IOException {
		List<ImageMetadata> failed = new ArrayList<>();
		// The listener gets the bad entry's metadata, and its zero width byte is reported as 256.
		read((im, e) -> failed.add(im));
		assertEquals(1, failed.size());
		assertEquals(256, failed.get(0).width);
		IOException e = assertThrows(IconFormatException.class, () -> read(IconErrorListener.MAKE_FATAL));
		assertEquals("Failed to decode image with magic number 21444142", e.getMessage());
	}

}
