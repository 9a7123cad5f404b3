package com.example.tpp01.myapplication.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Search history kept in SharedPreferences across starts, newest first.
 */
public class UserCenter {
	private static final UserCenter INSTANCE = new UserCenter();
	private static final String KEY = "search_history";

	public static UserCenter instance() {
		return INSTANCE;
	}

	private SharedPreferences prefs(Context context) {
		// The preferences file and the key inside it share the name "search_history".
		return context.getSharedPreferences(KEY, Context.MODE_PRIVATE);
	}

	/** The stored terms, or null when there is no history. */
	public ArrayList<String> getSearchHistoryList(Context context) {
		String json = prefs(context).getString(KEY, null);
		// Stored as one JSON array. null means nothing was ever saved or the history was cleared.
		return json == null ? null : new Gson().<ArrayList<String>>fromJson(json, new TypeToken<ArrayList<String>>() {}.getType());
	}

	/** Puts the term first; an earlier equal term is dropped. */
	public void addSearchHistoryList(String term, Context context) {
		ArrayList<String> list = getSearchHistoryList(context);
		if (list == null)
			list = new ArrayList<String>();
		// remove(Object) drops only the first equal entry. Because every add removes first,
		// duplicates never build up: [a, b] plus b gives [b, a].
		list.remove(term);
		list.add(0, term);
		// commit() writes synchronously, so a read right after sees the new list.
		prefs(context).edit().putString(KEY, new Gson().toJson(list)).commit();
	}

	public void clearSearchHistoryList(Context context) {
		// Afterwards getSearchHistoryList returns null, not an empty list.
		prefs(context).edit().remove(KEY).commit();
	}
}
