package com.ixvelio.bloodpressure.health.common.tools;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View.MeasureSpec;
import com.ixvelio.bloodpressure.health.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The pager dots under the intro and the splash read their count from the layout. A plain
 * Application stands in for the app's, whose start stops at its hidden schema (README).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IndicatorViewTest {

    @Test
    public void wrapsAroundAsManyDotsAsTheLayoutAsksFor() {
        Context context = RuntimeEnvironment.getApplication();
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.maxCount, "5").build();
        IndicatorView view = new IndicatorView(context, attrs);
        int atMost = MeasureSpec.makeMeasureSpec(2000, MeasureSpec.AT_MOST);
        view.measure(atMost, atMost);
        float density = context.getResources().getDisplayMetrics().density;
        assertEquals((int) (5 * 14 * density + 4 * 6 * density), view.getMeasuredWidth());
    }
}
