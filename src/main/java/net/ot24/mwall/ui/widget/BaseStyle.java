/*
 * Style choices for the non-highlighted indicator circles: FILL maps to gray and STROKE to white,
 * and CircleFlowIndicator also uses the constant to pick fill or stroke paint.
 */
package net.ot24.mwall.ui.widget;

import android.graphics.Color;

/**
 * An enumeration of colors for the indicator circles that are not highlighted
 */
public enum BaseStyle {
    
	STROKE(0), FILL(1);
        
    int value; 
        
    BaseStyle(int value) { 
           this.value = value; 
    } 

    public int getColor() {
        int result;
        
        if (value == FILL.value) {
            result = Color.GRAY;
        } else {
            if(value == STROKE.value) {
                result = Color.WHITE;
            } else {
            	throw new IllegalArgumentException("can not find InActivityType color value = " + value); 
            }
        }
        return result;
    }
}
