/*
 * Callback for format errors tied to one image's metadata. The two shared instances either ignore
 * such errors or rethrow them.
 */
package org.mivifen.mejico;

import java.io.IOException;

public interface IconErrorListener {
	public static final IconErrorListener BLACKHOLE = new IconErrorListener() {
		@Override
		public void onIconError(ImageMetadata im, IconFormatException e) {}
	};
	public static final IconErrorListener MAKE_FATAL = new IconErrorListener() {
		@Override
		public void onIconError(ImageMetadata im, IconFormatException e) throws IconFormatException {
			throw e;
		}
	};
	/**
	 * Implementations may throw any IOException. MAKE_FATAL rethrows the given exception
	 * unchanged.
	 */
	public void onIconError(ImageMetadata im, IconFormatException e) throws IOException;
}
