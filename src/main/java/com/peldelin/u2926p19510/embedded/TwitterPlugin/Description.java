/*
 * Shows one tweet's date, text and author details from intent extras, and lets the user forward
 * the tweet by email.
 */
package com.peldelin.u2926p19510.embedded.TwitterPlugin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.peldelin.u2926p19510.R;
import com.peldelin.u2926p19510.embedded.EmailPlugin.EmailPlugin;

public class Description extends Activity {

	public static final String NUMB_IMAGE = "com.imageviewer.android.Numbimage";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.embedded_twitter_discription);

		TextView title = (TextView) findViewById(R.id.Tittle);
		TextView text = (TextView) findViewById(R.id.discr);
		TextView date = (TextView) findViewById(R.id.date);

		// Extras are read by the keys Date, location, text, name and discription; date and text
		// fall back to an empty string when absent.
		String datestr = getIntent().getStringExtra("Date");
		String locationstr = getIntent().getStringExtra("location");
		String textstr = getIntent().getStringExtra("text");
		String name = getIntent().getStringExtra("name");
		String discription = getIntent().getStringExtra("discription");

		final String emailSubj = name;
		final String emailText = textstr;

		Button btnEmail = (Button) findViewById(R.id.send);
		// The button hands the author name to EmailPlugin as Subject and the tweet text as Text.
		btnEmail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Send Email
				Intent intent = new Intent(Description.this, EmailPlugin.class);
				intent.putExtra("Subject", emailSubj);
				intent.putExtra("Text", emailText);
				startActivity(intent);
			}
		});

		date.setText(datestr == null ? "" : datestr);

		text.setText(textstr == null ? "" : textstr);

		setTitle(name);
		// Description and location share the title view, one per line.
		title.setText(discription + "\n" + locationstr);

	}
}
