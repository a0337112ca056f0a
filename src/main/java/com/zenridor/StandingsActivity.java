/*
 * Downloads a standings feed as JSON in the background and renders it as a table of team rows,
 * with a header row before each group. onCreate starts DownloadStandingsJson, whose background
 * step fetches the JSON into the json field. Its onPostExecute then runs on the UI thread, copies
 * five fields per team into parallel arrays and calls SetUpTable. SetUpTable draws total_teams
 * rows of items_in_row cells and calls SetUpHeader before each row to decide whether a group
 * header belongs there. The arrays, json and table_layout are shared state that only this flow
 * fills.
 */
package com.zenridor;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.zenridor.clevelandcavaliersfree.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StandingsActivity extends Activity {
	
	TableLayout table_layout ;
	
	JSONParser jParser;
	JSONObject json;
	String standing_url;	
	
	/**
	 * Keys read from each object of the standing array; the column order in the table is set in
	 * SetUpTable, not here.
	 */
	final String TAG_STANDING = "standing";
	final String TAG_TEAM = "first_name";
	final String TAG_WON = "won";
	final String TAG_LOST = "lost";
	final String TAG_GB = "games_back";
	final String TAG_PCT = "win_percentage";
	
	
	JSONArray standings = null;
	/**
	 * Parallel arrays indexed by position in the feed, so index i in each array holds the same
	 * team's values.
	 */
	String[] team = new String[50];
	String[] won = new String[50];
	String[] lost = new String[50];
	String[] gb = new String[50];
	String[] pct = new String[50];

	/**
	 * 30 teams split into groups of 15 give two groups, and each row has team, won, lost, pct and
	 * games-back cells.
	 */
	int total_teams = 30;
	int teams_in_group = 15;
	int items_in_row = 5;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_standings);
		setupActionBar();
		table_layout = (TableLayout) findViewById(R.id.tableLayout1);
		
		// The toast covers the wait, since the table stays empty until the download task finishes.
		Toast.makeText(this, getString(R.string.standings_wait), Toast.LENGTH_LONG ).show();
		 new DownloadStandingsJson().execute();
		 
		 // Look up the AdView as a resource and load a request.
			AdView adView = (AdView) this.findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);

	}

private void SetUpTable(){
	
	
	// The row count comes from total_teams, not from how many entries the feed held.
	int rows = total_teams;
	int cols = items_in_row;
	String sett ="Set";
	 for(int i=1; i<=rows; i++) {
			
			TableRow row= new TableRow(this);
			row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
		            ViewGroup.LayoutParams.WRAP_CONTENT));			
			
			// Called first so that any header row is added to the table before the team row it
			// heads.
			SetUpHeader(i);
			
			for(int j=1; j<=cols; j++) {
				TextView tv = new TextView(this);
				tv.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,
			            TableRow.LayoutParams.WRAP_CONTENT));
				
				tv.setBackgroundResource(R.drawable.cell_shape);
				tv.setPadding(5, 5, 5, 5);

				// Cell j maps to a column: 1 team, 2 won, 3 lost, 4 pct, 5 games back, matching
				// the header labels in SetUpHeader.
				if(j==1){
					sett = team[i-1];
				}
				else if (j==2){
					sett = won[i-1];
				}
				else if(j==3){
					sett = lost[i-1];
				}
				else if (j==4){
					sett = pct[i-1];
				}
				else if(j==5){
					sett = gb[i-1];
				}
				
				tv.setText(sett);
				row.addView(tv);
				
			}
			table_layout.addView(row, new TableLayout.LayoutParams(
		            TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
	 }
	
}

/**
 * Adds a header row only when i is the first row of a group: with 15 per group, i=1 gives i_new 0
 * and i=16 gives i_new 15, both divisible by 15, while i=2 to 15 add nothing.
 */
private void SetUpHeader(int i) {
	int i_new =i-1;
	if(i_new%teams_in_group==0){

		
		TableRow hrow= new TableRow(this);
		
		String sett = "Set";
		String[] league= {
				getString(R.string.league_1),
				getString(R.string.league_2),
				getString(R.string.league_3),
				getString(R.string.league_4),
				getString(R.string.league_5),
				getString(R.string.league_6),
				getString(R.string.league_7),
				getString(R.string.league_8)
		};
		for(int j=1; j<=items_in_row; j++) {
			hrow.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
		            ViewGroup.LayoutParams.WRAP_CONTENT));
			TextView tc = new TextView(this);
			tc.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,
		            TableRow.LayoutParams.WRAP_CONTENT));
			
			tc.setBackgroundResource(R.drawable.cell_header_shape);
			tc.setTextColor(getResources().getColor(R.color.StandingsText));
			tc.setPadding(5, 5, 5, 5);
			if(j==1){
				// The group number picks the league label: i_new 15 divided by 15 gives k=1, so
				// the second group is headed by league_2.
				int k = i_new/teams_in_group;
				
				sett = league[k];
				
			}
			else if (j==2){
				sett = getString(R.string.standings_won);
			}
			else if(j==3){
				sett = getString(R.string.standings_lost);
			}
			else if(j==4){
				sett = getString(R.string.standings_pct);
			}
			else if(j==5){
				sett = getString(R.string.standings_gb);
			}
			tc.setText(sett);
			hrow.addView(tc);
			}
		table_layout.addView(hrow, new TableLayout.LayoutParams(
	            TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
	}
}

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
private void setupActionBar() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
        getActionBar().setDisplayHomeAsUpEnabled(true);

    }
}
@Override
public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
        case android.R.id.home:
            NavUtils.navigateUpFromSameTask(this);
            return true;
    }
    return super.onOptionsItemSelected(item);
}
   /*
    * AsyncTask to download the standings JSON 
    */
  private class DownloadStandingsJson extends AsyncTask<String, Void, String> {
	
	        @Override
	        protected String doInBackground(String... url) {

	            
	    		jParser = new JSONParser();

	    	 	standing_url = getString(R.string.standing_url);
	    	 	
	    	 	json = jParser.getJSONFromUrl(standing_url);
	            
	            return "done";
	        }

	        @Override
	        protected void onPostExecute(String result) {

	
	          try {
			standings = json.getJSONArray(TAG_STANDING);
			// access the first element, fails when the list is empty
			standings.getJSONObject(0);
			// Entry i of the feed goes to index i of all five arrays, which SetUpTable later reads
			// as i-1 for table row i.
			for(int i=0; i<standings.length(); i++){
				team[i] = standings.getJSONObject(i).getString(TAG_TEAM);
				won[i] = standings.getJSONObject(i).getString(TAG_WON);
				lost[i] = standings.getJSONObject(i).getString(TAG_LOST);
				gb[i] = standings.getJSONObject(i).getString(TAG_GB);
				pct[i] = standings.getJSONObject(i).getString(TAG_PCT);
			}
			
	          //Now populate table
	          SetUpTable();

            } catch (JSONException e) {
                e.printStackTrace();
            } 
	        }
	    }
  
}
