/*
 * Starting the ChangeDataLevel activity writes to the "jewelry" preferences for chapters 1 to 3
 * and levels 1 to 48. It stores 3 under every charpter<c>_level<i> key and 30000 under every
 * charpter<c>_best_level<i> key. The default of 0 makes any missing key fail.
 */
package com.teltetec.sdk;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChangeDataLevelTest {
	@Test
	public void startingItFillsEveryChapterLevel() {
		SharedPreferences jewelry = Robolectric.buildActivity(ChangeDataLevel.class).setup().get()
				.getSharedPreferences("jewelry", 0);
		for (int c = 1; c <= 3; c++) {
			for (int i = 1; i <= 48; i++) {
				assertEquals(3, jewelry.getInt("charpter" + c + "_level" + i, 0));
				assertEquals(30000, jewelry.getInt("charpter" + c + "_best_level" + i, 0));
			}
		}
	}
}
