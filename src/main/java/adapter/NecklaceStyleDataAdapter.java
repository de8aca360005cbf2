/*
 * Shows drawable resource ids through StyleDataAdapter and forwards the position of each tapped
 * cell to OnNecklaceStyleItemClick.
 */
package adapter;

import android.content.Context;

import java.util.ArrayList;

public class NecklaceStyleDataAdapter extends StyleDataAdapter {

    public interface OnNecklaceStyleItemClick {
        void onNecklaceStyleItemClick(int pos);
    }

    public NecklaceStyleDataAdapter(Context context, OnNecklaceStyleItemClick listener, ArrayList<Integer> styleList) {
        super(context, styleList, listener::onNecklaceStyleItemClick);
    }
}
