/*
 * Waits in the background, sleeping one millisecond per tick and counting until the count equals
 * the indicator's pendingCount, then on the main thread loads the platform fade-out animation,
 * attaches the indicator's listener and starts it on the indicator. resetCounter zeroes the count
 * so repeated scrolls push the fade back.
 */
package net.ot24.mwall.ui.widget;

import android.os.AsyncTask;
import android.view.animation.AnimationUtils;

class FadeOutTask extends AsyncTask<Void, Integer, Void> {

	boolean running = true;
	private volatile int counter = 0;
	
	final CircleFlowIndicator indicator;
	
	FadeOutTask(CircleFlowIndicator indicator) {
		this.indicator = indicator;
		
	}
	
	protected Void doInBackground(Void... arg0) {
            while (running) {
                try {
    				Thread.sleep(1);
    				counter++;
    				// Equality, not greater-or-equal, ends the loop, so the count must hit
    				// pendingCount exactly.
    				if (counter == indicator.pendingCount) {    					
    					running = false;
    				}
                } catch (InterruptedException e) {
                	e.printStackTrace();
                }
            }
            return null;
    }

    protected void onPostExecute(Void unused) {
    	startFadeAnimation(unused);
	}

	protected void startFadeAnimation(Void result) {
		indicator.fadeAnimation = AnimationUtils.loadAnimation(indicator.getContext(), android.R.anim.fade_out);		
		indicator.fadeAnimation.setAnimationListener(indicator.animationListener);
		indicator.startAnimation(indicator.fadeAnimation);
	}
	
	public void resetCounter() {
		counter = 0;
	}

}
