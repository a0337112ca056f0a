/*
 * Checks the launcher's navigation: each button queues an intent for its screen, and the standings
 * screen consumes the home item and names MainActivity as its up parent.
 */
package com.zenridor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.NavUtils;

import com.zenridor.clevelandcavaliersfree.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void buttonsOpenNewsAndStandings() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		main.findViewById(R.id.buttonNews).performClick();
		// getNextStartedActivity removes the intent it returns, so the next check sees only the
		// standings tap.
		assertEquals(NewsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		main.findViewById(R.id.buttonStandings).performClick();
		assertEquals(StandingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void homeGoesUpToMain() {
		// No Served server runs here; only the screen's menu handling and parent are checked.
		StandingsActivity standings = Served.open(R.id.buttonStandings, StandingsActivity.class);
		// true means the activity handled the home item.
		assertTrue(standings.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
		// the host's up navigation goes to the parent that the manifest names
		assertEquals(MainActivity.class.getName(), NavUtils.getParentActivityIntent(standings).getComponent().getClassName());
	}
}
