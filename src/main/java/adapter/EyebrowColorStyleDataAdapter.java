/*
 * Shows drawable resource ids through StyleDataAdapter, adapting OnEyebrowColorStyleItemClick into
 * its click callback so a tapped cell's position reaches it.
 */
package adapter;

import android.content.Context;

import java.util.ArrayList;

public class EyebrowColorStyleDataAdapter extends StyleDataAdapter {

    public interface OnEyebrowColorStyleItemClick {
        void onEyebrowColorStyleItemClick(int pos);
    }

    public EyebrowColorStyleDataAdapter(Context context, OnEyebrowColorStyleItemClick listener, ArrayList<Integer> styleList) {
        super(context, styleList, listener::onEyebrowColorStyleItemClick);
    }
}
