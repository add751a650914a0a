// Stand-in for the identos ID100 health-card reader SDK (com.identos.android.id100.library):
// only the members the app calls. Told of the card events of an open reader: 0 card removed,
// 1 card inserted, 2 card present when the reader was opened.
package com.identos.android.id100.library.ccid;

public interface OnCardEventListener {
    void onCardEvent(CcidReader reader, int event);
}
