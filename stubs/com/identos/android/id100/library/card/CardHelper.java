// Stand-in for the identos ID100 health-card reader SDK (com.identos.android.id100.library):
// only the members the app calls. Reads the card in a reader: first its CardInfo, then, with a
// helper made for that info, the card's data. The stand-in answers at once, on the calling
// thread.
package com.identos.android.id100.library.card;

import android.content.Context;

import com.identos.android.id100.library.ccid.CcidReader;

public class CardHelper {
    public static final int ERROR_NO_CARD = 2;
    public static final int ERROR_CARD_CHANGED = 3;

    public interface ReadCardInfoAsyncListener {
        void onCardInfoRead(CardInfo cardInfo);

        void onError(int errorCode);
    }

    public interface ReadCardAsyncListener {
        void onCardRead(Card card);

        void onError(int errorCode);
    }

    private final CcidReader mReader;
    private final CardInfo mCardInfo;

    private CardHelper(CcidReader reader, CardInfo cardInfo) {
        mReader = reader;
        mCardInfo = cardInfo;
    }

    public static CardHelper createCardHelper(Context context, CcidReader reader, CardInfo cardInfo) {
        return new CardHelper(reader, cardInfo);
    }

    public void readCardInfo(ReadCardInfoAsyncListener listener) {
        Card card = mReader.getInsertedCard();
        if (card == null) listener.onError(ERROR_NO_CARD);
        else listener.onCardInfoRead(new CardInfo(card));
    }

    public void readCard(ReadCardAsyncListener listener) {
        Card card = mReader.getInsertedCard();
        if (card == null) listener.onError(ERROR_NO_CARD);
        else if (mCardInfo != null && mCardInfo.card != card) listener.onError(ERROR_CARD_CHANGED);
        else listener.onCardRead(card);
    }
}
