/*
 * Holds one directory entry: pixel size, and the byte length and offset of its data.
 */
package org.mivifen.mejico;

public class ImageMetadata {
	
	public final int width, height, size, offset;
	
	public ImageMetadata(int width, int height, int size, int offset) {
		this.width = width;
		this.height = height;
		this.size = size;
		this.offset = offset;
	}

}
