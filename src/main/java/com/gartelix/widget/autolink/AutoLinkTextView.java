/*
 * Turns the parts of a TextView's text that match configured regexes into coloured, clickable
 * spans and reports taps to a listener. Callers add modes, patterns and a listener first; matching
 * happens only inside setText, so mode and pattern changes apply on the next setText. Each match
 * becomes a LinkSpan that holds the mode and the matched string. LinkMovementMethod routes taps on
 * a span to its onClick, which reads the listener current at tap time. The span reads the colour
 * whenever it is drawn.
 */
package com.gartelix.widget.autolink;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 自动链接文本: text in which parts matching the enabled modes are coloured and clickable.
 * Modes, patterns and colour are set first; the links are made when the text is set.
 */
public class AutoLinkTextView extends AppCompatTextView {
	/**
	 * A LinkedHashSet ignores duplicate modes; while it is empty, setText leaves the text plain.
	 */
	private final Set<AutoLinkMode> modes = new LinkedHashSet<>();
	private final List<Pattern> customPatterns = new ArrayList<>();
	private int customModeColor = Color.BLUE;
	@Nullable
	private AutoLinkOnClickListener autoLinkOnClickListener;

	public AutoLinkTextView(@NonNull Context context) {
		this(context, null);
	}

	public AutoLinkTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		// A transparent highlight hides the press highlight that LinkMovementMethod would
		// otherwise draw over a tapped span.
		setHighlightColor(Color.TRANSPARENT);
		setMovementMethod(LinkMovementMethod.getInstance());
	}

	public AutoLinkTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setHighlightColor(Color.TRANSPARENT);
		setMovementMethod(LinkMovementMethod.getInstance());
	}

	public void addAutoLinkMode(AutoLinkMode... autoLinkModes) {
		Collections.addAll(modes, autoLinkModes);
	}

	/**
	 * Patterns whose matches become MODE_CUSTOM links, e.g. "《隐私政策》".
	 */
	public void setCustomRegex(String... regexes) {
		// Each call replaces all earlier patterns, and an invalid regex throws
		// PatternSyntaxException here.
		customPatterns.clear();
		for (String regex : regexes) {
			customPatterns.add(Pattern.compile(regex));
		}
	}

	public void setCustomModeColor(int color) {
		customModeColor = color;
	}

	public void setAutoLinkOnClickListener(@Nullable AutoLinkOnClickListener listener) {
		autoLinkOnClickListener = listener;
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		// The super constructor sets the text before this class's fields exist.
		if (modes == null || text == null || modes.isEmpty()) {
			super.setText(text, type);
			return;
		}
		SpannableString spannable = new SpannableString(text);
		if (modes.contains(AutoLinkMode.MODE_CUSTOM)) {
			for (Pattern pattern : customPatterns) {
				// Each pattern scans the original text on its own, so matches from different
				// patterns can overlap and both get spans.
				Matcher matcher = pattern.matcher(text);
				while (matcher.find()) {
					// Zero-length matches, such as "x*" on text without x, are skipped.
					if (matcher.end() > matcher.start()) {
						spannable.setSpan(new LinkSpan(AutoLinkMode.MODE_CUSTOM, matcher.group()),
								matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
				}
			}
		}
		// The type passed in is ignored, because the spans need a spannable buffer.
		super.setText(spannable, BufferType.SPANNABLE);
	}

	/**
	 * One link: drawn in the mode's colour without underline; a tap reports the matched text.
	 */
	private final class LinkSpan extends ClickableSpan {
		private final AutoLinkMode mode;
		private final String matchedText;

		LinkSpan(AutoLinkMode mode, String matchedText) {
			this.mode = mode;
			this.matchedText = matchedText;
		}

		@Override
		public void onClick(@NonNull View widget) {
			if (autoLinkOnClickListener != null) {
				autoLinkOnClickListener.onAutoLinkClick(mode, matchedText);
			}
		}

		@Override
		public void updateDrawState(@NonNull TextPaint ds) {
			// setCustomModeColor does not redraw, so a new colour shows the next time the text is
			// drawn.
			ds.setColor(customModeColor);
			ds.setUnderlineText(false);
		}
	}
}
