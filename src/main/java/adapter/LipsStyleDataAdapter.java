/*
 * Shows drawable resource ids through StyleDataAdapter and reports a tapped cell's position to
 * OnLipsStyleItemClick.
 */
package adapter;

import android.content.Context;

import java.util.ArrayList;

public class LipsStyleDataAdapter extends StyleDataAdapter {

    public interface OnLipsStyleItemClick {
        void onLipsStyleItemClick(int pos);
    }

    public LipsStyleDataAdapter(Context context, OnLipsStyleItemClick listener, ArrayList<Integer> styleList) {
        super(context, styleList, listener::onLipsStyleItemClick);
    }
}
