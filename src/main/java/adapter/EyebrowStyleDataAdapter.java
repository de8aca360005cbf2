/*
 * Shows drawable resource ids through StyleDataAdapter and forwards the position of each tapped
 * cell to OnEyebrowStyleItemClick.
 */
package adapter;

import android.content.Context;

import java.util.ArrayList;

public class EyebrowStyleDataAdapter extends StyleDataAdapter {

    public interface OnEyebrowStyleItemClick {
        void onEyebrowStyleItemClick(int pos);
    }

    public EyebrowStyleDataAdapter(Context context, OnEyebrowStyleItemClick listener, ArrayList<Integer> styleList) {
        super(context, styleList, listener::onEyebrowStyleItemClick);
    }
}
