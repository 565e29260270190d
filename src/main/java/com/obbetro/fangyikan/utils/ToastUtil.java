/*
 * Shows toasts through the application instance, so callers need no Context of their own.
 */
package com.obbetro.fangyikan.utils;

import android.widget.Toast;

import com.obbetro.fangyikan.ui.base.BaseApp;

public class ToastUtil {

	private ToastUtil() {
	}

	/**
	 * 显示Toast提示,少于15个字符短时显示,否则长时显示
	 */
	public static void show(CharSequence text) {
		// A 14-character text shows briefly, while exactly 15 characters shows long.
		if(text.length()<15) {
			Toast.makeText(BaseApp.getInstance(), text, Toast.LENGTH_SHORT).show();
		}
		else
			Toast.makeText(BaseApp.getInstance(), text, Toast.LENGTH_LONG).show();
	}
}
