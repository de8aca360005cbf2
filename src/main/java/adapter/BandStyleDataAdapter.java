/*
 * Lists drawable resource ids through StyleDataAdapter and passes the position of a tapped cell to
 * OnBandStyleItemClick's method.
 */
package adapter;

import android.content.Context;

import java.util.ArrayList;

public class BandStyleDataAdapter extends StyleDataAdapter {

    public interface OnBandStyleItemClick {
        void onBandStyleItemClick(int pos);
    }

    public BandStyleDataAdapter(Context context, OnBandStyleItemClick listener, ArrayList<Integer> styleList) {
        super(context, styleList, listener::onBandStyleItemClick);
    }
}
