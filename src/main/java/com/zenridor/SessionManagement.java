/*
 * Persists match details and two flags in one private SharedPreferences file through static
 * accessors. The constructor must run before any static method, because it is the only place that
 * sets the shared pref and editor fields, and each new instance replaces them for every caller.
 * Setters write through that one editor and commit at once. Getters fall back to defaults when a
 * key has never been written.
 */
package com.zenridor;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class SessionManagement {
	// Shared Preferences
	public static SharedPreferences pref;
	// Editor for Shared preferences
	public static SharedPreferences.Editor editor;
	// Context
	Context _context;
	// Sharedpref file name
	private static final String PREF_NAME = "foootball_alarm";
	// Shared pref mode
	int PRIVATE_MODE = Context.MODE_PRIVATE;
	// Preference keys
	public static final String PREF_FIRSTRUN = "firstrun";
	public static final String PREF_TOGGLESOUND = "togglesound";
	public static final String PREF_MATCH = "match";
	public static final String PREF_DATE = "date";
	public static final String PREF_TIME = "time";
	public static final String PREF_YEAR = "year";
	public static final String PREF_MONTH = "month";
	public static final String PREF_DAY = "day";
	public static final String PREF_HOUR = "hour";
	public static final String PREF_MIN = "min";
	
	// Constructor
	public SessionManagement(Context context){
		// The context is kept only to open the preferences; the empty commit here stores nothing
		// new.
		this._context = context;
		pref = _context.getSharedPreferences(getPrefName(), PRIVATE_MODE);
		editor = pref.edit();
		editor.commit();
		
	}
	
	/**
	 * Save match information
	 * */
	public static void fillValues( String match,String date, String time,int year, int month, int day, int hour, int min){
			// All eight values go into one commit, so a reader sees either the whole old set or
			// the whole new set; any exception is logged instead of reaching the caller.
			try{   // Storing match information in pref
            	editor.putString(PREF_MATCH, match);
            
        		editor.putString(PREF_DATE, date);
        		
        		editor.putString(PREF_TIME, time);
        		
        		editor.putInt(PREF_YEAR, year);
        		
        		editor.putInt(PREF_MONTH, month);
        		
        		editor.putInt(PREF_DAY, day);
        		
        		editor.putInt(PREF_HOUR, hour);
       		
        		editor.putInt(PREF_MIN, min);
        		
        		// commit changes
                editor.commit();
				} catch (Exception e){
					Log.e("fillValues", e.toString());
				}
		
	}
	
	/**
	 * Defaults to true, so a fresh install reports a first run until setValueFirstrun stores
	 * false.
	 */
	public static boolean getValueFirstrun(){
		return pref.getBoolean(PREF_FIRSTRUN, true);
	}
	public static void setValueFirstrun(){
		editor.putBoolean(PREF_FIRSTRUN, false);
        
		// commit changes
        editor.commit();
	}
	
	public static boolean getValueToggleSound(){
		return pref.getBoolean(PREF_TOGGLESOUND, true);
	}
	/**
	 * Reads the stored flag and writes its opposite, so with no key saved yet the default true
	 * becomes false on the first call.
	 */
	public static void setValueToggleSound(){
		if(getValueToggleSound()==true){
			editor.putBoolean(PREF_TOGGLESOUND, false);
		} else{
			editor.putBoolean(PREF_TOGGLESOUND, true);
		}
        
		// commit changes
        editor.commit();
	}
	
	public static String getValueMatch(){
		// These text defaults show until fillValues has stored a match; the int getters below fall
		// back to 0 instead.
		return pref.getString(PREF_MATCH, "Loading Match");
	}
	public static String getValueDate(){
		return pref.getString(PREF_DATE, "Loading Date");
	}
	public static String getValueTime(){
		return pref.getString(PREF_TIME, "Loading Time");
	}
	public static int getValueYear(){
		return pref.getInt(PREF_YEAR, 0);
	}
	public static int getValueMonth(){
		return pref.getInt(PREF_MONTH, 0);
	}
	public static int getValueDay(){
		return pref.getInt(PREF_DAY, 0);
	}
	public static int getValueHour(){
		return pref.getInt(PREF_HOUR, 0);
	}
	public static int getValueMin(){
		return pref.getInt(PREF_MIN, 0);
	}

	
	public static String getPrefName() {
		return PREF_NAME;
	}
}
