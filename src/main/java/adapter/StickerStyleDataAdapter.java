/*
 * Shows drawable resource ids through StyleDataAdapter and forwards the position of each tapped
 * cell to OnStickerStyleItemClick.
 */
package adapter;

import android.content.Context;

import java.util.ArrayList;

public class StickerStyleDataAdapter extends StyleDataAdapter {

    public interface OnStickerStyleItemClick {
        void onStickerStyleItemClick(int pos);
    }

    public StickerStyleDataAdapter(Context context, OnStickerStyleItemClick listener, ArrayList<Integer> styleList) {
        super(context, styleList, listener::onStickerStyleItemClick);
    }
}
