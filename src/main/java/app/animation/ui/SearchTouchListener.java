/*
 * Handles touches for the settings button on the start screen and for the search field, picked by
 * mode. In mode 0 a press sets the spacer's bias to 0.9, a release performs a click on the
 * settings button, and every event is consumed. In other modes a release either clears the field
 * when it lands in the right padding area or focuses the field and asks for the soft keyboard. The
 * event is passed on unless it was the clearing tap.
 */
package app.animation.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Space;

import base.ActivityHost;
import app.layout.ConstraintParams;

import de.Zendaria.mclang.activitys.StartZendaria;
import de.Zendaria.mclang.activitys.SucheKnoten;

/**
 * Mode 0 expects host to be a StartZendaria and view to be the settings button. Any other mode
 * expects a SucheKnoten and the search field. A wrong host type fails with ClassCastException.
 */
public final class SearchTouchListener implements View.OnTouchListener
{
	public final int mode;
	public final ActivityHost host;
	public final View view;

	public SearchTouchListener( ActivityHost host, View view , int mode) {
		this.mode = mode;
		this.host = host;
		this.view = view;
	}

	@Override
	public final boolean onTouch( View v, MotionEvent event)
	{
		View view = this.view; ActivityHost host = this.host;
		switch (mode) {
		case 0: {


			StartZendaria zendaria;
			zendaria = ( StartZendaria) host;




			if ( event.getAction() == MotionEvent.ACTION_DOWN)
			{
				// The bias only reaches the layout after setLayoutParams is called with the
				// changed params.
				Space spacer00 = (Space) zendaria.findViewById( 2131362371); ConstraintParams layoutParams = (ConstraintParams) spacer00.getLayoutParams(); layoutParams.bias = 0.9f; spacer00.setLayoutParams( layoutParams);
			}
			else if ( MotionEvent.ACTION_UP == event.getAction())
			{
				ImageButton settings = (ImageButton) view; settings.performClick();
				
			}
			// Returning true for every action, MOVE included, keeps the button from detecting a
			// click itself. The only click is the performClick on release.
			return ( true);
		}

		default: {
			boolean searchMode = SucheKnoten.searchMode;
			SucheKnoten knoten = ( SucheKnoten) host;
			
			if ( event.getAction() == MotionEvent.ACTION_UP)
			{
				EditText search = (EditText) view;
				// A tap on the trailing drawable clears the input
				if ( event.getX() >= (search.getWidth() - search.getTotalPaddingRight()))
				{
					// Clears v, the touched view, rather than the stored field, and consumes the
					// release.
					EditText view1 = (EditText) v; view1.setText( "");
					return true;
				}
				else
				{
					// Focus comes first so that showSoftInput has a focused target. A null manager
					// skips the keyboard request.
					search.requestFocus(); InputMethodManager imm = (InputMethodManager) knoten.context.getSystemService( Context.INPUT_METHOD_SERVICE); if ( imm != null) imm.showSoftInput( search, InputMethodManager.SHOW_IMPLICIT);
				}
			}
			// false lets the EditText handle the event itself, for example to place the cursor.
			return ( false);
		}
		}
	}
}
