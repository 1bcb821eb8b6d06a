/*
 * Opens the detail screen for a tapped row of the main list, handing the row's AppInfo to the new
 * activity as an intent extra.
 */
package net.ot24.mwall.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import net.ot24.mwall.entity.AppInfo;

class AppItemClickListener implements AdapterView.OnItemClickListener {

	final MainActivity activity;
	
	AppItemClickListener(MainActivity activity) {
		super();

		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {
		AppInfo appInfo = (AppInfo) parent.getItemAtPosition(position);
		Intent intent = new Intent(
				v.getContext(), AppDetialActivity.class);
		// The detail screen must read the app back under this same "appinfo_data" key.
		intent.putExtra("appinfo_data", appInfo);
		activity.startActivity(intent);
	}
}
