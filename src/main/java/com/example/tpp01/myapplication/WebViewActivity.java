/*
 * Shows the page at the passed URL in an in-app WebView, under the passed title.
 */
package com.example.tpp01.myapplication;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ifangsoft.painimei.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 活动详情：ActAdapter passes the page "url" (built from the activity id) and its "title".
 */
public class WebViewActivity extends BaseActivity {
	@ViewInject(R.id.web_title)
	TextView title;
	@ViewInject(R.id.web_view)
	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		// Injection must follow setContentView, or title and webView would still be null.
		ViewUtils.inject(this);
		title.setText(getIntent().getStringExtra("title"));
		webView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
		// an external browser.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getIntent().getStringExtra("url"));
	}

	public void back(View v) {
		finish();
	}
}
