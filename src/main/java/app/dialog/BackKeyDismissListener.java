/*
 * Key listener that dismisses the dialog through LanguageDialog.dismissDialog when the back key is
 * released. Only the ACTION_UP of KEYCODE_BACK is consumed. The key-down and every other key
 * return false and get the dialog's normal handling.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyDismissListener
		implements DialogInterface.OnKeyListener {

	public final int mode;
	public final Dialog dialog;

	public BackKeyDismissListener(final LanguageDialog host, final Dialog dialog, final int mode) {
		this.mode = mode;
		this.dialog = dialog;
	}

	@Override
	public final boolean onKey(final DialogInterface dialogInterface,
							   final int keyCode,
							   final KeyEvent event) {
		return switch (mode) {
			default -> {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					if (event.getAction() == KeyEvent.ACTION_UP) {
						LanguageDialog.dismissDialog(dialog);
						yield true;
					}
				}
				yield false;
			}
		};
	}
}
