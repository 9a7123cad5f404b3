package com.example.tpp01.myapplication.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * 月历：一行星期加 6 行 × 7 列日期，标出 init 传入的日期；可翻到上/下月，点击某天回调 OnItemClickListener。
 */
public class CalendarView extends View {
	private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

	/** 当前显示月份的第一天 */
	private final Calendar month = Calendar.getInstance();
	/** 格子里的 42 个日期 */
	private final Date[] cells = new Date[42];
	/** 标出的日期，形如 "2015-6-3" */
	private final Set<String> marked = new HashSet<String>();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private OnItemClickListener onItemClickListener;
	private int downIndex = -1;

	public CalendarView(Context context) {
		this(context, null);
	}

	public CalendarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextAlign(Paint.Align.CENTER);
		setMonth(0);
	}

	/**
	 * @param years、months、days 要标出的日期（下标相同为同一天，空串跳过）
	 */
	public void init(String[] years, String[] months, String[] days, Context context) {
		marked.clear();
		if (years != null) {
			for (int i = 0; i < years.length; i++) {
				if (years[i] != null && !years[i].isEmpty()) {
					marked.add(Integer.parseInt(years[i].trim()) + "-" + Integer.parseInt(months[i].trim()) + "-"
							+ Integer.parseInt(days[i].trim()));
				}
			}
		}
		setMonth(0);
	}

	public void clickLeftMonth() {
		setMonth(-1);
	}

	public void clickRightMonth() {
		setMonth(1);
	}

	public String getYearAndmonth() {
		return month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月";
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	private void setMonth(int add) {
		month.set(Calendar.DAY_OF_MONTH, 1);
		month.add(Calendar.MONTH, add);
		Calendar c = (Calendar) month.clone();
		c.add(Calendar.DAY_OF_MONTH, 1 - c.get(Calendar.DAY_OF_WEEK));
		for (int i = 0; i < cells.length; i++) {
			cells[i] = c.getTime();
			c.add(Calendar.DAY_OF_MONTH, 1);
		}
		invalidate();
	}

	private String key(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		return c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
	}

	private boolean inMonth(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		return c.get(Calendar.MONTH) == month.get(Calendar.MONTH);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		setMeasuredDimension(width, resolveSize(width, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cw = getWidth() / 7f, ch = getHeight() / 7f;
		paint.setTextSize(ch / 3);
		float dy = (paint.descent() + paint.ascent()) / 2;
		paint.setColor(Color.GRAY);
		for (int i = 0; i < 7; i++) {
			canvas.drawText(WEEK[i], cw * i + cw / 2, ch / 2 - dy, paint);
		}
		for (int i = 0; i < cells.length; i++) {
			float x = cw * (i % 7) + cw / 2, y = ch * (i / 7 + 1) + ch / 2;
			if (marked.contains(key(cells[i]))) {
				paint.setColor(Color.parseColor("#E88A24"));
				canvas.drawCircle(x, y, Math.min(cw, ch) / 2 - 2, paint);
				paint.setColor(Color.WHITE);
			} else {
				paint.setColor(inMonth(cells[i]) ? Color.BLACK : Color.LTGRAY);
			}
			Calendar c = Calendar.getInstance();
			c.setTime(cells[i]);
			canvas.drawText(String.valueOf(c.get(Calendar.DAY_OF_MONTH)), x, y - dy, paint);
		}
	}

	/** 点到的格子下标，星期行或控件外为 -1 */
	private int index(MotionEvent event) {
		int col = (int) (event.getX() * 7 / getWidth()), row = (int) (event.getY() * 7 / getHeight()) - 1;
		return row < 0 || row > 5 || col < 0 || col > 6 ? -1 : row * 7 + col;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downIndex = index(event);
		} else if (event.getAction() == MotionEvent.ACTION_UP && downIndex >= 0 && downIndex == index(event)
				&& onItemClickListener != null) {
			// kpar：本页中标出日期的格子下标
			ArrayList<String> kpar = new ArrayList<String>();
			for (int i = 0; i < cells.length; i++) {
				if (marked.contains(key(cells[i]))) {
					kpar.add(String.valueOf(i));
				}
			}
			onItemClickListener.OnItemClick(cells[downIndex], kpar, String.valueOf(downIndex));
		}
		return true;
	}

	public interface OnItemClickListener {
		/**
		 * @param date      点击的日期
		 * @param kpar      本页中标出日期的格子下标
		 * @param downIndex 点击的格子下标
		 */
		void OnItemClick(Date date, ArrayList<String> kpar, String downIndex);
	}
}
