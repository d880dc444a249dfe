/*
 * Holder for a notice's title, message and enabled flag, tied to the BaseActivity given at
 * construction.
 */
package com.drarivia.watch.base;

/**
 * 提示对象
 */
public final class Notice {
	
	public String title;
	public boolean enabled;
	public String message;
	final BaseActivity activity;
	public Notice(BaseActivity activity, String title, boolean enabled, String message) {
		this.activity = activity;
		this.title = title;
		this.message = message;
		this.enabled = enabled;
	}
}
