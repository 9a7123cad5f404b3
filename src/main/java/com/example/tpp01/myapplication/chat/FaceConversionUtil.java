package com.example.tpp01.myapplication.chat;

import android.content.Context;
import android.text.SpannableStringBuilder;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Face codes such as "[微笑]" travel in message text; on screen each known code is shown as its emoji.
 */
public class FaceConversionUtil {
	private static final String[] CODES = { "[微笑]", "[大笑]", "[哭]", "[生气]", "[惊讶]", "[害羞]", "[调皮]",
			"[亲亲]", "[色]", "[酷]", "[困]", "[汗]", "[晕]", "[再见]", "[赞]", "[OK]", "[玫瑰]", "[爱心]", "[蛋糕]", "[礼物]", "[太阳]" };
	/**
	 * Paired with CODES by index. Both arrays must keep the same length and order, because
	 * getFileText reads EMOJIS[i] for each CODES[i].
	 */
	private static final String[] EMOJIS = { "\uD83D\uDE0A", "\uD83D\uDE04", "\uD83D\uDE22", "\uD83D\uDE20", "\uD83D\uDE2E",
			"\uD83D\uDE33", "\uD83D\uDE1C", "\uD83D\uDE18", "\uD83D\uDE0D", "\uD83D\uDE0E", "\uD83D\uDE2A", "\uD83D\uDE13",
			"\uD83D\uDE35", "\uD83D\uDC4B", "\uD83D\uDC4D", "\uD83D\uDC4C", "\uD83C\uDF39", "\u2764", "\uD83C\uDF82",
			"\uD83C\uDF81", "\u2600" };
	/**
	 * Matches one bracketed run with no brackets inside. In "a[[微笑]" the match is "[微笑]", and "a["
	 * stays as text.
	 */
	private static final Pattern FACE = Pattern.compile("\\[[^\\[\\]]+\\]");
	private static FaceConversionUtil instance;
	/**
	 * LinkedHashMap keeps CODES order, which the chooser grid relies on to map a position to a
	 * code.
	 */
	private final Map<String, String> faces = new LinkedHashMap<String, String>();

	public static synchronized FaceConversionUtil getInstance() {
		if (instance == null)
			instance = new FaceConversionUtil();
		return instance;
	}

	/** Loads the face table (code -> emoji) once; later calls do nothing. */
	public synchronized void getFileText(Context context) {
		// context is not used; the table comes only from the arrays above.
		if (faces.isEmpty())
			for (int i = 0; i < CODES.length; i++)
				faces.put(CODES[i], EMOJIS[i]);
	}

	/** Face codes in chooser order, mapped to the emoji shown for them. */
	public synchronized Map<String, String> getFaces(Context context) {
		getFileText(context);
		return faces;
	}

	/** The text with every known face code replaced by its emoji; unknown codes stay as typed. */
	public CharSequence getExpressionString(Context context, String text) {
		// Fills the table if needed, so this works before any chooser was built.
		Map<String, String> map = getFaces(context);
		SpannableStringBuilder sb = new SpannableStringBuilder();
		// Null text gives an empty result rather than throwing.
		if (text == null)
			return sb;
		Matcher m = FACE.matcher(text);
		int last = 0;
		while (m.find()) {
			String emoji = map.get(m.group());
			// For "hi[微笑][x]" the result is "hi", then the emoji, then "[x]" unchanged.
			sb.append(text, last, m.start()).append(emoji != null ? emoji : m.group());
			last = m.end();
		}
		// Appends the tail after the last match. Text without codes is copied as it is.
		return sb.append(text, last, text.length());
	}
}
