/*
 * Gives a list row's download button pressed feedback: its background switches to the selected
 * drawable on touch down and back to the normal one on release or cancel, whichever view the
 * listener is attached to.
 */
package net.ot24.mwall.ui.list;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import net.ot24.mwall.R;

class IntegrationTouchListener implements OnTouchListener {
	final IntegrationAdapter adapter;
	final IntegrationViewHolder holder;
	
	IntegrationTouchListener(IntegrationAdapter adapter, IntegrationViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
		
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			holder.downButton.setBackgroundResource(R.drawable.mwall_btn_selected_bg);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			holder.downButton.setBackgroundResource(R.drawable.mwall_btn_normal_bg);
		} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
			holder.downButton.setBackgroundResource(R.drawable.mwall_btn_normal_bg);
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			
		}
		
		// Returning false leaves the event unconsumed, so the view's own touch handling, such as
		// click detection, still runs.
		return false;
	}

}
