/*
 * Click handler with two paths chosen by mode. Mode 0 dismisses the dialog and schedules
 * DelayedTask code 14. Any other mode reads a node number from the clicked view's tag and starts
 * KnotenAnimation3d with it under the KNOTENNUMMER extra, using right-to-left slide animations.
 */
package app.dialog;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import de.Zendaria.mclang.R;
import de.Zendaria.mclang.activitys.KnotenAnimation3d;
import de.Zendaria.mclang.activitys.StartZendaria;

import tasks.DelayedTask;

public final class NodeSelectClickListener
		implements View.OnClickListener {

	public final int mode;
	public final LanguageDialog host;
	public final Dialog dialog;

	public NodeSelectClickListener(final LanguageDialog host, final Dialog dialog, final int mode) {
		this.mode = mode;
		this.host = host;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(final View view) {
		switch (mode) {
			case 0 -> {
				view.setEnabled(false);
				LanguageDialog.dismissDialog(dialog);
				// Runs DelayedTask on the main thread 500 ms after dismissing; host.context must
				// be a StartZendaria.
				new Handler(Looper.getMainLooper())
						.postDelayed(new DelayedTask(14,
								(StartZendaria) host.context), 500);
			}
			default -> {
				view.setEnabled(false);
				// The tag must hold an Integer. A missing tag or one of another type throws here,
				// before the dialog is dismissed.
				int nodeID = (int) view.getTag();
				LanguageDialog.dismissDialog(dialog);
				Intent intent = new Intent(host.context, KnotenAnimation3d.class);
				intent.putExtra("KNOTENNUMMER", nodeID);
				Bundle bundle = ActivityOptions
						.makeCustomAnimation(host.context,
								R.anim.anim_right_to_left_in,
								R.anim.anim_right_to_left_out).toBundle();
				((Activity) host.context).finish();
				host.context.startActivity(intent, bundle);
			}
		}
	}
}
