/*
 * Holds references to the views of one list row, plus the owning adapter.
 */
package net.ot24.mwall.ui.list;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class IntegrationViewHolder {
	ImageView icon;
	TextView nameText;
	TextView contentText;
	Button downButton;
	TextView infoText;
	TextView worthText;
	
	final IntegrationAdapter adapter;
	
	IntegrationViewHolder(IntegrationAdapter adapter) {
		this.adapter = adapter;
	}
	
	 
}
