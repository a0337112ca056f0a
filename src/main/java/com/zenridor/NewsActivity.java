package com.zenridor;

import android.annotation.TargetApi;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.zenridor.clevelandcavaliersfree.R;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class NewsActivity extends ListActivity{

	ProgressDialog ShowProgress;


	/**
	 * The list of messages acquired from the RSS feed.
	 */
	private List<NewsArticle> messages;
	/**
	 * Holds the most recently created activity, which the feed task uses as the context for its
	 * progress dialog.
	 */
	private static NewsActivity instance = null;

	
	
	public static NewsActivity getInstance()
	{
		return instance;
	}
	public static void setInstance(NewsActivity o)
	{
		instance = o;
	}

	/**
	 * Method is triggered on activity's initialization
	 */
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// Must run before loadFeed, because onPreExecute gets the dialog's context through
		// getInstance().
		setInstance(this);
		setContentView(R.layout.activity_news);
		System.out.println("connected :"+NetworkAction.getStatus().toString());
		// The feed loads only when online. Otherwise a toast is shown and the activity finishes,
		// but the action bar and ad setup below still run because finish() does not return early.
		if(NetworkAction.getStatus() == NetworkStatusCons.ONLINE){
			loadFeed();
		}else{
			Toast.makeText( this, getString(R.string.error_network), Toast.LENGTH_LONG ).show();
			finish();
		}
		setupActionBar();
		// Look up the AdView as a resource and load a request.
		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}
	@Override
	public void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}
	/**
	 * The method is responsible for scheduling the task which retrieves the RSS feed and parses it to a list of RSS items. 
	 * Then it triggers the method which loads the list into the feed
	 */
	private void loadFeed(){
		String urlstr = getResources().getString(R.string.news_url);
		// The app number is appended straight onto the base news URL with no separator added.
		urlstr += getString(R.string.app_number);
		
		final NewsBaseFeedParser parser = new NewsBaseFeedParser(urlstr);
				new  AsyncTask<String, Void, String>(){

					@Override
					protected void onProgressUpdate(Void... values) {

					}


					@Override
					protected String doInBackground(String... arg0) {
						try
						{
							// Parsing runs off the main thread. Any exception leaves messages
							// unchanged, which is null on first load, and listArticles treats null
							// as a failed load.
							setMessages(parser.parse());
						} catch (Exception e){
							Log.e("newsfeed", ""+e);
						}
						return "";
					}
					@Override
					protected  void onPostExecute(String result) {
						

						try{        	

							// onStop may already have dismissed and nulled the dialog. The
							// resulting exception is logged, and the list is still filled.
							ShowProgress.dismiss();           
						}
						catch(Exception e){
							Log.e("dialogprogress", ""+e);
						}
						listArticles();
					}
					@Override
					protected void onPreExecute() {                 


						ShowProgress = ProgressDialog.show(getInstance(), "",getString( R.string.news_loading));
					}
				}.execute("");
	}
	/**
	 * Method fills the list on the activity with titles of the RSS items
	 * In addition, it defines a new instance of ArrayAdapter and sets the list
	 */
	private void listArticles(){
		// the feed could not be loaded
		if(getMessages() == null){
			Toast.makeText( this, getString(R.string.error_news), Toast.LENGTH_LONG ).show();
			return;
		}
		// Titles keep feed order, so a list position is also the index into messages that
		// onListItemClick uses.
		List<String> titles = new ArrayList<String>(getMessages().size());
		for(NewsArticle msg: getMessages()){// for each message
			titles.add(msg.getTitle());// append at the title
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,R.layout.row_blogs, titles);// create a new ArrayAdapter with title values
		setListAdapter(adapter);
	}

	@Override
	public void onListItemClick(ListView parent, View v, int position, long id) {
		NewsArticle article = getMessages().get(position);// get the RSS item specific to this page
		String url = article.getLink().toString();

		String title = article.getTitle().toString();
		Intent i = new Intent(this, NewsShowArticleActivity.class);
		i.putExtra("url", url);
		i.putExtra("title", title);
		startActivity(i);
	}

	@Override
	protected void onStop(){
		super.onStop();
		// Dismissing here keeps the dialog from outliving the visible activity. Nulling it sends a
		// later onPostExecute into its catch.
		if(ShowProgress!=null){
			ShowProgress.dismiss();
			ShowProgress = null;
		}
		EasyTracker.getInstance(this).activityStop(this);
	}
	public List<NewsArticle> getMessages() {
		return messages;
	}
	public void setMessages(List<NewsArticle> messages) {
		this.messages = messages;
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
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void setupActionBar() {
		// The action bar exists from Honeycomb on, so older versions get no up button.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			getActionBar().setDisplayHomeAsUpEnabled(true);

		}
	}




}
