/*
 * Shows drawable resource ids through StyleDataAdapter, adapting OnFlowerCrownStyleItemClick into
 * its click callback so a tapped cell's position reaches it.
 */
package adapter;

import android.content.Context;

import java.util.ArrayList;

public class FlowerCrownStyleDataAdapter extends StyleDataAdapter {

    public interface OnFlowerCrownStyleItemClick {
        void onFlowerCrownStyleItemClick(int pos);
    }

    public FlowerCrownStyleDataAdapter(Context context, OnFlowerCrownStyleItemClick listener, ArrayList<Integer> styleList) {
        super(context, styleList, listener::onFlowerCrownStyleItemClick);
    }
}
