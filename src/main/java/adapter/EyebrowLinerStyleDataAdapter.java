/*
 * Shows drawable resource ids through StyleDataAdapter, adapting OnEyebrowLinerStyleItemClick into
 * its click callback so a tapped cell's position reaches it.
 */
package adapter;

import android.content.Context;

import java.util.ArrayList;

public class EyebrowLinerStyleDataAdapter extends StyleDataAdapter {

    public interface OnEyebrowLinerStyleItemClick {
        void onEyebrowLinerStyleItemClick(int pos);
    }

    public EyebrowLinerStyleDataAdapter(Context context, OnEyebrowLinerStyleItemClick listener, ArrayList<Integer> styleList) {
        super(context, styleList, listener::onEyebrowLinerStyleItemClick);
    }
}
