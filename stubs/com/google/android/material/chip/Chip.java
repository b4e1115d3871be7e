// Stand-in for Material's Chip: a check box drawn by a ChipDrawable (chipDrawable) that may show a
// close icon (listener onCloseIconClickListener); checked changes go to
// onCheckedChangeListenerInternal, the close icon is offered to accessibility services.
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
    public static final Rect EMPTY_BOUNDS = new Rect();
    public ChipDrawable chipDrawable;
    public View.OnClickListener onCloseIconClickListener;
    public CompoundButton.OnCheckedChangeListener onCheckedChangeListenerInternal;

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnCheckedChangeListener(new ChipCheckedChangeListener(this));
        setAccessibilityDelegate(new ChipAccessibilityHelper(this, this));
        setOutlineProvider(new ShapeOutlineProvider(2, this));
    }

    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        onCheckedChangeListenerInternal = listener;
    }

    // Whether the chip has a close icon.
    public boolean hasCloseIcon() {
        return chipDrawable != null && chipDrawable.closeIcon != null;
    }

    public CharSequence getCloseIconContentDescription() {
        return chipDrawable == null ? null : chipDrawable.closeIconContentDescription;
    }

    // The close icon's bounds: a square at the chip's end, as tall as the chip.
    public static Rect getCloseIconTouchBoundsInt(Chip chip) {
        int width = chip.getWidth();
        int height = chip.getHeight();
        return new Rect(Math.max(0, width - height), 0, width, height);
    }
}
