/*
 * Fills three edit fields from the Email, Subject and Text extras. On the send button it builds an
 * ACTION_SEND intent from whatever the fields hold at that moment. The address goes in as a
 * one-element array because EXTRA_EMAIL takes a list of recipients.
 */
package com.peldelin.u2926p19510.embedded.EmailPlugin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.peldelin.u2926p19510.R;

/**
 * A mail form filled from the extras Email, Subject and Text; Send hands it to the mail app.
 */
public class EmailPlugin extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.embedded_email_main);

		final EditText address = (EditText) findViewById(R.id.edtextadres);
		final EditText subject = (EditText) findViewById(R.id.edtextsubject);
		final EditText text = (EditText) findViewById(R.id.edtexttext);
		// A missing extra gives a null string, which leaves the field empty.
		address.setText(getIntent().getStringExtra("Email"));
		subject.setText(getIntent().getStringExtra("Subject"));
		text.setText(getIntent().getStringExtra("Text"));

		Button send = (Button) findViewById(R.id.imbutsend);
		send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_SEND);
				// The message/rfc822 type marks the content as a mail message for the apps that
				// receive it.
				intent.setType("message/rfc822");
				intent.putExtra(Intent.EXTRA_EMAIL, new String[] { address.getText().toString() });
				intent.putExtra(Intent.EXTRA_SUBJECT, subject.getText().toString());
				intent.putExtra(Intent.EXTRA_TEXT, text.getText().toString());
				startActivity(intent);
			}
		});
	}
}
