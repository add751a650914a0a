// Stand-in for MPAndroidChart (com.github.mikephil.charting): only the members the app calls.
// Turns an axis value into its label; subclasses override getFormattedValue.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
