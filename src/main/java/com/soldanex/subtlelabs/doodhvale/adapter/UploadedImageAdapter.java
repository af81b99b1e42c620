/*
 * Shows a list of image addresses as thumbnail rows in a RecyclerView, each loaded by Glide with a
 * centre crop and the app icon while loading or on failure. When the constructor flag is set,
 * every row shows a close icon. Tapping the icon removes that entry from the same list object the
 * caller passed in, then redraws the whole list.
 */
package com.soldanex.subtlelabs.doodhvale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.soldanex.subtlelabs.doodhvale.R;

import java.util.ArrayList;

public class UploadedImageAdapter extends RecyclerView.Adapter<UploadedImageAdapter.MyViewHolder> {

   private ArrayList<String> orderDetails;
   private Context context;
   private boolean isShowClose;

   public class MyViewHolder extends RecyclerView.ViewHolder {

       ImageView imageView, close_iv;

       public MyViewHolder(View view) {
           super(view);
           imageView = view.findViewById(R.id.product_image);
           close_iv = view.findViewById(R.id.close_iv);
       }

   }

   /**
    * The list is stored as given, so removals made by the close icon change the caller's own list
    * object.
    */
   public UploadedImageAdapter(Context context, ArrayList<String> orderDetails, boolean isShowClose) {
       this.orderDetails = orderDetails;
       this.context = context;
       this.isShowClose = isShowClose;
   }

   @Override
   public UploadedImageAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       View itemView = LayoutInflater.from(parent.getContext())
               .inflate(R.layout.adapter_uploaded_image, parent, false);
       return new UploadedImageAdapter.MyViewHolder(itemView);
   }

   @Override
   public void onBindViewHolder(UploadedImageAdapter.MyViewHolder holder, int position) {
       if (holder.imageView != null) {
           Glide.with(context)
                   .load(orderDetails.get(position))
                   .centerCrop()
                   .placeholder(R.drawable.appicon)
                   .error(R.drawable.appicon)
                   .into(holder.imageView);
       }
       if (isShowClose) {
           holder.close_iv.setVisibility(View.VISIBLE);
       } else {
           holder.close_iv.setVisibility(View.GONE);
       }
       if (holder.close_iv != null) {
           holder.close_iv.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   // The position is read when the tap happens, not when the row was bound,
                   // because earlier removals shift later rows up. NO_POSITION means the row has
                   // already left the adapter, so nothing is removed.
                   int pos = holder.getAdapterPosition();
                   if (pos == RecyclerView.NO_POSITION) {
                       return;
                   }
                   orderDetails.remove(pos);
                   // Redraws every row, so getItemCount drops by one and the rows after the
                   // removed entry move up one place.
                   notifyDataSetChanged();
               }
           });
       }
       // Stops RecyclerView from reusing this holder for another position.
       holder.setIsRecyclable(false);
   }


    @Override
    public int getItemCount() {
        return orderDetails.size();
    }
}
