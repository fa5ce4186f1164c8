/*
 * Pixel target that reports its size and accepts one packed ARGB int per coordinate.
 */
package org.mivifen.mejico;

public interface WritableImage {
	int getWidth();
	int getHeight();
	
	void setARGB(int x, int y, int argb);
}
