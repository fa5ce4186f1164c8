package org.mivifen.mejico;

/**
 * One image's entry in the icon's directory: its width and height, and the byte size and offset
 * of its data within the file.
 */
public class ImageMetadata {
	
	public final int width, height, size, offset;
	
	public ImageMetadata(int width, int height, int size, int offset) {
		this.width = width;
		this.height = height;
		this.size = size;
		this.offset = offset;
	}

}
