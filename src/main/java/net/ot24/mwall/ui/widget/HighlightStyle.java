/*
 * Style choices for the highlighted indicator circle: FILL maps to a color parsed from a hex
 * string and STROKE to white, and the constant also picks fill or stroke paint.
 */
package net.ot24.mwall.ui.widget;

import android.graphics.Color;

/**
 * An enumeration of colors for the highlighted indicator circle
 */
public enum HighlightStyle {
	
	STROKE(0), FILL(1);
	
	int value; 
	        
	HighlightStyle(int value) { 
	       this.value = value; 
	} 
	
	public int getColor() {
		
	    int result;

        if (value == FILL.value) {
            result = Color.parseColor("#66AA00");
        } else {
            if(value == STROKE.value) {
                result = Color.WHITE;
            } else {
            	throw new IllegalArgumentException("can not find ActivityType color value = " + value); 
            }
        }
	
	    return result;
	}
}
