/*
 * Shows drawable resource ids through StyleDataAdapter, adapting OnTextStickerStyleItemClick into
 * its click callback so a tapped cell's position reaches it.
 */
package adapter;

import android.content.Context;

import java.util.ArrayList;

public class TextStickerStyleDataAdapter extends StyleDataAdapter {

    public interface OnTextStickerStyleItemClick {
        void onTextStickerStyleItemClick(int pos);
    }

    public TextStickerStyleDataAdapter(Context context, OnTextStickerStyleItemClick listener, ArrayList<Integer> styleList) {
        super(context, styleList, listener::onTextStickerStyleItemClick);
    }
}
