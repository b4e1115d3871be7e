// Stand-in for Material's Chip: a check box drawn by a ChipDrawable (f) that may show a close icon
// (listener i); checked changes go to j, the close icon is offered to accessibility services.
package com.google.android.material.chip;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import app.chip.ChipAccessibilityHelper;
import app.chip.ChipCheckedChangeListener;
import app.chip.ChipDrawable;
import shape.ShapeOutlineProvider;

public class Chip extends CheckBox {
    // The bounds reported for the chip's body.
    public static final Rect x = new Rect();
    public ChipDrawable f;
    public View.OnClickListener i;
    public CompoundButton.OnCheckedChangeListener j;

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnCheckedChangeListener(new ChipCheckedChangeListener(this));
        setAccessibilityDelegate(new ChipAccessibilityHelper(this, this));
        setOutlineProvider(new ShapeOutlineProvider(2, this));
    }

    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        j = listener;
    }

    // Whether the chip has a close icon.
    public boolean c() {
        return f != null && f.closeIcon != null;
    }

    public CharSequence getCloseIconContentDescription() {
        return f == null ? null : f.closeIconContentDescription;
    }

    // The close icon's bounds: a square at the chip's end, as tall as the chip.
    public static Rect a(Chip chip) {
        int width = chip.getWidth();
        int height = chip.getHeight();
        return new Rect(Math.max(0, width - height), 0, width, height);
    }
}
