/*
 * Binds two parallel lists, image paths and display names, to cells of item_my_image. Glide loads
 * each path into the image, and the name goes into the text. A tap reports the cell's current
 * adapter position, which callers use to index the same lists. The item count comes from filePaths
 * alone.
 */
package adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.appworld.wigsforwomen.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * The saved images, each cell loaded from its path and titled with its name; a tap hands the
 * cell's position on.
 */
public class DataAdapter extends RecyclerView.Adapter<DataAdapter.ViewHolder> {
    private final Context context;
    /**
     * Indexed together with fileNames, so both lists must hold an entry for every position or
     * binding throws IndexOutOfBoundsException.
     */
    private final ArrayList<String> filePaths;
    private final ArrayList<String> fileNames;
    private final OnItemClick onItemClick;

    public interface OnItemClick {
        void onListClick(int pos);
    }

    public DataAdapter(Context context, ArrayList<String> filePaths, ArrayList<String> fileNames, OnItemClick onItemClick) {
        this.context = context;
        this.filePaths = filePaths;
        this.fileNames = fileNames;
        this.onItemClick = onItemClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Glide loads the path off the main thread and sets the image when it is ready. A new load
        // into a recycled holder's ImageView replaces the earlier one.
        Glide.with(context).load(filePaths.get(position)).into(holder.image_saved);
        holder.name_saved.setText(fileNames.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position is read at tap time, since the holder may since have been rebound to
                // another row.
                onItemClick.onListClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return filePaths.size();
    }

    /**
     * Finds the two views once per holder, so rebinding only sets their content.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image_saved;
        final TextView name_saved;

        ViewHolder(View view) {
            super(view);
            image_saved = (ImageView) view.findViewById(R.id.image_saved);
            name_saved = (TextView) view.findViewById(R.id.name_saved);
        }
    }
}
