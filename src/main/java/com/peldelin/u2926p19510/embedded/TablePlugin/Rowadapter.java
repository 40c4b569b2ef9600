/*
 * Feeds Row items to a list view, filling in only each row's title. It keeps its own reference to
 * the list it was given, so getView reads the same rows that the ArrayAdapter counts.
 */
package com.peldelin.u2926p19510.embedded.TablePlugin;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.peldelin.u2926p19510.R;

import java.util.ArrayList;

public class Rowadapter extends ArrayAdapter<Row> {

	public LayoutInflater inflater;
	public ArrayList<Row> rows;

	public Rowadapter(Activity context, int textViewResourceId, ArrayList<Row> objects) {
		super(context, textViewResourceId, objects);
		inflater = LayoutInflater.from(context);
		rows = objects;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses a recycled row view when the list passes one, and inflates only on first use.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.embedded_table_rowadapter, null, true);
		}
		TextView title = (TextView) convertView.findViewById(R.id.embedded_table_texttitle);
		title.setText(rows.get(position).getTitle());
		return convertView;
	}
}
