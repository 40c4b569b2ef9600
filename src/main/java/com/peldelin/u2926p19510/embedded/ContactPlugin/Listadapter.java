/*
 * ArrayAdapter that draws each contact as a row showing its title, its description and an icon
 * chosen from the contact type (0 text, 1 phone, 2 email, 3 web, 4 map). Recycled row views are
 * reused through a ViewHolder stored as the view's tag, so findViewById runs only when a row is
 * first inflated.
 */
package com.peldelin.u2926p19510.embedded.ContactPlugin;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldelin.u2926p19510.R;

import java.util.ArrayList;

public class Listadapter extends ArrayAdapter<Contact> {
	
	public LayoutInflater inflater;
	public ArrayList<Contact> contacts;
	
	public Listadapter(Activity context, int textViewResourceId,	ArrayList<Contact> objects) {
		super(context, textViewResourceId, objects);
		inflater= LayoutInflater.from(context);
		contacts=objects;
	}
	
	/**
	 * Caches a row's child views so recycled rows skip the lookups.
	 */
	static class ViewHolder {
		public TextView title;
		public TextView description;	
		public ImageView  img;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The fresh holder is filled only for a newly inflated row; for a recycled row it is
		// replaced by the one stored in the tag.
		ViewHolder holder=new ViewHolder();
		
		// A null convertView means no row is available to recycle, so a new one is inflated and
		// its views are looked up once.
		if (convertView == null) 
		{
			convertView= inflater.inflate(R.layout.embedded_contact_contactadapter, null, true);
			holder.title= (TextView) convertView.findViewById(R.id.embedded_contact_title);
			holder.description= (TextView) convertView.findViewById(R.id.embedded_contact_description);
			holder.img= (ImageView) convertView.findViewById(R.id.embedded_contact_imgview);
			
			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}

		holder.img.setScaleType(ImageView.ScaleType.FIT_XY);
		
	    holder.title.setText(contacts.get(position).getTitle());
	    // Types outside 0–4 match no case, so the icon and description keep whatever the recycled
	    // row last showed and only the title is updated.
	    switch(contacts.get(position).getType())
	    {
	    //text only
		case 0:
		{
			holder.img.setImageResource(R.drawable.embedded_contact_contactico);
			holder.description.setText(contacts.get(position).getDescription());
			break;
		}
		//phone
		case 1:
		{			  
			holder.img.setImageResource(R.drawable.embedded_contact_phoneico);
			holder.description.setText(contacts.get(position).getDescription());
			break;
		}
		//email
		case 2:
		{
			holder.img.setImageResource(R.drawable.embedded_contact_emailico);
			holder.description.setText(contacts.get(position).getDescription());
			break;
		}
		//web
		case 3:
		{
			holder.img.setImageResource(R.drawable.embedded_contact_webico);
			holder.description.setText(contacts.get(position).getDescription());
			break;
		}
		//map
		case 4:
		{
			holder.img.setImageResource(R.drawable.embedded_contact_mapico);
			holder.description.setText(contacts.get(position).getDescription());
			break;
		}
	    }
		
	
			
			// Returns the same view, possibly recycled, now bound to the contact at this position.
			return convertView;
		}

}
