/*
 * A pull-down panel that fires an action when dragged far or fast enough. onFinishInflate builds
 * two children: an inflated panel resting two thirds of the way down, and an indicator strip
 * pinned to the bottom edge. onMeasure and onLayout size and place them. onInterceptTouchEvent
 * claims a press on the panel and picks a handle from the third of the width touched, and
 * onTouchEvent then drags the panel downward. Past three quarters of the height, or at enough
 * downward speed, the panel animates off the bottom and onTrigger runs; an earlier release snaps
 * it back through reset. mTracking and mTriggered carry the gesture state between these calls.
 */
package com.selvobex.callerid.theme18;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class DraggableLayout extends ViewGroup {

    private static final String TAG = "DraggableLayout";
    private float mHitRadius = 30.0f;
    private float mVerticalOffset = 0.0f;
    /**
     * Vibration length in milliseconds used when a drag triggers; the default of 20 is replaced by
     * the vibrationDuration attribute when it is set.
     */
    private int mVibrationDuration = 20;
    /**
     * Panel background, read from the handleDrawable attribute and applied in onFinishInflate.
     */
    private Drawable mHandleDrawable;

    /**
     * Set once a drag passes the distance or speed test. While set, touches are not intercepted
     * and moves no longer shift the panel, until reset or a cancel clears it.
     */
    private boolean mTriggered;
    
    /**
     * Last y seen by moveHandle. Zero means the next move only records its position, so the panel
     * starts moving from the second move of a gesture.
     */
    private float historyY;
    /**
     * True from a down on the panel until up, cancel or trigger; onTouchEvent handles nothing
     * unless it is set.
     */
    private boolean mTracking;
    /**
     * The draggable panel created in onFinishInflate; dragging, reset and the trigger animation
     * all move its top edge.
     */
    private LinearLayout layoutview;
    /**
     * One of the HANDLE_ values, chosen in onInterceptTouchEvent and passed to every listener
     * callback.
     */
    private int touchedhandleindex;
    /**
     * Scratch value for onMeasure: first the panel's dimension resource, then the indicator
     * drawable's intrinsic height.
     */
    private float requestedHeight;
    
    /**
     * Handle indices name the left, right and middle thirds of the panel's width.
     */
    public static final int HANDLE_LEFT = 0;
    public static final int HANDLE_RIGHT = 1;
    public static final int HANDLE_MIDDLE = 2;

	/**
	 * Indicator strip along the bottom edge; its background is red, green or neutral while a
	 * handle is held and transparent otherwise.
	 */
	private ImageView mBottombarImageView;
	/**
	 * Only its intrinsic height is read, in onMeasure, to size the strip.
	 */
	private Drawable mBottombarImageDrawable;
    
    private Vibrator mVibrator;
    /**
     * Shared rectangle that getHitRect fills for the hit tests in onInterceptTouchEvent and
     * withinView.
     */
    private Rect mTmpRect = new Rect();
    private float mDensity;
    /**
     * Start y and start time for the speed test; a zero in either counts as unset.
     */
    private float mLastY;
    private long mLastMovementTime;
    
    private  OnTriggerListener mOnTriggerListener;
    /**
     * While true, onInterceptTouchEvent refuses every touch.
     */
    private boolean mAnimating = false;
    private int mInitialBottomValue;
    /**
     * y that the panel's top must reach to trigger by distance, set in onLayout.
     */
    private int mTriggerThresholdY;
    /**
     * The trigger animation slides the panel down by this value minus the panel's current top.
     */
    private int mParentBottom;
    private Context context;
    /**
     * Rest position of the panel's top. reset returns it here, and moveHandle never lets the top
     * rise above it.
     */
    private int mInitialTopValue;
    
	/**
	 * For a 1200 px tall view, the top must reach 900 to trigger.
	 */
	private static final float THRESHHOLD_VALUE = 0.75f;
	
	
	/**
	 * Downward speed in px per ms; 0.3 is 300 px per second.
	 */
	private static final float SPEED_THRESHHOLD = 0.3f;
	
	private LayoutInflater inflater;
	
	
    /**
     * Reads the attributes from the MultiWaveView styleable, keeping the field defaults for any
     * attribute left out, and fetches the inflater that onFinishInflate needs.
     */
    public DraggableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiWaveView);
        mVerticalOffset = a.getDimension(R.styleable.MultiWaveView_verticalOffset, 
                mVerticalOffset);
        
        mHitRadius = a.getDimension(R.styleable.MultiWaveView_hitRadius, mHitRadius);
        mVibrationDuration = a.getInt(R.styleable.MultiWaveView_vibrationDuration,
                mVibrationDuration);
        mHandleDrawable = a.getDrawable(R.styleable.MultiWaveView_handleDrawable);

        // The TypedArray goes back to the framework's pool here and must not be read afterwards.
        a.recycle();

        mDensity = getResources().getDisplayMetrics().density;
        Log.v(TAG, "- Density: " + mDensity);
        LogPrint.LogOut(TAG, "in CallerIDBottomMenu contstrutor");
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
    }

    /**
     * Unlike the two-argument form, this constructor and the next read no attributes and fetch no
     * inflater, so the field defaults stay and inflater remains null.
     */
    public DraggableLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public DraggableLayout(Context context) {
        super(context);
    }
    
    /**
     * The listener is called without a null check, so it has to be set before the first touch
     * lands on the panel.
     */
    public void setOnTriggerListener(OnTriggerListener listener) {
    	mOnTriggerListener = listener;
    }
    /**
     * Places the children only when the bounds change, so a panel moved by a drag keeps its offset
     * through later layout passes of the same size. For a 900 px tall view with a 300 px panel,
     * the panel spans 600 to 900 at full width.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    	
        if(changed){
        	
        	int layoutview_width = layoutview.getMeasuredWidth();
        	int layoutview_height = layoutview.getMeasuredHeight();
        	
        	// Child positions are relative to this view, so only the sizes b - t and r - l matter
        	// for them.
        	int parentheight = b - t;
        	int initial_l = 0;
        	int initial_t = parentheight*2/3;
        	int initial_r = r - l;
        	int initial_b = (parentheight*2/3)+layoutview_height;
        	LogPrint.LogOut(TAG, "onLayout: onLayout called, changed = "+ changed + "   l = "+ l + "t = " + t +" r ="+ r+" b ="+ b);
        	LogPrint.LogOut(TAG, "onLayout: onLayout called, layoutview initial values initial_l = "+ initial_l + "initial_t = " + initial_t +" initial_r="+ initial_r+" initial_b ="+ initial_b);
        	
        	layoutview.layout(initial_l, initial_t, initial_r, initial_b);
        	layoutview.setGravity(Gravity.TOP);
        	mInitialBottomValue = initial_b;
        	mInitialTopValue = initial_t;
        	// Recomputed with the rest values on every size change, so the distance threshold
        	// follows the current height.
        	mTriggerThresholdY = (int)(parentheight*THRESHHOLD_VALUE);
        	mParentBottom = b;
          
        	int bottomimageheight = mBottombarImageView.getMeasuredHeight();
        	initial_l = 0;
        	// The strip's top is the height minus its measured height, which places it flush with
        	// the bottom edge.
        	initial_t = parentheight - bottomimageheight;
        	initial_b = parentheight;
        	initial_r = r - l;
		  mBottombarImageView.layout(initial_l, initial_t, initial_r, initial_b);	

		  
	     LogPrint.LogOut(TAG, "onLayout: onLayout called, mBottombarImageView initial values initial_l = "+ initial_l + "initial_t = " + initial_t +" initial_r="+ initial_r+" initial_b ="+ initial_b);
	     LogPrint.LogOut(TAG, "onLayout: onLayout called, mBottombarImageView mInitialTopValue = "+ mInitialTopValue);
    	
        }
    }
    
  /**
   * Shifts the panel by the difference between the rest top and its current top, shows it again
   * after a trigger hid it, clears both gesture flags and blanks the strip. The move is immediate,
   * with no animation. For example, a top of 750 with a rest top of 600 gives a delta of -150.
   */
  public void reset(boolean ani) {
  	mTriggered = false;
  	mTracking = false;
  	layoutview.setVisibility(View.VISIBLE);
  	int currentY = layoutview.getTop();
  	float delta = mInitialTopValue-currentY;
  	LogPrint.LogOut(TAG, "In Reset function, start to put it back to default ,current location Y= " + currentY +" minitial_t = "+ mInitialTopValue + " delta = " + delta);
  	layoutview.offsetTopAndBottom((int)delta);
  	mBottombarImageView.setBackgroundResource(android.R.color.transparent);
  	
  }
  
  /**
   * The incoming height is ignored for the children. The panel gets exactly the
   * draggablelayout_height dimension and the strip exactly its drawable's intrinsic height, both
   * at the full incoming width, while this view reports the incoming sizes.
   */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      int mw = MeasureSpec.getMode(widthMeasureSpec);
      int mh = MeasureSpec.getMode(heightMeasureSpec);
      int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
      int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);

      // A parent that bounds neither dimension fails here with an exception.
      if (mw == MeasureSpec.UNSPECIFIED && mh == MeasureSpec.UNSPECIFIED) {
          throw new IllegalArgumentException(
                  "Layout must be constrained on at least one axis");
      }
      
      requestedHeight = getResources().getDimension(R.dimen.draggablelayout_height);
      LogPrint.LogOut(TAG, "requestedHeight = "+requestedHeight);
      int parentWidthMeasureSpec = MeasureSpec.makeMeasureSpec(sizeWidth, MeasureSpec.EXACTLY);
      int parentHeightMeasureSpec = MeasureSpec.makeMeasureSpec((int) requestedHeight, MeasureSpec.EXACTLY);

      // measureChildWithMargins casts the child's params to MarginLayoutParams; the
      // LinearLayout.LayoutParams attached in onFinishInflate meet that.
      measureChildWithMargins(layoutview, parentWidthMeasureSpec, 0, parentHeightMeasureSpec, 0);
      LogPrint.LogOut(TAG, "layoutview.getMeasuredWidth() = "+layoutview.getMeasuredWidth()+" layoutview.getMeasuredHeight() ="+layoutview.getMeasuredHeight());
      
      requestedHeight = mBottombarImageDrawable.getIntrinsicHeight();
      parentHeightMeasureSpec = MeasureSpec.makeMeasureSpec((int) requestedHeight, MeasureSpec.EXACTLY);
      
      mBottombarImageView.measure(parentWidthMeasureSpec, parentHeightMeasureSpec);
      int width = mBottombarImageView.getMeasuredWidth();
      int height = mBottombarImageView.getMeasuredHeight();
      LogPrint.LogOut(TAG, "mBottombarImageDrawable Set Measured Dimension = (width= "+width+" height= "+height+" )");
      setMeasuredDimension(sizeWidth, sizeHeight);
   }
  //implement following function to load image, and initialize our own instances
  @Override
	  protected void onFinishInflate() { 
		  super.onFinishInflate();
		  
		  // Inflating with no parent drops the root's own layout attributes, so the params passed
		  // to addView below apply instead.
		  layoutview = (LinearLayout)inflater.inflate(R.layout.callerid_draggablegroup,null);
		  layoutview.setBackgroundDrawable(mHandleDrawable);
		 
		  LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(
						 LinearLayout.LayoutParams.MATCH_PARENT, 
						 LinearLayout.LayoutParams.WRAP_CONTENT);
		  // Added first, so the panel is child 0 and draws beneath the strip added next.
		  addView(layoutview,params);
		  // An alpha of 255 makes the panel background fully opaque.
		  layoutview.getBackground().setAlpha(255);
		  
	        mBottombarImageView = new ImageView(context);
	        addView(mBottombarImageView);
	        mBottombarImageView.setBackgroundResource(android.R.color.transparent);
	        
	        // Only this drawable's size is used; the strip shows the same art through
	        // setBackgroundResource when the middle handle is pressed.
	        mBottombarImageDrawable = getResources().getDrawable(R.drawable.bottombar_indicator);
	        
	        LogPrint.LogOut(TAG, "DraggableLayout onFinishInflate done");
		  
	}
  
  /**
   * Intercepts the touch when it lands on the draggable layout (or a drag is
   * already being tracked), so that onTouchEvent receives the following events.
   */
  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
      final int action = event.getAction();
      final float x = event.getX();
      final float y = event.getY();
      boolean handled = false;
      boolean hit = false;
      // While mAnimating is set, touches pass straight to the children.
      if(mAnimating == true){
      	return false;
      }

      
      layoutview.getHitRect(mTmpRect);
      if(mTmpRect!=null)
      	hit = mTmpRect.contains((int)x, (int)y);

      // The handle depends on x alone. With a 720 px wide panel, x up to 240 is the left handle, x
      // from 480 is the right, and anything between is the middle.
      touchedhandleindex = HANDLE_LEFT;
      int layoutwidth = layoutview.getWidth();
      if(x <= layoutwidth/3){
      	touchedhandleindex = HANDLE_LEFT;
      }
      else if(x >= (layoutwidth*2/3)){
      	touchedhandleindex = HANDLE_RIGHT;
      }
      else{
      	touchedhandleindex = HANDLE_MIDDLE;
      }
          
      // After a trigger, no touch is claimed until reset or a cancel clears mTriggered.
      if (mTriggered) {
      	LogPrint.LogOut(TAG, "mTriggered == true ");
      	return false;
      }else{
          
      	LogPrint.LogOut(TAG, "onInterceptTouchEvent : x = "+x+" y="+y+ " hit = "+hit);
      	// A gesture already being tracked is claimed wherever it goes; otherwise only a touch
      	// inside the panel's hit rectangle is. Returning true routes this gesture's events to
      	// onTouchEvent.
      	if(mTracking || hit){
      		switch (action) {

      		case MotionEvent.ACTION_DOWN: {
      			LogPrint.LogOut(TAG, "onInterceptTouchEvent :MotionEvent.ACTION_DOWN ");
      			
      			// Fresh gesture state: a historyY of zero makes moveHandle treat the next move as
      			// the start.
      			mTracking = true;
      			mTriggered = false;
      			
      			historyY = 0;
      			// The speed of this gesture is measured from its own first move.
      			mLastY = 0;
      			mLastMovementTime = 0;
      			// onGrabbed fires with the handle just picked, before the strip changes colour.
      			mOnTriggerListener.onGrabbed(this, touchedhandleindex);
      			
      			switch(touchedhandleindex){
      			
      			case HANDLE_LEFT:
                  mBottombarImageView.setBackgroundResource(R.drawable.bottombar_indicator_red);
      				break;
      			case HANDLE_RIGHT:
                  mBottombarImageView.setBackgroundResource(R.drawable.bottombar_indicator_green);
      				break;
      			case HANDLE_MIDDLE:
                  mBottombarImageView.setBackgroundResource(R.drawable.bottombar_indicator);
      				break;
      			default:
      				
                  mBottombarImageView.setBackgroundResource(R.drawable.bottombar_indicator);
      			break;
      			}
      			
      			break;
      		}
      		default:
      			// Don't change tracking state
      			break;
      		}
      		handled = true;
      	}
      
      	else{
      		LogPrint.LogOut(TAG, "onInterceptTouchEvent : Not hit ,view.getbottom="+layoutview.getBottom()+" view.getTop="+layoutview.getTop());
      		handled = false;
      	}
      } //end of mTriggered
      return handled;
  }
  
  
  
  /**
   * Acts only while mTracking is set. A move inside this view drags the panel and may trigger it;
   * up snaps the panel back and reports onReleased; cancel snaps it back silently. Once a trigger
   * clears mTracking, the rest of the gesture goes to the base class and is reported unhandled.
   */
  @Override
  public boolean onTouchEvent(MotionEvent event) {
      try{
      
      boolean handled = true;
      if (mTracking) {
          final int action = event.getAction();
          final float x = event.getX();
          final float y = event.getY();

          switch (action) {
              case MotionEvent.ACTION_UP:
                  if(mTriggered == false){
                  	mTracking = false;
                  	reset(true);
                  	mOnTriggerListener.onReleased(this, touchedhandleindex);
                  }
                  mBottombarImageView.setBackgroundResource(android.R.color.transparent);
                  break;

              case MotionEvent.ACTION_MOVE:
              	LogPrint.LogOut(TAG, "onTouchEvent ACTION_MOVE, get x = "+x+" y ="+y);
              	
              	// Moves outside this view's hit rectangle are ignored, and the panel holds its
              	// last position.
              	if(withinView(x,y,this)){
              		
              		LogPrint.LogOut(TAG, "onTouchEvent ACTION_MOVE,within view");
              		if(mTriggered == false)
              			moveHandle(x,y);
                  
                  boolean thresholdReached = false;
                  // Distance test: for a 1200 px view the threshold is 900, so a top at 900 or
                  // lower triggers.
                  if(layoutview.getTop() >= mTriggerThresholdY){
                  	thresholdReached = true;
                  }
                  
                  // Runs on every move inside the view, even when distance alone would trigger, so
                  // the first move of a gesture always seeds the speed start point.
                  boolean speedreached = isSpeedReachedThreshhold(x,y);
                  
                  if(mTriggered == false && (thresholdReached == true || speedreached == true)){
                  	mTriggered = true;
                  	// Clearing mTracking ends the drag: later events of this gesture fall to the
                  	// else branch below.
                  	mTracking = false;
                  	
                  	vibrate(mVibrationDuration);
                  	
                  	LogPrint.LogOut(TAG, "Triggered !!!  onTouchEvent ACTION_MOVE,layoutview.getTop() = "+layoutview.getTop()+ " alignment_bottom_closed_value= "+mInitialBottomValue+"thresholdReached = "+thresholdReached);
                  	startTriggeredAnimation();
                  }else{
                  	LogPrint.LogOut(TAG, "Not Trigger , onTouchEvent ACTION_MOVE,layoutview.getTop() = "+layoutview.getTop()+ " alignment_bottom_closed_value= "+mInitialBottomValue+"thresholdReached = "+thresholdReached);
                  }
              	}
              	else{
              		LogPrint.LogOut(TAG, "onTouchEvent ACTION_MOVE outside view");
              	}
              	break;

              // Cancel drops both flags and snaps the panel back, without calling onReleased.
              case MotionEvent.ACTION_CANCEL:
              	LogPrint.LogOut(TAG, "onTouchEvent ACTION_UP\u00a1\u00a2CANCEL, get x = "+x+" y ="+y);
                  mTracking = false;
                  mTriggered = false;
                  mBottombarImageView.setBackgroundResource(android.R.color.transparent);
                  reset(true);
                  break;

              default:
                  // Don't change tracking state
                  break;
          }
      }else{
      	LogPrint.LogOut(TAG, "onTouchEvent mTracking is false");
      	super.onTouchEvent(event);
      	handled = false;
      }
      
      return handled;
      }catch(Exception e){
      	LogPrint.LogException(TAG, e);
      	return false;
      }
  }
  
  /**
   * Compares downward speed, in px per ms, with SPEED_THRESHHOLD. The first call of a gesture only
   * records its starting y and time, and speed is measured from those. For example, 150 px down in 400 ms
   * gives 0.375 and triggers. A zero stored value counts as unset. Upward motion gives a negative
   * speed and never triggers.
   */
  private boolean isSpeedReachedThreshhold(float x, float y){
  	boolean ret = false;
  	float deltaY = 0;
  	long deltatime = 0;
  	if( (mLastMovementTime != 0) && (mLastY != 0)){
  		deltaY  = y- mLastY;
  		// Time and distance run from the first recorded move rather than the previous one, so this
  		// is the average speed since the gesture started.
  		deltatime = System.currentTimeMillis()-mLastMovementTime;
  		
  		LogPrint.LogOut(TAG, "(deltaY/(float)deltaTime) = "+(deltaY/deltatime));
      	if( (deltaY/deltatime) >= SPEED_THRESHHOLD){
      		LogPrint.LogOut(TAG, "Triggered by Speed, SPEED_THRESHHOLD = "+SPEED_THRESHHOLD);
      		ret = true;
      	}else{
      		LogPrint.LogOut(TAG, "Speed Not Satisfield, SPEED_THRESHHOLD = "+SPEED_THRESHHOLD);
      	}
      	
  		
  	}else{
  		// Each value is seeded on its own. A first move at y 0 leaves mLastY unset, so a later
  		// call sets it while the start time stays fixed.
  		if(mLastMovementTime == 0)
  			mLastMovementTime = System.currentTimeMillis();
  		
  		if(mLastY == 0)
  			mLastY = y;
  	}
  	
  	return ret;
  }
  
  /**
   * Slides the panel down by mParentBottom minus its top over 400 ms; a top of 900 with a bottom
   * of 1200 gives a 300 px slide. A TranslateAnimation moves only the drawing, and with fillAfter
   * false it springs back at the end. So onAnimationEnd applies the same shift to the real layout,
   * hides the panel, and then posts onTrigger.
   */
  private void startTriggeredAnimation(){

  	int currentY = layoutview.getTop();
  	float delta = mParentBottom-currentY;
  	LogPrint.LogOut(TAG, "!!Triggered, startTriggeredAnimation , currentY = "+ currentY+" mParentBottom = "+mParentBottom+" delta = "+delta);
  	TranslateAnimation animation = new TranslateAnimation(0,0,0, delta);
      animation.setDuration(400);
      animation.setFillAfter(false);
      animation.setAnimationListener(new Animation.AnimationListener() {  
        public void onAnimationEnd(Animation animation) {  
      	  layoutview.offsetTopAndBottom((int)delta);
      	  layoutview.setVisibility(View.INVISIBLE);
      	  mBottombarImageView.setBackgroundResource(android.R.color.transparent);
      	  LogPrint.LogOut(TAG, "Before Trigger, the top of layoutview = "+layoutview.getTop());
		  // Posting runs the listener from a later message on this thread's queue, after the
		  // animation callback has returned.
		  new Handler().post(new Runnable() {
				public void run() {
					mOnTriggerListener.onTrigger(touchedhandleindex);
					LogPrint.LogOut(TAG, "After Trigger, the top of layoutview = "+layoutview.getTop());
				}
			});
        }
		  public void onAnimationRepeat(Animation animation) {}  
		public void onAnimationStart(Animation animation) {
			
		}  
			});  	
      layoutview.setAnimation(animation);
      layoutview.startAnimation(animation);
  	
  }
  

  /**
   * Looks up the system vibrator on first use and keeps it for later calls; the duration is in
   * milliseconds.
   */
  private synchronized void vibrate(long duration) {
      if (mVibrator == null) {
          mVibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
      }
      mVibrator.vibrate(duration);
  }

  /**
   * getHitRect reports the view's bounds in its parent's coordinates.
   */
  private boolean withinView(float x, float y, View view) {
      view.getHitRect(mTmpRect);
      return mTmpRect.contains((int)x, (int)y);
  }
  
  /**
   * Moves the panel by the change in y since the previous move and ignores x; the first call of a
   * gesture only stores y. Upward moves are clamped at the rest top: with a rest top of 600, a top
   * of 620 and a move of -50, deltaMax is -20, so the panel rises only 20.
   */
  private void moveHandle(float x, float y){

  	  if (historyY == 0) {
  		  historyY  = y;
  	  } else {
  		  float deltaY = y- historyY;
  		  
  		  LogPrint.LogOut(TAG, " y = "+ y+" mInitialTopValue = "+ mInitialTopValue);
  		  
  		  historyY  = y;
  		  LogPrint.LogOut(TAG, "deltaY = "+deltaY);
                
  		  /* keep the layout from moving above its initial position */
  		  int currentY = layoutview.getTop();
  		  int deltaMax = mInitialTopValue-currentY;
  		  if(deltaY <deltaMax)
  			  deltaY = deltaMax;
  		  // offsetTopAndBottom takes whole pixels, so the delta is truncated toward zero; 2.7
  		  // moves the panel by 2.
  		  layoutview.offsetTopAndBottom((int) deltaY);
                
  		  invalidate();
  	  }
    }

  /**
   * The panel reports each gesture as onGrabbed, followed by either onReleased or onTrigger.
   */
  public interface OnTriggerListener {
      /**
       * Dispatched after the layout has been dragged far or fast enough
       * to trigger an action.
       *
       * @param whichHandle Which "dial handle" the user grabbed,
       *        either {@link DraggableLayout#HANDLE_LEFT},
       *        {@link DraggableLayout#HANDLE_RIGHT}, or
       *        {@link DraggableLayout#HANDLE_MIDDLE}.
       */
      void onTrigger(int whichHandle);

      /**
       * Dispatched when the handle is grabbed.
       *
       * @param v The view that was triggered.
       * @param whichHandle Which "dial handle" the user grabbed,
       *        either {@link DraggableLayout#HANDLE_LEFT},
       *        {@link DraggableLayout#HANDLE_RIGHT}, or
       *        {@link DraggableLayout#HANDLE_MIDDLE}.
       */
      void onGrabbed(View v, int whichHandle);

      /**
       * Dispatched when the handle is released.
       *
       * @param v The view that was triggered.
       * @param whichHandle Which "dial handle" the user grabbed,
       *        either {@link DraggableLayout#HANDLE_LEFT},
       *        {@link DraggableLayout#HANDLE_RIGHT}, or
       *        {@link DraggableLayout#HANDLE_MIDDLE}.
       */
      void onReleased(View v, int whichHandle);
  }
 
}
