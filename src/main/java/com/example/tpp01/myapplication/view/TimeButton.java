package com.example.tpp01.myapplication.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

/**
 * 获取验证码按钮：点击后不可用并倒计时（"头部文字 + 剩余秒数 + 尾部文字"），结束后恢复。
 */
public class TimeButton extends Button implements View.OnClickListener {
	/** 最近一次倒计时结束的时刻；静态，离开页面再回来时 onCreate 可以接着倒计时 */
	private static long lastEndTime;
	private long endTime;
	private long length = 60 * 1000;
	private String textHead = "", textAfter = "", textBefore = "";
	private int textBeforeColor, textAfterColor;
	private OnClickListener onClickListener;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			update();
		}
	};

	public TimeButton(Context context) {
		this(context, null);
	}

	public TimeButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		textBeforeColor = textAfterColor = getCurrentTextColor();
		super.setOnClickListener(this);
	}

	/** 接着上次未结束的倒计时 */
	public void onCreate(Bundle savedInstanceState) {
		endTime = lastEndTime;
		update();
	}

	@Override
	public void setOnClickListener(OnClickListener l) {
		onClickListener = l;
	}

	@Override
	public void onClick(View v) {
		if (onClickListener != null) {
			onClickListener.onClick(v);
		}
		setOnCli(true);
	}

	/** true：立即开始倒计时（验证码刚发出） */
	public void setOnCli(boolean start) {
		if (start) {
			endTime = lastEndTime = SystemClock.elapsedRealtime() + length;
			update();
		}
	}

	private void update() {
		handler.removeCallbacks(tick);
		long left = endTime - SystemClock.elapsedRealtime();
		if (left > 0) {
			setEnabled(false);
			setTextColor(textAfterColor);
			setText(textHead + (left + 999) / 1000 + textAfter);
			handler.postDelayed(tick, (left - 1) % 1000 + 1);
		} else {
			setEnabled(true);
			setTextColor(textBeforeColor);
			setText(textBefore);
		}
	}

	public TimeButton setTextHead(String textHead) {
		this.textHead = textHead;
		update();
		return this;
	}

	public TimeButton setTextAfter(String textAfter) {
		this.textAfter = textAfter;
		update();
		return this;
	}

	public TimeButton setTextBefore(String textBefore) {
		this.textBefore = textBefore;
		update();
		return this;
	}

	public TimeButton setTextBeforeColor(int color) {
		this.textBeforeColor = color;
		update();
		return this;
	}

	public TimeButton setTextAfterColor(int color) {
		this.textAfterColor = color;
		update();
		return this;
	}

	public TimeButton setLength(long length) {
		this.length = length;
		return this;
	}
}
