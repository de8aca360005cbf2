/*
 * Each subclass adapts its own listener interface into OnStyleClick with a method reference, so
 * inflation, binding and click forwarding are written once here. Cells inflate item_style and show
 * the list entry as a drawable resource id. The count is the list size, so an empty list shows no
 * cells.
 */
package adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.appworld.wigsforwomen.R;

import java.util.ArrayList;

/**
 * Base of the pickers' adapters: shows each drawable of the list in a grid cell, and hands a tap
 * on a cell to onStyleClick with the cell's position.
 */
public class StyleDataAdapter extends RecyclerView.Adapter<StyleDataAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<Integer> styleList;
    private final OnStyleClick onStyleClick;

    /**
     * Package-private, so only adapters in this package supply it; outside callers implement a
     * subclass's public interface instead.
     */
    interface OnStyleClick {
        void onStyleClick(int pos);
    }

    /**
     * Package-private as well, so outside code creates a subclass rather than this base. The list
     * is held by reference, not copied.
     */
    StyleDataAdapter(Context context, ArrayList<Integer> styleList, OnStyleClick onStyleClick) {
        this.context = context;
        this.styleList = styleList;
        this.onStyleClick = onStyleClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_style, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Each entry must be a drawable resource id, which setImageResource loads into the cell.
        holder.image_style.setImageResource(styleList.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position is read at tap time, since the holder may since have been rebound to
                // another entry.
                onStyleClick.onStyleClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return styleList.size();
    }

    /**
     * Also used by ColorSelectionAdapter, whose cells inflate the same layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image_style;

        ViewHolder(View view) {
            super(view);
            image_style = (ImageView) view.findViewById(R.id.image_style);
        }
    }
}
