/*
 * Signals malformed icon or image data. Being an IOException, it travels through the same throws
 * clauses as stream errors.
 */
package org.mivifen.mejico;

import java.io.IOException;

public class IconFormatException extends IOException {

	static final long serialVersionUID = 2880826308501782032L;
	
	public IconFormatException(String msg) {
		super(msg);
	}
	public IconFormatException(String msg, Throwable ex) {
		super(msg, ex);
	}

}
