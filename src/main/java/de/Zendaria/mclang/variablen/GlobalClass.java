/*
 * Application-wide state kept as public fields that screens read and write directly; no code here
 * checks, guards or saves them.
 */
package de.Zendaria.mclang.variablen;

import android.app.Application;

/**
 * The application: state shared by the screens while the app runs.
 */
public class GlobalClass extends Application {
    public float scaleFactor = 1f;
    public int currentItem, selectedItem;
    public int firstSize, secondSize, thirdSize, fourthSize;
    public boolean searchActive;
    public int listPosition, listOffset, otherListPosition, otherListOffset;
    /**
     * Static, unlike the fields around it, so these two are read through the class rather than the
     * application instance.
     */
    public static int scrollPosition, scrollOffset;
    public int resultPosition, resultOffset, filterPosition, filterOffset;
    public int indexLastSelected;
    public int kategorie_gesetzt, steve_gesetzt, filter_gesetzt;
    public int selectionIndex, selectionLevel, selectionOffset, selectionPage;
    public int nodeId, state;
}
