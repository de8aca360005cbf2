/*
 * Shows drawable resource ids through StyleDataAdapter and reports a tapped cell's position to
 * onHairStyleClick.
 */
package adapter;

import android.content.Context;

import java.util.ArrayList;

public class HairStyleDataAdapter extends StyleDataAdapter {

    public interface OnHairStyleItemClick {
        void onHairStyleClick(int pos);
    }

    public HairStyleDataAdapter(Context context, OnHairStyleItemClick listener, ArrayList<Integer> styleList) {
        super(context, styleList, listener::onHairStyleClick);
    }
}
