/*
 * Creates WritableImage instances of a given width and height, so the implementer picks the
 * concrete image type.
 */
package org.mivifen.mejico;

public interface WritableImageFactory<T extends WritableImage> {

	public T createWritableImage(int width, int height);
}
