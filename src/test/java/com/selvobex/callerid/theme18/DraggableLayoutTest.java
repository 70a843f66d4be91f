package com.selvobex.callerid.theme18;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Runs the README example's caller part: a 720x900 DraggableLayout inflated from XML. */
@RunWith(RobolectricTestRunner.class)
public class DraggableLayoutTest {

    private Context context;
    private DraggableLayout layout;
    private View panel;
    private View bar;

    @Before
    public void inflateExample() {
        context = RuntimeEnvironment.getApplication();
        layout = (DraggableLayout) LayoutInflater.from(context).inflate(R.layout.draggable_example, null);
        layout.measure(MeasureSpec.makeMeasureSpec(720, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(900, MeasureSpec.EXACTLY));
        layout.layout(0, 0, 720, 900);
        panel = layout.getChildAt(0);
        bar = layout.getChildAt(1);
    }

    private void assertRestingAndClear() {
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
}
