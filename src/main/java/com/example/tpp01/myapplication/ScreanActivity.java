/*
 * Hosts a search screen with two search types, chosen from a panel opened by the spin label, and a
 * text box; a search opens JieActivity with the type under "type" and the query text under "nr".
 * Saved history from UserCenter fills the list, and its rows either clear the history or repeat an
 * earlier query. The searchType field is set by the tab clicks and read by both launch paths, so a
 * search always uses the last tab picked.
 */
package com.example.tpp01.myapplication;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.tpp01.myapplication.adapter.SearchHistoryListViewAdapter;
import com.example.tpp01.myapplication.config.MyConfig;
import com.example.tpp01.myapplication.config.UserCenter;
import com.ifangsoft.painimei.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

public class ScreanActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    @ViewInject(R.id.ls_listView)
    ListView listView;

    @ViewInject(R.id.ls_edit)
    EditText searchEdit;

    @ViewInject(R.id.ls_linear)
    LinearLayout linear;

    @ViewInject(R.id.ls_img)
    ImageView img;

    @ViewInject(R.id.ls_sys)
    TextView photographerTab;

    @ViewInject(R.id.ls_zp)
    TextView worksTab;

    @ViewInject(R.id.ls_ss)
    TextView searchButton;

    /**
     * 0 for the photographer tab and 1 for the works tab; it starts at 0 to match that first tab
     * until another one is chosen.
     */
    private int searchType = 0;

    @ViewInject(R.id.ls_spin)
    TextView spin;

    Intent intent;

    Context context = this;

    private boolean isSearch;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screan);
        ViewUtils.inject(this);
        // Returning true for an Enter key event consumes it, so pressing Enter starts no search;
        // only the search button does. Editor actions with a null event fall through with false.
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) { //判断是否是回车键
                    return true;
                }
                return false;
            }
        });
        spin.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        photographerTab.setOnClickListener(this);
        worksTab.setOnClickListener(this);
        // A null history hides the list; a non-null one, even an empty one, is bound to the
        // adapter.
        if (UserCenter.instance().getSearchHistoryList(this) == null) {
            listView.setVisibility(View.GONE);
        } else {
            ArrayList<String> historyList = UserCenter.instance().getSearchHistoryList(this);
            SearchHistoryListViewAdapter adapter = new SearchHistoryListViewAdapter(this, historyList);
            listView.setAdapter(adapter);
            isSearch = true;
        }
        // The listener is set even when the list is hidden.
        listView.setOnItemClickListener(this);
    }

    public void back(View v) {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The icon swap signals the open panel; picking either tab hides it again and restores
            // the other icon.
            case R.id.ls_spin:
                linear.setVisibility(View.VISIBLE);
                img.setImageResource(R.drawable.icon_font);
                break;
            case R.id.ls_sys:
                searchType = 0;
                spin.setText("摄影师");
                linear.setVisibility(View.GONE);
                img.setImageResource(R.drawable.icon_sreash1);
                break;
            case R.id.ls_zp:
                searchType = 1;
                spin.setText("作品");
                linear.setVisibility(View.GONE);
                img.setImageResource(R.drawable.icon_sreash1);
                break;
            case R.id.ls_ss:
                // The emptiness check runs on trimmed text, so input of only spaces is refused.
                if (!searchEdit.getText().toString().trim().isEmpty()) {
                    // History keeps the trimmed text, but the extra below carries the raw text, so
                    // input " cat " is stored as "cat" yet sent with its spaces.
                    UserCenter.instance().addSearchHistoryList(searchEdit.getText().toString().trim(), this);
                    intent = new Intent(context, JieActivity.class);
                    intent.putExtra("type", searchType);
                    intent.putExtra("nr", searchEdit.getText().toString());
                    startActivity(intent);
                } else {
                    MyConfig.initToast("搜索内容为空", this);
                }
                break;
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row 0 acts as the clear-history entry, so history rows are offset by one: position 3
        // reads saved entry 2.
        if (position == 0) {
            UserCenter.instance().clearSearchHistoryList(this);
            listView.setVisibility(View.GONE);
        } else {
            // The history is read again here, and the current searchType is sent, not the type
            // used when the word was saved.
            String wd = UserCenter.instance().getSearchHistoryList(this).get(position - 1);
            intent = new Intent(context, JieActivity.class);
            intent.putExtra("type", searchType);
            intent.putExtra("nr", wd);
            startActivity(intent);
        }

    }
}
