package com.gartelix.widget.expandtext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.yhjy.app.R;

/**
 * 可展开文本: long content is cut to a few lines ending in "…展开"; tapping 展开 shows it all
 * with "收起" at the end, which folds it again. Short content is shown as it is.
 */
public class ExpandableTextView extends AppCompatTextView {
	private static final String ELLIPSIS = "…";

	private final int collapsedLines;
	private final int actionColor;
	private final String expandLabel;
	private final String collapseLabel;
	private String content = "";
	private boolean expanded = false;
	/**
	 * The width the text was last laid out for; 0 until the view has been measured.
	 */
	private int laidOutWidth = 0;

	public ExpandableTextView(@NonNull Context context) {
		this(context, null);
	}

	public ExpandableTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, android.R.attr.textViewStyle);
	}

	public ExpandableTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView, defStyleAttr, 0);
		// Clamped to at least 1 so collapsedText never asks for line -1; the default is 4 lines.
		collapsedLines = Math.max(1, a.getInt(R.styleable.ExpandableTextView_collapsedLines, 4));
		actionColor = a.getColor(R.styleable.ExpandableTextView_expandActionColor, resolveAccentColor(context));
		String expand = a.getString(R.styleable.ExpandableTextView_expandText);
		String collapse = a.getString(R.styleable.ExpandableTextView_collapseText);
		a.recycle();
		expandLabel = expand != null ? expand : "展开";
		collapseLabel = collapse != null ? collapse : "收起";
		// LinkMovementMethod is what delivers taps to the ClickableSpan, and the transparent
		// highlight keeps the tapped label from being tinted.
		setMovementMethod(LinkMovementMethod.getInstance());
		setHighlightColor(Color.TRANSPARENT);
	}

	private static int resolveAccentColor(Context context) {
		TypedArray a = context.obtainStyledAttributes(new int[]{androidx.appcompat.R.attr.colorAccent});
		int color = a.getColor(0, Color.BLUE);
		a.recycle();
		return color;
	}

	/**
	 * Shows content folded; it is laid out again once the view knows its width.
	 */
	public void setContent(String content) {
		this.content = content != null ? content : "";
		this.expanded = false;
		updateText();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Lays out again only when the width really changed from the last layout, so a height-only
		// change leaves the text alone.
		if (w != oldw && availableWidth() != laidOutWidth) {
			// Changing the text during layout is deferred to the next frame.
			post(this::updateText);
		}
	}

	private int availableWidth() {
		return getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
	}

	private void updateText() {
		int width = availableWidth();
		// Stored as 0 when unmeasured, so any later positive width differs and triggers a layout.
		laidOutWidth = Math.max(width, 0);
		if (width <= 0) {
			// Not measured yet: the plain text stands until onSizeChanged lays it out.
			setText(content);
			return;
		}
		TextPaint paint = getPaint();
		StaticLayout layout = StaticLayout.Builder.obtain(content, 0, content.length(), paint, width)
				.setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
				.setIncludePad(getIncludeFontPadding())
				.build();
		// Content that fits gets no label at all, whether or not it was expanded.
		if (layout.getLineCount() <= collapsedLines) {
			setText(content);
			return;
		}
		SpannableStringBuilder builder = new SpannableStringBuilder();
		if (expanded) {
			// The space keeps the collapse label apart from the last word.
			builder.append(content).append(' ');
			appendAction(builder, collapseLabel);
		} else {
			builder.append(collapsedText(layout, paint, width)).append(ELLIPSIS);
			appendAction(builder, expandLabel);
		}
		setText(builder);
	}

	/**
	 * The first collapsedLines lines, shortened on the last line until the ellipsis and the
	 * expand label fit beside it.
	 */
	private CharSequence collapsedText(Layout layout, TextPaint paint, int width) {
		// Trims the last kept line one char at a time until text plus "…" plus the label fits the
		// width. With width 300 and a suffix of 60 px, the line is cut to at most 240 px. If
		// nothing fits, lineEnd reaches lineStart and the text ends at the previous line.
		int lastLine = collapsedLines - 1;
		int lineStart = layout.getLineStart(lastLine);
		int lineEnd = layout.getLineEnd(lastLine);
		float suffixWidth = paint.measureText(ELLIPSIS + expandLabel);
		while (lineEnd > lineStart) {
			CharSequence lastLineText = content.subSequence(lineStart, lineEnd);
			// A trailing line break would push the label onto a new line.
			if (lastLineText.charAt(lastLineText.length() - 1) != '\n'
					&& paint.measureText(lastLineText, 0, lastLineText.length()) + suffixWidth <= width) {
				break;
			}
			lineEnd--;
		}
		return content.subSequence(0, lineEnd);
	}

	private void appendAction(SpannableStringBuilder builder, String label) {
		int start = builder.length();
		builder.append(label);
		builder.setSpan(new ClickableSpan() {
			@Override
			public void onClick(@NonNull View widget) {
				// Flips the state and lays out again at the current width.
				expanded = !expanded;
				updateText();
			}

			@Override
			public void updateDrawState(@NonNull TextPaint ds) {
				ds.setColor(actionColor);
				ds.setUnderlineText(false);
			}
		}, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	}
}
