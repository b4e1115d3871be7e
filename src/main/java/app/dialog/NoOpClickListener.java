/*
 * Dialog button handler that reads LanguageDialog.NO_VALUE into a local variable and does nothing
 * else with the click.
 */
package app.dialog;

import android.content.DialogInterface;

public final class NoOpClickListener
        implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(final DialogInterface dialogInterface,
                        final int which) {
        int value = LanguageDialog.NO_VALUE;
    }
}
