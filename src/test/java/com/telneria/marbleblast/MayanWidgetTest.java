/*
 * Checks the home-screen widget. For each of two widgets created through Robolectric's widget
 * manager, clicking the rate image starts MainActivity.
 */
package com.telneria.marbleblast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class MayanWidgetTest {
	@Test
	public void everyWidgetShowsRateViewWhoseImageOpensTheLauncher() {
		Application app = RuntimeEnvironment.getApplication();
		ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
		// the host creates two widgets and calls MayanWidget.onUpdate with both ids
		for (int id : widgets.createWidgets(MayanWidget.class, R.layout.rate_view, 2)) {
			// getNextStartedActivity takes the intent off the queue, so each pass of the loop sees
			// only the one its own click started.
			widgets.getViewFor(id).findViewById(R.id.rate_imgv).performClick();
			assertEquals(MainActivity.class.getName(),
					shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
