/*
 * An event callback for the main screen whose three notifications do nothing; the stored activity
 * is never read.
 */
package net.ot24.mwall.ui;

import net.ot24.mwall.request.EventCallback;

class MainEmptyCallback implements EventCallback {

	final MainActivity activity;

	MainEmptyCallback(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onStart() {
		
	}

	@Override
	public void onError(String code, String title, String msg) {
		
	}

	@Override
	public void onEvent(String event, String result) {
		
	}

}
