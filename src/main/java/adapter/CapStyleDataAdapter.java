/*
 * Lists drawable resource ids through StyleDataAdapter, handing each tapped cell's position to
 * OnCapStyleItemClick by method reference.
 */
package adapter;

import android.content.Context;

import java.util.ArrayList;

public class CapStyleDataAdapter extends StyleDataAdapter {

    public interface OnCapStyleItemClick {
        void onCapStyleItemClick(int pos);
    }

    public CapStyleDataAdapter(Context context, OnCapStyleItemClick listener, ArrayList<Integer> styleList) {
        super(context, styleList, listener::onCapStyleItemClick);
    }
}
