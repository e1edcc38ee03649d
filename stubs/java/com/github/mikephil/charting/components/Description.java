// Stand-in for MPAndroidChart (com.github.mikephil.charting): only the members this app calls;
// written from the app's callers.
package com.github.mikephil.charting.components;

/** The chart's description; this stand-in has no text to draw, so only its switch is kept. */
public class Description extends ComponentBase {
}
