/*
 * Shows drawable resource ids through StyleDataAdapter and reports a tapped cell's position to
 * OnCrownStyleItemClick.
 */
package adapter;

import android.content.Context;

import java.util.ArrayList;

public class CrownStyleDataAdapter extends StyleDataAdapter {

    public interface OnCrownStyleItemClick {
        void onCrownStyleItemClick(int pos);
    }

    public CrownStyleDataAdapter(Context context, OnCrownStyleItemClick listener, ArrayList<Integer> styleList) {
        super(context, styleList, listener::onCrownStyleItemClick);
    }
}
