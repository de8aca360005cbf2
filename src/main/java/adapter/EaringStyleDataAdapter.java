/*
 * Shows drawable resource ids through StyleDataAdapter, passing each tapped cell's position on to
 * OnEaringStyleItemClick.
 */
package adapter;

import android.content.Context;

import java.util.ArrayList;

public class EaringStyleDataAdapter extends StyleDataAdapter {

    public interface OnEaringStyleItemClick {
        void onEaringStyleItemClick(int pos);
    }

    public EaringStyleDataAdapter(Context context, OnEaringStyleItemClick listener, ArrayList<Integer> styleList) {
        super(context, styleList, listener::onEaringStyleItemClick);
    }
}
