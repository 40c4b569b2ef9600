/*
 * Shows one table row in a web view titled by the title extra. A non-empty url extra is loaded as
 * a page, while a null or empty one makes the description extra render as HTML instead.
 */
package com.peldelin.u2926p19510.embedded.TablePlugin;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.peldelin.u2926p19510.R;

/**
 * Shows a table row: its page when the row has a url, else its description as HTML.
 */
public class TablePlWebView extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.embedded_table_webview);
		setTitle(getIntent().getStringExtra("title"));

		WebView web = (WebView) findViewById(R.id.embedded_table_webView);
		String url = getIntent().getStringExtra("url");
		if (!TextUtils.isEmpty(url)) {
			web.loadUrl(url);
		} else {
			web.loadDataWithBaseURL(null, getIntent().getStringExtra("description"), "text/html", "utf-8", null);
		}
	}
}
