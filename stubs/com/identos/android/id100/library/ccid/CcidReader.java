// Stand-in for the identos ID100 health-card reader SDK (com.identos.android.id100.library), a
// USB device's library no registry serves: only the members the app calls. A smart-card reader;
// it hands back the card that sits in its slot.
package com.identos.android.id100.library.ccid;

import com.identos.android.id100.library.card.Card;

public abstract class CcidReader {
    /** The card in the reader's slot, or null when the slot is empty. */
    public abstract Card getInsertedCard();
}
