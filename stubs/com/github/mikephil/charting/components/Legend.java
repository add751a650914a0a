// Stand-in for MPAndroidChart (com.github.mikephil.charting): only the members the app calls.
// The entries of a chart's legend; the plain chart holds them and draws no legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public enum LegendForm { SQUARE }

    private LegendEntry[] mEntries = new LegendEntry[0];

    public void setCustom(LegendEntry[] entries) { mEntries = entries; }
}
