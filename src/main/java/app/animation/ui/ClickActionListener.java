/*
 * Handles clicks for two screens, picked by mode. In mode 0 it opens the language dialog from the
 * start activity and passes the now disabled settings button to a DelayedTask, which the main
 * looper runs half a second later. In any other mode, when the text view is visible, it clears the
 * result and filter fields in the shared application object and starts a fade-out of the body.
 * That fade-out is wired to AnimationEndListener, AnimationStateListener and AnimationRunnable.
 */
package app.animation.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import base.ActivityHost;
import app.dialog.LanguageDialog;
import tasks.DelayedTask;

import de.Zendaria.mclang.activitys.StartZendaria;
import de.Zendaria.mclang.activitys.SucheKnoten;
import de.Zendaria.mclang.variablen.GlobalClass;

/**
 * Mode 0 expects a StartZendaria host and a settings button. Any other mode expects a SucheKnoten
 * host and a TextView, and a wrong host fails with ClassCastException.
 */
public final class ClickActionListener implements View.OnClickListener
{
	/**
	 * Selects the branch in onClick: 0 for the settings button, any other value for the search
	 * screen view.
	 */
	public final int mode;
	public final  ActivityHost host;
	public final  View view;

	public ClickActionListener( ActivityHost host, View view , int mode) {
		this.mode = mode;
		this.host = host;
		this.view = view;
	}

	@Override
	public final void onClick( View v)
	{
		View view = this.view; ActivityHost host = this.host;
		switch (mode) {
		case 0: {
			StartZendaria zendaria;
			zendaria = ( StartZendaria) host;
			// The button stays disabled for a short time to block repeated clicks
			final ImageButton settings  = (ImageButton) view; settings.setEnabled( false); LanguageDialog ld = new LanguageDialog( zendaria.activity); ld.showLanguageDialog (); Handler handler  = new Handler( Looper.getMainLooper()); Runnable runnable  = new DelayedTask( 21, settings); handler.postDelayed( runnable, 500L);
			break; }

		default: { boolean searchMode = SucheKnoten.searchMode;
			SucheKnoten knoten = ( SucheKnoten) host;
			final TextView getik = (TextView) view;
			// Only a VISIBLE view starts the reset and the transition. INVISIBLE and GONE fall
			// straight through to the break.
			if ( getik.getVisibility() == View.VISIBLE)
			{
				// All four position and offset fields go back to 0 before any animation starts.
				GlobalClass gc = (GlobalClass) knoten.context.getApplicationContext(); gc.resultPosition = 0; gc.resultOffset = 0; gc.filterPosition = 0; gc.filterOffset = 0;
								// The fade-out runs 650 ms from alpha 1 to 0 and is started on the
								// body by a runnable posted 100 ms later. fadeIn is not started
								// here; it is handed, with the header, input and body, to the
								// fade-out's end listener. Its own 100 ms start offset adds a
								// further gap before it begins.
								final ConstraintLayout body = (ConstraintLayout) knoten.findViewById( 2131361957); final TextView mainHeader = (TextView) knoten.findViewById( 2131362512); final ImageView iconSecond = (ImageView) knoten.findViewById( 2131362104); final ImageView iconFirst = (ImageView) knoten.findViewById( 2131362107); final EditText input = (EditText) knoten.findViewById( 2131362016); AlphaAnimation fadeOut  = new AlphaAnimation( 1.0f, 0.0f); final AlphaAnimation fadeIn  = new AlphaAnimation( 0.0f, 1.0f); fadeOut.setDuration( 650L); fadeOut.setStartOffset( 0L); fadeIn.setDuration( 650L); fadeIn.setStartOffset( 100L); fadeOut.setAnimationListener( new AnimationEndListener( knoten, mainHeader, input, body, fadeIn)); fadeIn.setAnimationListener( new AnimationStateListener(iconFirst, iconSecond, 0)); body.postDelayed( new AnimationRunnable( body, fadeOut, 0), 100L);
							}
					
			break; }
		}
	}
}
