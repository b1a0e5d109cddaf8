package com.gartelix.widget.refresh;

/**
 * Why a page (re)loads its data, which decides how the result is shown.
 */
public enum LoadType {
	/**
	 * First load: the page shows its centre loader.
	 */
	Default,
	/**
	 * Pull-to-refresh: the refresh header is finished when data arrives.
	 */
	Refresh,
	/**
	 * Footer load-more: the page is appended to the list.
	 */
	LoadMore,
	/**
	 * Silent reload (e.g. after the login state changed) that shows the in-page loader.
	 */
	Append
}
