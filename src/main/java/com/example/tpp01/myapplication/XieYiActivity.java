/*
 * Shows a long text page by reading sixteen bundled assets, test.txt through test15.txt, decoding
 * each as UTF-8 and putting each into its own injected TextView. The views are bound by
 * ViewUtils.inject in onCreate, so it must run after setContentView and before any field is used,
 * since the fields stay null until then. All reads share one try block, so an IOException on any
 * asset stops the ones after it, and their views keep the text the layout gave them. back simply
 * ends the activity.
 */
package com.example.tpp01.myapplication;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ifangsoft.painimei.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.message.PushAgent;

import java.io.IOException;
import java.io.InputStream;

public class XieYiActivity extends BaseActivity {
	/**
	 * ViewUtils.inject fills each field from the view with the matching id; the mapping from
	 * assets does not follow the order of these fields: testN.txt goes to xieTv(N+1), so test.txt
	 * fills xieTv1, test9.txt fills xieTv10 and test15.txt fills xieTv16.
	 */
	@ViewInject(R.id.xie_tv1)
	TextView xieTv1;
	@ViewInject(R.id.xie_tv2)
	TextView xieTv2;
	@ViewInject(R.id.xie_tv11)
	TextView xieTv11;
	@ViewInject(R.id.xie_tv12)
	TextView xieTv12;
	@ViewInject(R.id.xie_tv13)
	TextView xieTv13;
	
	@ViewInject(R.id.xie_tv14)
	TextView xieTv14;
	@ViewInject(R.id.xie_tv15)
	TextView xieTv15;
	@ViewInject(R.id.xie_tv16)
	TextView xieTv16;
	@ViewInject(R.id.xie_tv3)
	TextView xieTv3;
	@ViewInject(R.id.xie_tv4)
	TextView xieTv4;
	@ViewInject(R.id.xie_tv5)
	TextView xieTv5;
	@ViewInject(R.id.xie_tv6)
	TextView xieTv6;
	@ViewInject(R.id.xie_tv7)
	TextView xieTv7;
	@ViewInject(R.id.xie_tv8)
	TextView xieTv8;
	@ViewInject(R.id.xie_tv9)
	TextView xieTv9;
	@ViewInject(R.id.xie_tv10)
	TextView xieTv10;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xieyi);
		// Tells the push library's agent that the app has started; this runs on every creation of
		// this screen.
		PushAgent.getInstance(this).onAppStart();
		// Must follow setContentView, because injection looks the ids up in the layout that was
		// just set.
		ViewUtils.inject(this);
		
		try{
		InputStream is = getAssets().open("test.txt");
		// The stream's available() count is taken as the whole asset length, and one read fills a
		// buffer of exactly that size.
		int size = is.available();
		byte[] buffer = new byte[size];
		is.read(buffer);
		is.close();
		// Decoding happens after close, which is fine because the bytes are already copied into
		// the buffer.
		String text = new String(buffer, "utf8");
		xieTv1.setText(text);
		
		// The remaining blocks repeat the same open, size, read, close and decode steps, each
		// moving one asset to the next text view.
		InputStream is1 = getAssets().open("test1.txt");
		int size1 = is1.available();
		byte[] buffer1 = new byte[size1];
		is1.read(buffer1);
		is1.close();
		String text1 = new String(buffer1, "utf8");
		xieTv2.setText(text1);
		
		InputStream is2 = getAssets().open("test2.txt");
		int size2 = is2.available();
		byte[] buffer2 = new byte[size2];
		is2.read(buffer2);
		is2.close();
		String text2 = new String(buffer2, "utf8");
		xieTv3.setText(text2);
		
		InputStream is3 = getAssets().open("test3.txt");
		int size3 = is3.available();
		byte[] buffer3 = new byte[size3];
		is3.read(buffer3);
		is3.close();
		String text3 = new String(buffer3, "utf8");
		xieTv4.setText(text3);
		
		InputStream is4 = getAssets().open("test4.txt");
		int size4 = is4.available();
		byte[] buffer4 = new byte[size4];
		is4.read(buffer4);
		is4.close();
		String text4 = new String(buffer4, "utf8");
		xieTv5.setText(text4);
		
		InputStream is5 = getAssets().open("test5.txt");
		int size5 = is5.available();
		byte[] buffer5 = new byte[size5];
		is5.read(buffer5);
		is5.close();
		String text5 = new String(buffer5, "utf8");
		xieTv6.setText(text5);
		
		InputStream is6 = getAssets().open("test6.txt");
		int size6 = is6.available();
		byte[] buffer6 = new byte[size6];
		is6.read(buffer6);
		is6.close();
		String text6 = new String(buffer6, "utf8");
		xieTv7.setText(text6);
		
		InputStream is7 = getAssets().open("test7.txt");
		int size7 = is7.available();
		byte[] buffer7 = new byte[size7];
		is7.read(buffer7);
		is7.close();
		String text7 = new String(buffer7, "utf8");
		xieTv8.setText(text7);
		
		InputStream is8 = getAssets().open("test8.txt");
		int size8 = is8.available();
		byte[] buffer8 = new byte[size8];
		is8.read(buffer8);
		is8.close();
		String text8 = new String(buffer8, "utf8");
		xieTv9.setText(text8);
		
		InputStream is9 = getAssets().open("test9.txt");
		int size9 = is9.available();
		byte[] buffer9 = new byte[size9];
		is9.read(buffer9);
		is9.close();
		String text9 = new String(buffer9, "utf8");
		xieTv10.setText(text9);
		
		InputStream is10 = getAssets().open("test10.txt");
		int size10 = is10.available();
		byte[] buffer10 = new byte[size10];
		is10.read(buffer10);
		is10.close();
		String text10 = new String(buffer10, "utf8");
		xieTv11.setText(text10);
		
		InputStream is11 = getAssets().open("test11.txt");
		int size11 = is11.available();
		byte[] buffer11 = new byte[size11];
		is11.read(buffer11);
		is11.close();
		String text11 = new String(buffer11, "utf8");
		xieTv12.setText(text11);
		
		InputStream is12 = getAssets().open("test12.txt");
		int size12 = is12.available();
		byte[] buffer12 = new byte[size12];
		is12.read(buffer12);
		is12.close();
		String text12 = new String(buffer12, "utf8");
		xieTv13.setText(text12);
		
		InputStream is13 = getAssets().open("test13.txt");
		int size13 = is13.available();
		byte[] buffer13 = new byte[size13];
		is13.read(buffer13);
		is13.close();
		String text13 = new String(buffer13, "utf8");
		xieTv14.setText(text13);
		
		InputStream is14 = getAssets().open("test14.txt");
		int size14 = is14.available();
		byte[] buffer14 = new byte[size14];
		is14.read(buffer14);
		is14.close();
		String text14 = new String(buffer14, "utf8");
		xieTv15.setText(text14);
		
		InputStream is15 = getAssets().open("test15.txt");
		int size15 = is15.available();
		byte[] buffer15 = new byte[size15];
		is15.read(buffer15);
		is15.close();
		String text15 = new String(buffer15, "utf8");
		xieTv16.setText(text15);
		}catch (IOException e){
		    new RuntimeException(e);
		}
	}
    /**
     * Has the single View argument that a layout onClick handler needs, and only finishes this
     * activity.
     */
    public void back(View view){
    	this.finish();
    }
}
