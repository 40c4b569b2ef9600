/*
 * Activity that shows a list of contacts described by XML passed in the "WidgetData" intent extra.
 * onCreate parses the XML with ContactXmlParser, drops entries with an empty description, and
 * binds the rest to a ListView through Listadapter. If nothing remains, it shows an error and
 * finishes itself after a delay. The parser also sets the static mBackground URL, which a worker
 * thread downloads with CachedDownload before a Handler applies it as the layout background.
 * Tapping a row dispatches on the contact type to a web, call, email, browser or map screen.
 */
package com.peldelin.u2926p19510.embedded.ContactPlugin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.peldelin.u2926p19510.R;
import com.peldelin.u2926p19510.embedded.CallPlugin.CallPlugin;
import com.peldelin.u2926p19510.embedded.EmailPlugin.EmailPlugin;
import com.peldelin.u2926p19510.embedded.MapPlugin.MapPlugin;
import com.peldelin.u2926p19510.embedded.WebPlugin.WebPlugin;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class ContactPlugin extends Activity {
	
	private LinearLayout lineary;
	private ListView listcont;
	
	private static String mTitle = "Contacts"; // default title in the title bar
	/**
	 * Holds the background image URL written by ContactXmlParser during parsing, then the local
	 * file path once the download thread replaces it.
	 */
	public static String mBackground;
	private ArrayList<Contact> contacts;
	
	// Sets background image from a local file with absolute path information mentioned in a string
	private void setBackgroundImage(String pathbackground){
	       // An empty path means no background was given, so the layout keeps its default.
	       if (!pathbackground.equalsIgnoreCase("")){

		     Drawable t=Drawable.createFromPath(pathbackground);	
		     lineary.setBackgroundDrawable(t);
	       }
 	}
	
	// Download the image mentioned in the background element of the contact xml and sets it as background
	private void startDownloadBackgroundImage(){
		final  CachedDownload di =new  CachedDownload();	
		// Created on the thread that calls this method (onCreate, the UI thread), so handleMessage
		// and the view update run there rather than on the download thread.
		final  Handler handler =new  Handler(){
			@Override
			public void handleMessage(Message msg) {
					switch (msg.what){
					case 1:{
						setBackgroundImage(mBackground);
						break;
						}
					default:
						break;
					}					
			}
		};

		// The download runs off the UI thread; exceptions are swallowed, and message 1 is still
		// sent so the background is applied with whatever value mBackground holds at that point.
		new Thread() {
			public void run() {
			try{
				if (!mBackground.equalsIgnoreCase(""))
					mBackground = di.DownloadImageFromUrl(mBackground, handler, false);
			 } catch (Exception e) {
			 }
				handler.sendEmptyMessage(1);
				}
			}.start();
	}
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.embedded_contact_main);
        this.setTitle(mTitle);
        
        // Get the information
        String xmlData = getIntent().getStringExtra("WidgetData");
	    // finish() does not return from onCreate, so the steps below still run with null data.
	    if(xmlData==null) finish(); // close activity when no data was supplied
        
        //parsing xml
        ContactXmlParser parser =new ContactXmlParser(xmlData);
        // The parser returns null when parsing throws; the checks below treat null like an empty
        // list.
        contacts =  parser.parse();
        
        //remove empty contacts
        for (int i=0;contacts!=null && i<contacts.size(); i++){
        // The index is stepped back after a removal because the following elements shift left; for
        // example, descriptions "", "", "a" are removed at index 0 twice, leaving only "a".
        if ("".equals(contacts.get(i).getDescription())) contacts.remove(i--);
        }
        
        if ((contacts==null)||(contacts.size()==0))
        {
        	Toast.makeText(ContactPlugin.this, "error. xml", Toast.LENGTH_LONG).show(); 
            setTitle("Xml error load. try restart app"); 
            // The Timer fires on its own background thread after 7000 ms and closes the activity,
            // giving the user time to read the error.
            final Timer myTimer = new Timer(); 
            myTimer.schedule(new TimerTask() 
                { 
                   @Override 
                   public void run() 
                   {       
                           ContactPlugin.this.finish(); 
                   } 
                }, 7000); 

        }
        else{
        
        //ID
        listcont= (ListView) findViewById(R.id.embedded_contact_listwiew);
        lineary= (LinearLayout)findViewById(R.id.embedded_contact_mainlinear);
        //background
        startDownloadBackgroundImage();
        Listadapter listadapter = new Listadapter(ContactPlugin.this, R.layout.embedded_contact_contactadapter, contacts);
        listcont.setAdapter(listadapter);
        listcont.setOnItemClickListener(new AdapterView.OnItemClickListener(){
        	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        		listViewonItemClick(position);
        	}});     
        }
    }
    
    /**
     * Reads the contact at the tapped position and picks the action from its type (0 text, 1 call,
     * 2 email, 3 web, 4 map); other types do nothing.
     */
    private void listViewonItemClick(int position)
    {     
    	int type = contacts.get(position).getType();
    	switch(type)  
    	{
    	//contact - activity without action
    	case 0:
    		{
   		 	//show web plugin
   		 	String title=contacts.get(position).getTitle();
   		 	String html = contacts.get(position).getDescription();
 		 	Intent intent = new Intent(this, WebPlugin.class);
 		 	intent.putExtra("Title", title);
 		 	intent.putExtra("Data", html);
 		 	this.startActivity(intent);    	
   		 	break;
   		 	}
    	//phone - call
    	case 1:
    		{
    	     String phoneNumber = contacts.get(position).getDescription();
    		 Intent intent = new Intent(this, CallPlugin.class);
    		// xml with number 
    		 String xmlData="<caller><phone>"+TextUtils.htmlEncode(phoneNumber)+"</phone></caller>";
    		 // The number is HTML-encoded so characters such as '<' or '&' do not break the XML
    		 // that CallPlugin receives.
    		 intent.putExtra("WidgetData", xmlData);
    		 this.startActivity(intent);	 
   		 	break;
   		 	}
    	//email
    	case 2:
    		{
	    	String email = contacts.get(position).getDescription();
	    	Intent intent = new Intent(this, EmailPlugin.class);
	    	intent.putExtra("Email", email);
	    	this.startActivity(intent);
    		break;
   		 	}
    	//web
    	case 3:
    		{
	    	String weburl = contacts.get(position).getDescription();
	    	if (!(weburl.startsWith("http://") || (weburl.startsWith("https://"))))
				weburl="http://"+weburl;	    			
	    			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(weburl));
	    			startActivity(intent);
    			break;
   		 	}
    	//map
    	case 4:
    		{
    		String title = contacts.get(position).getTitle();
    		String sub = contacts.get(position).getDescription();
    		int latitude = contacts.get(position).getLatitude();
    		int longitude= contacts.get(position).getLongitude();
    		String xmlData;
    		// Coordinates are stored as integer millionths of a degree, so a contact with either
    		// value zero opens nothing on tap.
    		if ((latitude!=0)&&(longitude!=0))
    		{
    			// Embed information into an xml for embedded plugin
    			float f_latitude = latitude/(1E6f);
        		float f_longitude = longitude/(1E6f);
    			// Dividing by 1E6f turns millionths back into degrees, for example 55751244 into
    			// about 55.751244, before the values are placed into the map XML.
    			xmlData="<data><object><title>"+TextUtils.htmlEncode(title)+"</title><subtitle>"+TextUtils.htmlEncode(sub)+"</subtitle><latitude>"+String.valueOf(f_latitude)+"</latitude><longitude>"+String.valueOf(f_longitude)+"</longitude></object></data>";
    			Intent intent = new Intent(this, MapPlugin.class);
    			intent.putExtra("WidgetData", xmlData);
    			startActivity(intent);
    		}
    		break;
   		 	}
    	default:
    		{
    		break;
    		}
    	}
    }
	
}
