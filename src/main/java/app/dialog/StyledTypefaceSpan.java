/*
 * Span that draws and measures text with a given Typeface and can force bold. updateDrawState and
 * updateMeasureState both go through applyStyle, so measured widths match the drawn text.
 */
package app.dialog;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public final class StyledTypefaceSpan
		extends TypefaceSpan {

	public final Typeface typeface;

	public final Boolean bold;

	public StyledTypefaceSpan(
			final Typeface typeface,
			final boolean bold) {
		super("");
		this.typeface = typeface;
		this.bold = bold;
	}

	public static void applyStyle(
			final TextPaint paint,
			final Typeface newTypeface,
			final boolean newBold) {
		final int originalStyle;

		Typeface oldTypeface = paint.getTypeface();
		// A paint with no typeface counts as NORMAL, so no style is faked for it.
		originalStyle = oldTypeface == null ? Typeface.NORMAL : oldTypeface.getStyle();
		// styles the old typeface had but the new one lacks are simulated
		int fakeStyle = originalStyle & ~newTypeface.getStyle();
		// Example: an old BOLD_ITALIC (3) and a new ITALIC (2) give 3 & ~2 = 1, so only bold is
		// faked.
		if ((fakeStyle & Typeface.BOLD) != 0) {
			paint.setFakeBoldText(true);
		}
		if ((fakeStyle & Typeface.ITALIC) != 0) {
			paint.setTextSkewX(-0.25f);
		}
		paint.setTypeface(newTypeface);
		// Applied after the typeface is set, so bold is faked whatever styles the two typefaces
		// carry.
		if (newBold) {
			paint.setFakeBoldText(true);
		}
	}

	@Override
	public final void updateDrawState(
			final TextPaint drawState) {
		applyStyle(drawState, this.typeface, this.bold);
	}

	@Override
	public final void updateMeasureState(
			final TextPaint textPaint) {
		applyStyle(textPaint, this.typeface, this.bold);
	}
}
