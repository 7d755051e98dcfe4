/*
 * Shows a list of CategoryImg rows from item_category: a title, a picture taken from a parallel
 * list of drawable ids, and an indicator view visible only on the selected row. A tap records that
 * row as selected, redraws every row and reports the position and the list to the registered
 * listener.
 */
package com.evdelix.tiktik_fenil06.india.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdelix.tiktik_fenil06.R;
import com.evdelix.tiktik_fenil06.model.CategoryImg;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.MyViewHolder> {

    ArrayList<CategoryImg> categoryImgs;
    /**
     * Holds drawable ids indexed in step with categoryImgs. It must have an entry at every
     * position whose item has an image URL.
     */
    ArrayList<Integer> array_image ;
    Context context;
    /**
     * Starts at 0, so the first row is marked before any tap.
     */
    public int selectedPosition = 0;

    MyClickListener mListener;
    public interface MyClickListener {
        void onItemClick(int position, ArrayList<CategoryImg> categoryImgs);
    }

    public void setOnItemClickListener(MyClickListener mListener) {
        this.mListener = mListener;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private TextView textView;
        private View view;

        public MyViewHolder(View v) {
            super(v);
            imageView = v.findViewById(R.id.cat_img);
            textView = v.findViewById(R.id.cat_title);
            view = v.findViewById(R.id.view);

        }
    }
    public CategoryAdapter(Context c, ArrayList<CategoryImg> list, ArrayList<Integer> array) {
        this.context = c;
        this.categoryImgs = list;
        this.array_image = array;
    }


    @Override
    public int getItemCount() {
        // The row count comes from categoryImgs alone, not from array_image.
        return categoryImgs.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        CategoryImg img = categoryImgs.get(position);
        holder.textView.setText(img.getCategory());
        // image_url only decides whether a picture is loaded; without one the row shows none. The
        // drawn image is the resource id from array_image, resized to 130x80.
        if (!TextUtils.isEmpty(img.getImage_url())){
            Picasso.get().load(array_image.get(position)).resize(130,80).into(holder.imageView);
        }else {
            // A recycled holder may still have a pending load from an earlier row, and cancelling
            // it stops that image from landing after the view is cleared.
            Picasso.get().cancelRequest(holder.imageView);
            holder.imageView.setImageDrawable(null);
        }
        if (selectedPosition == position){
            holder.view.setVisibility(View.VISIBLE);
        }else {
            holder.view.setVisibility(View.GONE);
        }
        // selectedPosition records the last tapped row. setOnItemClickListener must be called
        // before any tap, because mListener is used without a check.
        holder.itemView.setOnClickListener(v -> {
            selectedPosition = position;
            // Rebinds every row so that the previously selected one hides its indicator.
            notifyDataSetChanged();
            mListener.onItemClick(position,categoryImgs);
        });
    }

    @Override
    public CategoryAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_category, parent, false);
        return new MyViewHolder(v);
    }
}
