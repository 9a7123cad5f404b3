/*
 * Date-picker dialog that reads year, month and day arrays from the launching intent into a
 * calendar view. The user pages through months with two arrow buttons and taps a date to return
 * it. A tap counts only when the index the view reports matches an entry in the list it passes
 * back. The date then goes back as "yyyy-MM-dd" under the "dq" extra with result code 1. If the
 * launcher set a nonzero "a" extra, pausing sets result code 2 while boo is false. Any touch
 * outside the views closes the dialog.
 */
package com.example.tpp01.myapplication;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.tpp01.myapplication.view.CalendarView;
import com.ifangsoft.painimei.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 时间对话框
 */
public class DialogActivity extends BaseActivity implements View.OnClickListener {

	private CalendarView calendarView;
	private ImageView preImgBtn;
	private ImageView nextImgBtn;
	private TextView monthText;

	private boolean boo = false;
	private boolean isKP = false;

	private boolean flagOne = false;
	private boolean flagTwo = false;
	private boolean flagThree = false;

	Context context = this;
	Intent intent;
	Intent intent1;
	Intent intent2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 去掉系统标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.dialog);

		preImgBtn = (ImageView) this.findViewById(R.id.btnPreMonth); // 获取上月按钮
		nextImgBtn = (ImageView) this.findViewById(R.id.btnNextMonth); // 获取下月按钮

		monthText = (TextView) this.findViewById(R.id.tvCurrentMonth); // 获取更新后月份栏


		calendarView = (CalendarView) this.findViewById(R.id.calendar);
		preImgBtn.setOnClickListener(this);
		nextImgBtn.setOnClickListener(this);

		intent = getIntent();

		// 传入的年、月、日数据
		String[] years = intent.getStringArrayExtra("years");
		String[] ids = intent.getStringArrayExtra("ids");
		String[] months = intent.getStringArrayExtra("months");
		String[] days = intent.getStringArrayExtra("days");
		ArrayList<String> times = intent.getStringArrayListExtra("times");

		calendarView.init(years, months, days, DialogActivity.this);

		// 刷新日历
		monthText.setText(calendarView.getYearAndmonth());

		intent1 = new Intent();

		// 点击某日时的回调
		calendarView
				.setOnItemClickListener(new CalendarView.OnItemClickListener() {

					@SuppressLint("SimpleDateFormat")
					@Override
					public void OnItemClick(Date date,
							ArrayList<String> kpar, String downIndex) {
						// The pattern gives a four-digit year and zero-padded two-digit month and
						// day, which is the form stored in the "dq" extra.
						SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
						String dp = df.format(date);

						// Linear search over kpar. The break stops after the first match, since
						// finish has already been requested.
						for (int i = 0; i < kpar.size(); i++) {

							if (downIndex.equals(kpar.get(i))) {
								intent1.putExtra("dq", dp);
								setResult(1, intent1);
								finish();
								break;
							}
						}
					}

				});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnPreMonth:
			// After paging, the header is reread from the view so it matches the month now
			// displayed.
			calendarView.clickLeftMonth();
			monthText.setText(calendarView.getYearAndmonth()); // 更新月份
			break;
		case R.id.btnNextMonth:
			calendarView.clickRightMonth();
			monthText.setText(calendarView.getYearAndmonth()); // 更新月份
			break;
		default:
			break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// A missing "a" extra defaults to 0, so result code 2 is set only for callers that pass a
		// nonzero value.
		if (intent.getIntExtra("a", 0) != 0) {
			if (!boo) {
				intent2 = new Intent();
				setResult(2, intent2);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		return true;
	}
}
