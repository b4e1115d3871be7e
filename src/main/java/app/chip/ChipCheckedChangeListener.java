package app.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class ChipCheckedChangeListener
		implements CompoundButton.OnCheckedChangeListener {

	public final Chip chip;

	public ChipCheckedChangeListener(final Chip chip) {
		this.chip = chip;
	}

	@Override
	public final void onCheckedChanged(final CompoundButton compoundButton,
									   final boolean isChecked) {
		// Forwards to chip.onCheckedChangeListenerInternal only when it is set; otherwise the change
		// is dropped.
		if (chip.onCheckedChangeListenerInternal != null) {
			chip.onCheckedChangeListenerInternal.onCheckedChanged(compoundButton, isChecked);
		}
	}
}
