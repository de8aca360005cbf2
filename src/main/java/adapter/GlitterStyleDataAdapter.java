/*
 * Shows drawable resource ids through StyleDataAdapter and forwards the position of each tapped
 * cell to OnGlitterStyleItemClick.
 */
package adapter;

import android.content.Context;

import java.util.ArrayList;

public class GlitterStyleDataAdapter extends StyleDataAdapter {

    public interface OnGlitterStyleItemClick {
        void onGlitterStyleItemClick(int pos);
    }

    public GlitterStyleDataAdapter(Context context, OnGlitterStyleItemClick listener, ArrayList<Integer> styleList) {
        super(context, styleList, listener::onGlitterStyleItemClick);
    }
}
