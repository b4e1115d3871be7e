/*
 * Performs one action on a KnotenAnimation3d, chosen by the mode fixed at construction: draw a
 * frame, restart the timer, click the action button, export a PDF, or, for any other value, reset
 * and start the static animation timer. The default branch reads and writes static fields of
 * KnotenAnimation3d (animationStep, animationTimer, animationRunning). Those fields are therefore
 * shared with every other user of the class, not owned by this instance.
 */
package app.animation.ui;

import android.graphics.drawable.BitmapDrawable;
import android.widget.Toast;

import de.Zendaria.mclang.activitys.KnotenAnimation3d;

import java.io.FileNotFoundException;
import java.util.Timer;

import work.PdfExporter;

public final class AnimationTask implements Runnable {
    private final int mode;
    private final KnotenAnimation3d animation;
    public AnimationTask(KnotenAnimation3d animation, int i) {
        this.mode = i;
        this.animation = animation;
    }
    @Override
    public final void run() {
        KnotenAnimation3d animation = this.animation;
         switch (mode){
            case 0:
                animation.drawFrame();
                break;
            case 1:
                animation.restartTimer();
                break;
            case 2:
                // Triggers the button's own click listener rather than repeating its work here.
                animation. actionButton. performClick();;
                break;
            case 3:
                // Pdf erstellen
                KnotenAnimation3d k= animation.context;
                try {
                    if (false) {
                        throw (FileNotFoundException) null;
                    }
                    // Wraps bitmaps[0] in a BitmapDrawable using the activity's resources and
                    // passes knotNumber and knotName along. A FileNotFoundException becomes a long
                    // Toast plus a stack trace on standard output.
                    new PdfExporter(k).export(new BitmapDrawable(k.getResources(), KnotenAnimation3d.bitmaps[0]), animation.knotNumber, animation.knotName);
                } catch (FileNotFoundException e2) {
                    Toast.makeText(k, "Sorry, an error occurred when creating the PDF", Toast.LENGTH_LONG).show();
                    e2.printStackTrace(System.out);

                }
                break;
            default:
                // Stops the current timer and rewinds animationStep to 0 before a new timer may be
                // started.
                animation.stopTimer();
                KnotenAnimation3d.animationStep = 0;
                // A new Timer is built only when animationTimer is null. If it is still non-null
                // after stopTimer, nothing new is scheduled and the play state is left unchanged.
                if (KnotenAnimation3d.animationTimer == null) {
                    KnotenAnimation3d.animationTimer = new Timer();
                    KnotenAnimation3d.animationRunning = true;
                    animation.updatePlayState(true);
                    // Uses mode 2 with no initial delay and an 11 ms period, about 90 ticks per
                    // second, running on the Timer's background thread.
                    KnotenAnimation3d.animationTimer.schedule(new AnimationTimerTask(animation, 2), 0, 11);
                }
                break;
        }
    }
}
