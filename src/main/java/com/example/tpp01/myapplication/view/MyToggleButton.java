package com.example.tpp01.myapplication.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关：由开、关两张背景图和一个滑块图画成，点击切换并通知 OnSwitchListener。
 */
public class MyToggleButton extends View implements View.OnClickListener {
	private Bitmap onBackground, offBackground, handle;
	private boolean switchState;
	private OnSwitchListener onSwitchListener;

	public MyToggleButton(Context context) {
		this(context, null);
	}

	public MyToggleButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnClickListener(this);
	}

	public void setImageResource(int onBackgroundId, int offBackgroundId, int handleId) {
		onBackground = BitmapFactory.decodeResource(getResources(), onBackgroundId);
		offBackground = BitmapFactory.decodeResource(getResources(), offBackgroundId);
		handle = BitmapFactory.decodeResource(getResources(), handleId);
		requestLayout();
		invalidate();
	}

	public void setSwitchState(boolean switchState) {
		this.switchState = switchState;
		invalidate();
	}

	public void setOnSwitchStateListener(OnSwitchListener listener) {
		this.onSwitchListener = listener;
	}

	@Override
	public void onClick(View v) {
		setSwitchState(!switchState);
		if (onSwitchListener != null) {
			onSwitchListener.onSwitched(switchState);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (onBackground != null) {
			setMeasuredDimension(onBackground.getWidth(), onBackground.getHeight());
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (onBackground == null) {
			return;
		}
		canvas.drawBitmap(switchState ? onBackground : offBackground, 0, 0, null);
		canvas.drawBitmap(handle, switchState ? onBackground.getWidth() - handle.getWidth() : 0, 0, null);
	}
}
