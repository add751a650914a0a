// Stand-in for the identos ID100 health-card reader SDK (com.identos.android.id100.library):
// only the members the app calls. What a first look at the card in a reader found: which card it
// is, so that reading it later can tell whether the card was swapped in between.
package com.identos.android.id100.library.card;

public class CardInfo {
    final Card card;

    CardInfo(Card card) {
        this.card = card;
    }
}
