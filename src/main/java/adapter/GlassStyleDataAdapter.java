/*
 * Shows drawable resource ids through StyleDataAdapter and reports a tapped cell's position to
 * onGlassStyleClick.
 */
package adapter;

import android.content.Context;

import java.util.ArrayList;

public class GlassStyleDataAdapter extends StyleDataAdapter {

    public interface OnGlassStyleItemClick {
        void onGlassStyleClick(int pos);
    }

    public GlassStyleDataAdapter(Context context, OnGlassStyleItemClick listener, ArrayList<Integer> styleList) {
        super(context, styleList, listener::onGlassStyleClick);
    }
}
