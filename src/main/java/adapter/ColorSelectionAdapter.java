/*
 * Fills a grid of cells with fixed colours, reusing the item_style layout and StyleDataAdapter's
 * holder. A tapped cell is reported by its colour string rather than its position. The array order
 * is the position order, so position 3 is "#A0522D".
 */
package adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.appworld.wigsforwomen.R;

/**
 * The hair colours, each cell drawn in its colour; a tap hands the colour on as "#RRGGBB".
 */
public class ColorSelectionAdapter extends RecyclerView.Adapter<StyleDataAdapter.ViewHolder> {
    /**
     * Each entry's index is its cell's position, and the string itself is what the listener
     * receives.
     */
    private static final String[] HAIR_COLORS = {"#2B1B17", "#4E3524", "#6F4E37", "#A0522D", "#B87333",
            "#D2B48C", "#F0E68C", "#E6BE8A", "#B22222", "#800020", "#FF69B4", "#9370DB", "#4169E1", "#2E8B57",
            "#C0C0C0"};
    private final Context context;
    private final OnColorItemClick onColorItemClick;

    public interface OnColorItemClick {
        void onColorListClick(String headColor);
    }

    public ColorSelectionAdapter(Context context, OnColorItemClick onColorItemClick) {
        this.context = context;
        this.onColorItemClick = onColorItemClick;
    }

    @Override
    public StyleDataAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_style, parent, false);
        // Copies the layout's height into its width, so a fixed height gives a square cell.
        view.getLayoutParams().width = view.getLayoutParams().height;
        return new StyleDataAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final StyleDataAdapter.ViewHolder holder, int position) {
        // parseColor turns "#RRGGBB" into an opaque colour, and the ColorDrawable paints it over
        // the whole image.
        holder.image_style.setImageDrawable(new ColorDrawable(Color.parseColor(HAIR_COLORS[position])));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looks the colour up by the holder's position at tap time, because a recycled
                // holder may now show a different cell from the one bound here.
                onColorItemClick.onColorListClick(HAIR_COLORS[holder.getAdapterPosition()]);
            }
        });
    }

    @Override
    public int getItemCount() {
        return HAIR_COLORS.length;
    }
}
