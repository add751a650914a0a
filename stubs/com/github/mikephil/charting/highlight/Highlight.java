// Stand-in for MPAndroidChart (com.github.mikephil.charting): only the members the app calls.
// The type a marker is refreshed with. This plain chart draws no highlights, so none is made.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
