/*
 * Serves standings JSON at the standing_url address and checks the table the standings screen
 * builds: a header row per conference, one row per team, and no rows when the document lacks
 * standings or is not JSON.
 */
package com.zenridor;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import com.zenridor.clevelandcavaliersfree.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StandingsActivityTest {

	/**
	 * Each call runs its own server and screen, and the wait toast is expected whether or not the
	 * document has standings.
	 */
	private TableLayout tableFor(String json) throws Exception {
		try (Served served = new Served(RuntimeEnvironment.getApplication().getString(R.string.standing_url), json)) {
			StandingsActivity standings = Served.open(R.id.buttonStandings, StandingsActivity.class);
			assertEquals(standings.getString(R.string.standings_wait), ShadowToast.getTextOfLatestToast());
			return (TableLayout) standings.findViewById(R.id.tableLayout1);
		}
	}

	private static String cells(ViewGroup row) {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < row.getChildCount(); i++) {
			// Every cell text is followed by a bar, so five cells read as five texts, each ending
			// in |.
			text.append(((TextView) row.getChildAt(i)).getText()).append('|');
		}
		return text.toString();
	}

	@Test
	public void buildsHeadersAndTeamRows() throws Exception {
		StringBuilder json = new StringBuilder("{\"standing\":[");
		for (int i = 1; i <= 30; i++) {
			// Team i has won 40 - i, lost i, games back i - 1 and percentage .(900 - i), so team 1
			// gives 39, 1, 0.0 and .899.
			json.append(i > 1 ? "," : "").append("{\"first_name\":\"Team ").append(i)
					.append("\",\"won\":").append(40 - i).append(",\"lost\":").append(i)
					.append(",\"games_back\":\"").append(i - 1).append(".0\",\"win_percentage\":\".").append(900 - i).append("\"}");
		}
		TableLayout table = tableFor(json.append("]}").toString());
		// 30 teams plus two headers: the East header at 0, teams 1 to 15 at rows 1 to 15, the West
		// header at 16, and teams 16 to 30 at rows 17 to 31.
		assertEquals(32, table.getChildCount());
		assertEquals("Eastern Conference|Won|Lost|Pct|GB|", cells((ViewGroup) table.getChildAt(0)));
		assertEquals("Team 1|39|1|.899|0.0|", cells((ViewGroup) table.getChildAt(1)));
		assertEquals("Western Conference|Won|Lost|Pct|GB|", cells((ViewGroup) table.getChildAt(16)));
		assertEquals("Team 16|24|16|.884|15.0|", cells((ViewGroup) table.getChildAt(17)));
		assertEquals("Team 30|10|30|.870|29.0|", cells((ViewGroup) table.getChildAt(31)));
	}

	@Test
	public void noTableWithoutStandings() throws Exception {
		// A missing standing key, an empty array and a non-JSON body, which JSONParser turns into
		// an empty object, all leave no rows.
		assertEquals(0, tableFor("{\"teams\":[]}").getChildCount());
		assertEquals(0, tableFor("{\"standing\":[]}").getChildCount());
		assertEquals(0, tableFor("not json").getChildCount());
	}
}
