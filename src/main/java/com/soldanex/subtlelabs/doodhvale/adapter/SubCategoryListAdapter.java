/*
 * Lists tags as tappable text chips and highlights one of them. The highlighted position is stored
 * under the key Index through Util rather than in the adapter, and each bind compares its own
 * position to that stored value. A tap stores the new position, passes the position and tag to the
 * listener, colors the tapped chip at once and rebinds all rows so the old chip turns gray again.
 */
package com.soldanex.subtlelabs.doodhvale.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.listener.OnCategoriesClickListener;
import com.soldanex.subtlelabs.doodhvale.model.category_list.Tag;
import com.soldanex.subtlelabs.doodhvale.utility.Util;

import java.util.List;

public class SubCategoryListAdapter extends RecyclerView.Adapter<SubCategoryListAdapter.MyViewHolder> {

    private List<Tag> tagList;
    private OnCategoriesClickListener onCategoriesClickListener;
    private Context context;


    public SubCategoryListAdapter(Context context, List<Tag> tagList, OnCategoriesClickListener onCategoriesClickListener) {
        this.tagList = tagList;
        this.onCategoriesClickListener = onCategoriesClickListener;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.size_list_row_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        holder.sizeName.setText(tagList.get(position).getName());
        // Highlight the item whose position was saved as the selected index
        if (Util.getInt(context, "Index") == position) {
            holder.sizeName.setBackground(context.getResources().getDrawable(R.drawable.rounded_corner_shape_add_button));
            holder.sizeName.setTextColor(Color.WHITE);
        } else {
            holder.sizeName.setBackground(context.getResources().getDrawable(R.drawable.round_corner_text_view_bg));
            holder.sizeName.setTextColor(Color.GRAY);
        }

    }

    @Override
    public int getItemCount() {
        return tagList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView sizeName;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            sizeName = itemView.findViewById(R.id.size_name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without this check, a tap that lands while the item is being removed or the
                    // layout is pending would look up the list at index -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // Saved before the rebind so that onBindViewHolder reads the new index.
                    Util.putInt(context, "Index", getAdapterPosition());
                    onCategoriesClickListener.onCategoriesClick(getAdapterPosition(), tagList.get(getAdapterPosition()));
                    sizeName.setBackground(view.getContext().getResources().getDrawable(R.drawable.rounded_corner_shape_add_button));
                    sizeName.setTextColor(Color.WHITE);
                    // This full rebind is what removes the highlight from the previous chip; the
                    // direct styling above only covers the tapped one.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
