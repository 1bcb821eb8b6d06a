/*
 * Turns the package-added broadcast into a MwallService start that carries the new package's name.
 */
package net.ot24.mwall.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands the system's package-added broadcast to MwallService.
 */
public class PackageAddedReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Intent service = new Intent(context, MwallService.class);
		service.putExtra("mwall_intent_type", "net.ot24.mwall.ACTION_PACKAGE_ADDED");
		// For data such as package:com.example.notes, the scheme-specific part is the bare package
		// name.
		service.putExtra("install_packagename", intent.getData().getSchemeSpecificPart());
		context.startService(service);
	}
}
