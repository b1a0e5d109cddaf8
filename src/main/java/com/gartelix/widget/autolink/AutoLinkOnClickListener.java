package com.gartelix.widget.autolink;

/**
 * Called when a link of an AutoLinkTextView is tapped.
 */
public interface AutoLinkOnClickListener {

	/**
	 * @param autoLinkMode the kind of link tapped
	 * @param matchedText  the linked text itself, as it appears in the view
	 */
	void onAutoLinkClick(AutoLinkMode autoLinkMode, String matchedText);
}
