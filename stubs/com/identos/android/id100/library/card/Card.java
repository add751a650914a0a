// Stand-in for the identos ID100 health-card reader SDK (com.identos.android.id100.library):
// only the members the app calls. The data read from a card; each kind of card is a subclass.
package com.identos.android.id100.library.card;

public abstract class Card {
}
