package com.gartelix.widget.autolink;

/**
 * Kinds of text that AutoLinkTextView turns into links.
 */
public enum AutoLinkMode {
	/**
	 * Text matching one of the patterns given to setCustomRegex.
	 */
	MODE_CUSTOM
}
