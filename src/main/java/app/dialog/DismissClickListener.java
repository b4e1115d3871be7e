/*
 * Click handler that disables the clicked view and then dismisses the dialog through
 * LanguageDialog.dismissDialog. Disabling first keeps a second tap from dismissing again.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener
		implements View.OnClickListener {

	public final int mode;
	public final Dialog dialog;

	public DismissClickListener(final LanguageDialog host, final Dialog dialog, final int mode) {
		this.mode = mode;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(final View view) {
		switch (mode) {
			default -> {
				view.setEnabled(false);
				LanguageDialog.dismissDialog(dialog);
			}
		}
	}
}
