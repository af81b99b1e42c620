/*
 * Shows a list of sort options, each row a name in a Calibri font plus a radio button, and keeps
 * one option checked. The chosen id lives in the static sort_id, shared by every instance, while
 * selected points at the button currently checked on screen. Binding first picks a saved id read
 * through Util, or else the first row, then resyncs recycled rows against sort_id. Tapping a radio
 * moves the choice, and tapping a row reports its position to the listener given to
 * setClickListener.
 */
package com.soldanex.subtlelabs.doodhvale.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.listener.OnItemClickListener;
import com.soldanex.subtlelabs.doodhvale.model.SortList;
import com.soldanex.subtlelabs.doodhvale.utility.Util;

import java.util.List;

public class SortingListAdapter extends RecyclerView.Adapter<SortingListAdapter.SortingViewHolder>{
    private List<SortList> arrayList;
    private Context sContext;
    private OnItemClickListener clickListener;
    /**
     * Button of the row shown as checked; it stays null until the first bind picks a default, so
     * the default branches below run only once.
     */
    private RadioButton selected=null;
    /**
     * Id of the chosen option as text, empty until a bind or click sets it; being static, it
     * outlives any one adapter and can be read by other classes.
     */
    public static String sort_id="";

    public SortingListAdapter(Context sContext,List<SortList> arrayList){
        this.arrayList = arrayList;
        this.sContext = sContext;
    }
    public void updatelist(List<SortList> arrayList){
        this.arrayList=arrayList;
    }

    @NonNull
    @Override
    public SortingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // infalte the item Layout
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.sorting_list_adpater,parent,false);
        SortingViewHolder holder = new SortingViewHolder(v);
        return holder;
    }
    @SuppressLint({"ResourceType", "UseCompatLoadingForDrawables"})
    @Override
    public void onBindViewHolder(@NonNull SortingViewHolder holder, int position) {
        // set the data in items
        Typeface font_type = Typeface.createFromAsset(sContext.getAssets(),"fonts/Calibri.ttf");
        holder.sort_method_name.setText(arrayList.get(position).getName());
        holder.sort_method_name.setTypeface(font_type);
        int radio_id = holder.radioButton.getId();

        // Pre-select the saved sort option, or the first one when nothing is saved
        if (!Util.getString(sContext,"sort_id").isEmpty() && !Util.getString(sContext,"sort_id").equals("")){
            // Saved id as an int, for example "3" gives 3; only the row with that id is checked,
            // and only while nothing is selected yet, so later binds don't undo a newer choice.
            int temp = Integer.parseInt(Util.getString(sContext,"sort_id"));
            if (arrayList.get(position).getId() == temp&&selected==null){
                holder.radioButton.setChecked(true);
                selected = holder.radioButton;
                sort_id = String.valueOf(arrayList.get(position).getId());
            }

        }else if (position==0&&selected==null){
            holder.radioButton.setChecked(true);
            selected = holder.radioButton;
            sort_id = String.valueOf(arrayList.get(position).getId());
        }

        // A recycled holder shows only the current choice as checked
        if (selected!=null){
            // Recycled holders keep their old checked state, so every bind resets it from sort_id:
            // with sort_id "3", the row with id 3 is checked and becomes selected, and every other
            // row is cleared.
            boolean isChosen = String.valueOf(arrayList.get(position).getId()).equals(sort_id);
            holder.radioButton.setChecked(isChosen);
            if (isChosen){
                selected = holder.radioButton;
            }
        }

        holder.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selected!=null){
                    selected.setChecked(false);
                }
                holder.radioButton.setChecked(true);
                // position is the value captured at bind time; the previous button is cleared
                // first so that only one radio stays checked.
                sort_id = String.valueOf(arrayList.get(position).getId());
                selected =(RadioButton)v;
            }
        });

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }
    public class SortingViewHolder extends RecyclerView.ViewHolder{
        TextView sort_method_name;
        RadioButton radioButton;
        public SortingViewHolder(@NonNull View itemView) {
            super(itemView);
            sort_method_name=itemView.findViewById(R.id.sorting_method_name);
            radioButton = itemView.findViewById(R.id.radio_btn);
            // Row taps leave the selection alone and only pass the view and current adapter
            // position to the listener, if one is set.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null){
                        clickListener.onClick(view,getAdapterPosition());
                    }
                }
            });
        }
    }
    public void setClickListener (OnItemClickListener clickListener){
        this.clickListener = clickListener;
    }
}
