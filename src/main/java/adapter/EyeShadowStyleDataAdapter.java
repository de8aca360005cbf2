/*
 * Shows drawable resource ids through StyleDataAdapter, passing a tapped cell's position on to
 * OnEyeShadowStyleItemClick.
 */
package adapter;

import android.content.Context;

import java.util.ArrayList;

public class EyeShadowStyleDataAdapter extends StyleDataAdapter {

    public interface OnEyeShadowStyleItemClick {
        void onEyeShadowStyleItemClick(int pos);
    }

    public EyeShadowStyleDataAdapter(Context context, OnEyeShadowStyleItemClick listener, ArrayList<Integer> styleList) {
        super(context, styleList, listener::onEyeShadowStyleItemClick);
    }
}
