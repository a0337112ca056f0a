/*
 * Launcher screen: onCreate gives NetworkAction the application context before inflating the
 * layout, so screens opened later can check connectivity, and its two click handlers each start
 * one screen with an explicit intent.
 */
package com.zenridor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenridor.clevelandcavaliersfree.R;

/**
 * The launcher: its buttons open the news list and the standings table.
 */
public class MainActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// NetworkAction has no context of its own, so the start hands it the application's.
		NetworkAction.setContext(getApplicationContext());
		setContentView(R.layout.activity_main);
	}

	// Set as android:onClick in activity_main.
	public void openNews(View v) {
		startActivity(new Intent(this, NewsActivity.class));
	}
	public void openStandings(View v) {
		startActivity(new Intent(this, StandingsActivity.class));
	}
}
