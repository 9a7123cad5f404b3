/*
 * Wires the chat input bar once its children are inflated. btn_face toggles the face panel, and a
 * tap on the text field hides it. A grid of emoji is added to the panel, and tapping one inserts
 * the matching face code into the text. The grid labels and the codes list come from the same
 * LinkedHashMap, whose keys and values iterate in the same order, so grid position n maps to code
 * n.
 */
package com.example.tpp01.myapplication.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.ifangsoft.painimei.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Chat input bar: btn_face shows or hides the face chooser ll_facechoose, and a picked face inserts
 * its code into et_sendmessage at the cursor.
 */
public class FaceRelativeLayout extends RelativeLayout implements View.OnClickListener, AdapterView.OnItemClickListener {
	private View faceView;// 表情选择界面
	private EditText et_sendmessage;
	private List<String> codes;

	public FaceRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// These lookups need the children to be inflated, which is why they run here and not in
		// the constructor.
		faceView = findViewById(R.id.ll_facechoose);
		et_sendmessage = (EditText) findViewById(R.id.et_sendmessage);
		findViewById(R.id.btn_face).setOnClickListener(this);
		et_sendmessage.setOnClickListener(this);
		FaceConversionUtil util = FaceConversionUtil.getInstance();
		codes = new ArrayList<String>(util.getFaces(getContext()).keySet());
		GridView grid = new GridView(getContext());
		grid.setNumColumns(7);
		grid.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1,
				new ArrayList<String>(util.getFaces(getContext()).values())));
		grid.setOnItemClickListener(this);
		((ViewGroup) faceView).addView(grid, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_face) {
			faceView.setVisibility(faceView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
		} else {
			faceView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// getSelectionStart returns -1 when the field has no selection; max clamps that to 0, so
		// the code goes at the start.
		et_sendmessage.getText().insert(Math.max(et_sendmessage.getSelectionStart(), 0), codes.get(position));
	}

	/** Hides the face chooser; true when it was showing. */
	public boolean hideFaceView() {
		if (faceView.getVisibility() == View.VISIBLE) {
			faceView.setVisibility(View.GONE);
			return true;
		}
		return false;
	}
}
