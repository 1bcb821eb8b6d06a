/*
 * Draws a row of small circles, one per view of the attached ViewFlow (three when none is
 * attached), plus a highlight circle that slides along with the flow's horizontal scroll. Each
 * scroll callback makes the indicator visible, stores the scroll offset and flow width, and calls
 * startFadeOut, which starts a FadeOutTask or restarts the running one's countdown. When the task
 * ends it starts a fade animation on this view, and onAnimationEnd hides the view until the next
 * scroll.
 */
package net.ot24.mwall.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

/**
 * A flow indicator which draws small circles and fades out after scrolling. 
 */
public class CircleFlowIndicator extends View implements AnimationListener, FlowScrollListener {

    /**
     * Both styles are fixed to FILL, so the constructors always give a gray filled base paint and
     * a filled highlight paint.
     */
    private final HighlightStyle highlightStyle = HighlightStyle.FILL;
    private final BaseStyle baseStyle = BaseStyle.FILL;
    
	/**
	 * Used by both drawing and measuring, so changing them changes the measured size as well.
	 */
	private float radius = 4;
	private float spacing = 16;
	
	Animation fadeAnimation;
	/**
	 * Number of one-millisecond ticks FadeOutTask counts before fading; while it is zero or less
	 * startFadeOut does nothing and the indicator never fades.
	 */
	int pendingCount = 0;
	private FadeOutTask fadeTask;
	
	private ViewFlow viewFlow;
	private final Paint basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	
	/**
	 * Raw horizontal scroll offset from onScrolled, in the flow's pixels rather than a view index.
	 */
	private int highlightPosition = 0;
	/**
	 * Zero until a ViewFlow is set; while zero onDraw keeps the highlight on the first circle.
	 */
	private int viewWidth = 0;
	
	
	public CircleFlowIndicator(Context context) {
		super(context);
		applyStyles(highlightStyle, baseStyle);
	}
	
	public CircleFlowIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyStyles(highlightStyle, baseStyle);
	}
		
    private void applyStyles(HighlightStyle hs, BaseStyle bs) {
		if(bs.value == BaseStyle.FILL.value) {
			basePaint.setStyle(Style.FILL);
		}else {
	        basePaint.setStyle(Style.STROKE);
		}
		basePaint.setColor(bs.getColor());
		if(hs.value == HighlightStyle.STROKE.value) {
	        highlightPaint.setStyle(Style.STROKE);
		}else {
			highlightPaint.setStyle(Style.FILL);
		}
        
        highlightPaint.setColor(hs.getColor());
    }

	@Override
    protected void onDraw(Canvas canvas) {
    	super.onDraw(canvas);
    	
        // Same fallback count as measureWidth, so drawing and measuring agree when no flow is
        // attached.
        int count = 3;
        if (viewFlow != null) {
        	count = viewFlow.getViewsCount();
        }
        float circleWidth = 2 * radius;
        float itemSpacing = circleWidth + spacing; 
    	
		// move x to the leftmost center position
    	float translationX = getPaddingLeft() + radius;
			
		// Circle centers sit one itemSpacing apart, starting at the left padding plus one radius.
		for (int iLoop = 0; iLoop < count; iLoop++) {
			canvas.drawCircle(translationX + iLoop * itemSpacing, getPaddingTop() + radius, radius, basePaint);
		}
		
		float hlPosition = 0;
		if(viewWidth != 0) {
			// Maps one flow width of scrolling to one circle step: with radius 4 and spacing 16
			// the step is 24, so an offset of 640 over a width of 320 moves the highlight 48, onto
			// the third circle.
			hlPosition = highlightPosition * (2 * radius + spacing) / viewWidth;
		}
		
		canvas.drawCircle(translationX + hlPosition, getPaddingTop() + radius, radius, highlightPaint);
    }

	@Override
	public void onScrolled(int h, int v, int oldh, int oldv) {
		// Visibility is restored first because a finished fade leaves the view GONE.
		setVisibility(VISIBLE);
		startFadeOut();
		this.highlightPosition = h;
		// Width is read again on every scroll, since it can still be zero when setViewFlow runs
		// before layout.
		viewWidth = this.viewFlow.getWidth();
		this.invalidate();
	}

    @Override
    public void onViewScrolled(View view, int index) {}
    @Override
    public void setViewFlow(ViewFlow view) {
    	// The view passed in must be non-null, as its width is read immediately.
    	startFadeOut();
    	viewFlow = view;
    	viewWidth = viewFlow.getWidth();
    	this.invalidate();
    }
    

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
    	int measuredWidth = measureWidth(widthMeasureSpec);
    	int measuredHeight = measureHeight(heightMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }
    /**
     * With no exact size: three circles, radius 4 and spacing 16 give 24 for the circles plus 32
     * for two gaps plus 1, so 57 pixels before padding.
     */
    private int measureWidth(int measureSpec) {
        
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
 
        if (specMode == MeasureSpec.EXACTLY) {
            // We were told exactly how big to be
            result = specSize;
        } else {
            // Width of all circles plus the gaps between them
            int count = 3;
            if (viewFlow != null) {
            	count = viewFlow.getViewsCount();
            }
            
            result = (int) (((count * 2) * radius) + getPaddingLeft() + getPaddingRight()
                        + ((count - 1) * spacing) + 1);
            
            if (specMode == MeasureSpec.AT_MOST) {
                // Respect AT_MOST value if that was what is called for by measureSpec
            	result = Math.min(result, specSize);
            }
        }
        return result;
    }
    /**
     * With no exact size: one circle of radius 4 gives 8 plus 1, so 9 pixels before padding.
     */
    private int measureHeight(int measureSpec) {
        
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
 
        if (specMode == MeasureSpec.EXACTLY) {
            // We were told exactly how big to be
            result = specSize;
        } else {
            // Height of one circle
        	result = (int) (2 * radius + getPaddingTop() + getPaddingBottom() + 1);
        	if (specMode == MeasureSpec.AT_MOST) {
                // Respect AT_MOST value if that was what is called for by measureSpec
            	result = Math.min(result, specSize);
            }
        }
        return result;
    }
    
    /**
     * A running task is reused by zeroing its counter, which postpones the fade while scrolling
     * continues; otherwise a new task is started.
     */
    private void startFadeOut() {
    	if (pendingCount > 0) {
    		if (fadeTask != null && fadeTask.running) {
    			fadeTask.resetCounter();
    		} else {
    			fadeTask = new FadeOutTask(this);
    			fadeTask.execute();
    		}
    	}		
    }

	/**
	 * Exposed so FadeOutTask can register this view as the fade animation's listener.
	 */
	public AnimationListener animationListener = this;
	
	@Override
	public void onAnimationEnd(Animation a) {
		// Hides the indicator after the fade; the next onScrolled shows it again.
		setVisibility(GONE);
	}
	@Override
	public void onAnimationRepeat(Animation a) {}
	@Override
	public void onAnimationStart(Animation a) {}
}
