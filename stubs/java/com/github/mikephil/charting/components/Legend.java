// Stand-in for MPAndroidChart (com.github.mikephil.charting): only the members this app calls;
// written from the app's callers.
package com.github.mikephil.charting.components;

/** The chart's legend; this stand-in draws none, so only its switch is kept. */
public class Legend extends ComponentBase {
}
