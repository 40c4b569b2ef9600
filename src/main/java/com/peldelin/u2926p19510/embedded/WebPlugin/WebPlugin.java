/*
 * Builds its screen from a single web view created in code, titles it with the Title extra and
 * renders the Data extra as HTML with no base url.
 */
package com.peldelin.u2926p19510.embedded.WebPlugin;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the HTML of the extra Data under the title of the extra Title.
 */
public class WebPlugin extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getIntent().getStringExtra("Title"));

		WebView web = new WebView(this);
		setContentView(web);
		web.loadDataWithBaseURL(null, getIntent().getStringExtra("Data"), "text/html", "utf-8", null);
	}
}
