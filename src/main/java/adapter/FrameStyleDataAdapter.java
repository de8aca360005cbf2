/*
 * Shows drawable resource ids through StyleDataAdapter and reports a tapped cell's position to
 * OnFrameStyleItemClick.
 */
package adapter;

import android.content.Context;

import java.util.ArrayList;

public class FrameStyleDataAdapter extends StyleDataAdapter {

    public interface OnFrameStyleItemClick {
        void onFrameStyleItemClick(int pos);
    }

    public FrameStyleDataAdapter(Context context, OnFrameStyleItemClick listener, ArrayList<Integer> styleList) {
        super(context, styleList, listener::onFrameStyleItemClick);
    }
}
