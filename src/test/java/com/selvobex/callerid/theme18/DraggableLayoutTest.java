/*
 * Robolectric tests that inflate the draggable example layout at a fixed 720x900 size and drive it
 * with synthetic touches through dispatchTouchEvent. They check the panel's top, the bar's
 * indicator drawable, the vibration and the listener calls. Setup records every listener callback,
 * in order, into a list that each test compares with an expected sequence. slowMove spaces moves
 * apart with real sleeps, because every event is created with time 0.
 */
package com.selvobex.callerid.theme18;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Runs the README example's caller part: a 720x900 DraggableLayout inflated from XML. */
@RunWith(RobolectricTestRunner.class)
public class DraggableLayoutTest {

    /**
     * Filled by the listener as "kind handle" strings; JUnit builds a fresh test instance per
     * test, so the list starts empty each time.
     */
    private final List<String> calls = new ArrayList<>();
    private Context context;
    private DraggableLayout layout;
    private View panel;
    private View bar;

    @Before
    public void inflateExample() {
        context = RuntimeEnvironment.getApplication();
        layout = (DraggableLayout) LayoutInflater.from(context).inflate(R.layout.draggable_example, null);
        layout.setOnTriggerListener(new DraggableLayout.OnTriggerListener() {
            public void onTrigger(int whichHandle) { calls.add("trigger " + whichHandle); }
            public void onGrabbed(View v, int whichHandle) { calls.add("grabbed " + whichHandle); }
            public void onReleased(View v, int whichHandle) { calls.add("released " + whichHandle); }
        });
        // The inflated view is never attached to a window, so it is measured and laid out by hand;
        // without this every child's top and size would read 0.
        layout.measure(MeasureSpec.makeMeasureSpec(720, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(900, MeasureSpec.EXACTLY));
        layout.layout(0, 0, 720, 900);
        panel = layout.getChildAt(0);
        bar = layout.getChildAt(1);
    }

    private boolean touch(int action, float x, float y) {
        // Down time and event time are both 0 for every event, so only real sleeps between calls
        // separate the moves in time.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        boolean handled = layout.dispatchTouchEvent(event);
        event.recycle();
        return handled;
    }

    /** Waits 200 ms before the move, so that a move of under 60 px stays below the speed threshold. */
    private void slowMove(float x, float y) throws InterruptedException {
        Thread.sleep(200);
        touch(MotionEvent.ACTION_MOVE, x, y);
    }

    private int barResource() {
        // The resource id that the bar's background was built from tells which indicator drawable
        // the layout set.
        return shadowOf(bar.getBackground()).getCreatedFromResId();
    }

    private void assertRestingAndClear() {
        // 600 is two thirds of the 900 px height; a clear bar has a ColorDrawable background of
        // colour 0.
        assertEquals(600, panel.getTop());
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(0, ((ColorDrawable) bar.getBackground()).getColor());
    }

    @Test
    public void inflatesPanelAtTwoThirdsAndBarAtBottom() {
        assertEquals(0xff3366cc, ((ColorDrawable) panel.getBackground()).getColor());
        assertEquals(720, panel.getWidth());
        assertEquals((int) context.getResources().getDimension(R.dimen.draggablelayout_height), panel.getHeight());
        assertRestingAndClear();
        int barHeight = context.getResources().getDrawable(R.drawable.bottombar_indicator).getIntrinsicHeight();
        assertEquals(900 - barHeight, bar.getTop());
        assertEquals(900, bar.getBottom());
    }

    @Test
    public void grabColoursZoneAndReleaseOrCancelSnapsBack() throws InterruptedException {
        // x picks the handle across the 720 px width: 600 grabs handle 1 with the green bar, 360
        // grabs handle 2 with the plain bar, and 100 grabs handle 0 with the red bar.
        assertTrue(touch(MotionEvent.ACTION_DOWN, 600, 650));
        assertEquals(R.drawable.bottombar_indicator_green, barResource());
        touch(MotionEvent.ACTION_UP, 600, 650);
        assertRestingAndClear();

        touch(MotionEvent.ACTION_DOWN, 360, 650);
        assertEquals(R.drawable.bottombar_indicator, barResource());
        touch(MotionEvent.ACTION_MOVE, 360, 650);
        // A 100 px move up leaves the top at 600; the next 20 px down, from 550 to 570, gives 620,
        // so the panel follows move-to-move steps and stops at its resting top.
        touch(MotionEvent.ACTION_MOVE, 360, 550);
        assertEquals(600, panel.getTop());
        slowMove(360, 570);
        assertEquals(620, panel.getTop());
        touch(MotionEvent.ACTION_UP, 360, 570);
        assertRestingAndClear();

        touch(MotionEvent.ACTION_DOWN, 100, 650);
        assertEquals(R.drawable.bottombar_indicator_red, barResource());
        touch(MotionEvent.ACTION_MOVE, 100, 650);
        slowMove(100, 670);
        assertEquals(620, panel.getTop());
        // Cancel snaps back like release but, as the expected list shows, reports no released
        // call.
        touch(MotionEvent.ACTION_CANCEL, 100, 670);
        assertRestingAndClear();

        // A down at y 100, above the panel, is not handled and adds no call.
        assertFalse(touch(MotionEvent.ACTION_DOWN, 100, 100));
        assertEquals(Arrays.asList("grabbed 1", "released 1", "grabbed 2", "released 2", "grabbed 0"), calls);
    }

    @Test
    public void triggersByDistanceThenAfterResetBySpeed() throws InterruptedException {
        touch(MotionEvent.ACTION_DOWN, 100, 650);
        touch(MotionEvent.ACTION_MOVE, 100, 650);
        Thread.sleep(200); // 80 px in 400 ms stays below the speed threshold
        // Going from 650 to 730 is 80 px, enough distance to trigger: the layout vibrates for 35
        // ms at once but posts the trigger callback for later.
        slowMove(100, 730);
        assertEquals(35, shadowOf(context.getSystemService(android.os.Vibrator.class)).getMilliseconds());
        assertEquals(Arrays.asList("grabbed 0"), calls);
        // Running the main looper 500 ms ahead delivers the delayed trigger, after which the panel
        // is hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(Arrays.asList("grabbed 0", "trigger 0"), calls);
        assertEquals(View.INVISIBLE, panel.getVisibility());

        layout.reset(true);
        assertRestingAndClear();
        touch(MotionEvent.ACTION_DOWN, 100, 650);
        touch(MotionEvent.ACTION_MOVE, 100, 650);
        // 50 px with no sleep between the moves is fast enough to trigger, though it is shorter
        // than the 80 px distance case; the panel top follows it to 650.
        touch(MotionEvent.ACTION_MOVE, 100, 700);
        assertEquals(650, panel.getTop());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(Arrays.asList("grabbed 0", "trigger 0", "grabbed 0", "trigger 0"), calls);
    }
}
