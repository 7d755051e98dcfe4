/*
 * Binds VideoModel items to full-size item_home pages that carry share, download and use-now
 * buttons. Each button forwards its position, its model and the clicked view to a single
 * OnItemClickListener, which tells the buttons apart by the view. Whether use-now shows depends on
 * the static videoType and selectedCategory in MainActivity, read at bind time.
 */
package com.evdelix.tiktik_fenil06.india.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdelix.tiktik_fenil06.R;
import com.evdelix.tiktik_fenil06.india.activity.MainActivity;
import com.evdelix.tiktik_fenil06.model.VideoModel;

import java.util.ArrayList;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.CustomViewHolder>{
    public Activity context;
    public OnItemClickListener listener;
    public ArrayList<VideoModel> dataList;

    public HomeAdapter(Activity context, ArrayList<VideoModel> dataList, OnItemClickListener listener) {
        this.context = context;
        this.dataList = dataList;
        this.listener = listener;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with no parent, so its layout params are set here. MATCH_PARENT on
        // both axes makes each item fill the RecyclerView.
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home, null);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutView.setLayoutParams(lp);
        return new CustomViewHolder(layoutView);
    }

    public void setDataList(ArrayList<VideoModel> dataList){
        // Keeps the given list reference itself and redraws every row.
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        VideoModel model = dataList.get(position);

        // Use-now is hidden when videoType is funny_video or selectedCategory is category_funny,
        // and either one is enough.
        if (!MainActivity.videoType.equals("funny_video") && !MainActivity.selectedCategory.equals("category_funny")){
            holder.useNow.setVisibility(View.VISIBLE);
        }else{
            holder.useNow.setVisibility(View.GONE);
        }
        if (position >= dataList.size()) {
            holder.download.setVisibility(View.GONE);
            holder.share.setVisibility(View.GONE);
            holder.useNow.setVisibility(View.GONE);
        }
        holder.bind(position, model, listener);
    }


    public static class CustomViewHolder extends RecyclerView.ViewHolder {

        private ImageView share,download,useNow;

        public CustomViewHolder(View v) {
            super(v);
            share = v.findViewById(R.id.share);
            download = v.findViewById(R.id.download);
            useNow = v.findViewById(R.id.useNow);
        }

        /**
         * The listeners are set again on every bind, so a recycled holder reports its current
         * position and model rather than an earlier row's.
         */
        public void bind(int position, VideoModel model, OnItemClickListener listener) {
            download.setOnClickListener(v -> listener.onItemClick(position, model, v));
            share.setOnClickListener(v -> listener.onItemClick(position, model, v));
            useNow.setOnClickListener(v -> listener.onItemClick(position, model, v));
        }
    }


    public interface OnItemClickListener {
        /**
         * v is the tapped button, which lets one handler branch on share, download or use-now.
         */
        void onItemClick(int position, VideoModel model, View v);
    }
}
