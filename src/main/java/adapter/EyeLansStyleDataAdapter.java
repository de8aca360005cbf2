/*
 * Shows drawable resource ids through StyleDataAdapter, passing each tapped cell's position on to
 * OnEyeLansStyleItemClick.
 */
package adapter;

import android.content.Context;

import java.util.ArrayList;

public class EyeLansStyleDataAdapter extends StyleDataAdapter {

    public interface OnEyeLansStyleItemClick {
        void onEyeLansStyleItemClick(int pos);
    }

    public EyeLansStyleDataAdapter(Context context, OnEyeLansStyleItemClick listener, ArrayList<Integer> styleList) {
        super(context, styleList, listener::onEyeLansStyleItemClick);
    }
}
