/*
 * Turns contact XML into a list of Contact objects with SAX listeners from android.sax on a root
 * "data" element. Text listeners copy each child of a "con" element (type, title, description,
 * latitude, longitude) into fields. The "con" end listener builds a Contact from those fields and
 * resets them for the next entry. The "background" text is kept and, when the root element closes,
 * written into ContactPlugin.mBackground. Because the field values are static, they are shared by
 * all parser instances.
 */
package com.peldelin.u2926p19510.embedded.ContactPlugin;

import android.sax.Element;
import android.sax.EndElementListener;
import android.sax.EndTextElementListener;
import android.sax.RootElement;
import android.util.Log;
import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;

public class ContactXmlParser {

	
	 private String mXmlData;
     public ContactXmlParser(String xmlData)  { 
    	 this.mXmlData = xmlData;
	 }
	
	protected static String pathtoxml = "";
	// contact types
	// 0 - text only
	// 1 - call - description = number, title = title
	// 2 - email - description = email, title = title
	// 3 - web - description = web address, title = title
	// 4 - map - description = subtitle, title = title, latitude and longitude in degrees
	
	public static String _title="";
	/**
	 * Static, so values persist across parser instances and across calls to parse; each "con" end
	 * listener resets them to empty.
	 */
	public static String _description="";
	public static String _longitude="";
	public static String _latitude="";
	public static String _background="";
	/**
	 * Starts as "0" but is reset to "" after each contact, so a later "con" without a "type" child
	 * fails integer parsing and falls back to type 0.
	 */
	protected String _type="0";

	//get InputStream from xml data
    protected InputStream getInputStream(String path)
    {    	
      // The XML comes from the constructor string, not from the path argument; null data yields a
      // null stream.
      return mXmlData != null ? new ByteArrayInputStream(mXmlData.getBytes()) : null;
   }
    
    //---------------------------------------------------------------------
    //function of parse xml
    public ArrayList<Contact> parse() {
    
    	final ArrayList<Contact> contacts= new ArrayList<Contact>();
    	// Reset on each parse so a document without a "background" element publishes an empty
    	// string to ContactPlugin.
    	_background="";
    	
    	
    	RootElement root= new RootElement("data");
        Element contact= root.getChild("con");
        //get background image
        root.getChild("background").setEndTextElementListener(new EndTextElementListener(){
         	public void end(String body) {
         		_background = body;
         	}
        });
        
        // Runs once when the document's root element closes, after every contact has been
        // collected.
        root.setEndElementListener(new EndElementListener(){
            public void end() {
            	ContactPlugin.mBackground = _background;
            }
        });
          
         contact.getChild("type").setEndTextElementListener(new EndTextElementListener(){
       	public void end(String body) {
            _type = body;
           }
         });
         
        contact.getChild("title").setEndTextElementListener(new EndTextElementListener(){
           public void end(String body) {
           _title = body;
           }
         });
         
        contact.getChild("description").setEndTextElementListener(new EndTextElementListener(){
           public void end(String body) {
           _description = body;
           }
         });
        contact.getChild("latitude").setEndTextElementListener(new EndTextElementListener(){
        public void end(String body) {
        _latitude = body;
            }
          });
         contact.getChild("longitude").setEndTextElementListener(new EndTextElementListener(){
        public void end(String body) {
        _longitude = body;
            }
          });

        contact.setEndElementListener(new EndElementListener(){
           public void end() {
            Log.d("type",_type);
          	Log.d("title",_title);
           	Log.d("description",_description);
            Log.d("latitude",_latitude);
         	Log.d("logitude",_longitude);
         	int type = 0;
         	float latitude = 0;
         	float longitude= 0;
         	// Any parse error leaves type at 0 and coordinates at 0; coordinates are parsed only
         	// for type 4, so other types always store 0.
         	try {
        	 type = Integer.parseInt(_type);
        	 if (type==4)
        	 {
        	 latitude = Float.parseFloat(_latitude);
        	 longitude = Float.parseFloat(_longitude);
        	 }
         	}
         	 catch(Exception ex)
             {ex.printStackTrace();
             Log.d("Error parse xml", ex.toString());
             }
             // get coord
         	latitude*=Math.pow(10, 6);
         	longitude*=Math.pow(10, 6);
         	Contact cont = new Contact(type);
         	cont.setContact(_title, _description, (int)latitude, (int)longitude);
         	contacts.add(cont);
         	//empty params
         	_title="";
         	_description="";
         	_latitude="";
         	_longitude="";
         	_type="";        
          }
         });
       
         try
         {
        	 InputStream in = getInputStream(pathtoxml);
        	 Xml.parse(in, Xml.Encoding.UTF_8, root.getContentHandler());
    	 // The list is returned only when the whole document parsed without an exception.
    	 return contacts;
         }
         catch (Exception ex)
         {
         ex.printStackTrace();
         Log.d("Error", ex.toString());
         }
    // Null signals failure; callers check for it instead of an empty list.
    return null;     
    }
}
