package com.cyvivex.myapplication.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyvivex.myapplication.OnItemClickListener;
import com.cyvivex.myapplication.R;
import com.cyvivex.myapplication.bean.MainBean;

import java.util.List;

/**
 * One card per bean of the list it was given: message, date, score, rate and a progress bar.
 */
public class MainAdapter extends RecyclerView.Adapter<MainAdapter.ViewHolder> {
    private List<MainBean> list;
    private OnItemClickListener listener;

    public MainAdapter(List<MainBean> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        MainBean bean = list.get(position);
        holder.message.setText(bean.getMessage());
        holder.date.setText(bean.getDate());
        holder.core.setText("" + bean.getCore());
        holder.rate.setText("三省坚持率：" + bean.getRate() + "%");
        holder.progress.setProgress(bean.getRate());
        // The colour arrives as the text of a colour int.
        if (!TextUtils.isEmpty(bean.getColor())) {
            holder.card.setCardBackgroundColor(Integer.parseInt(bean.getColor()));
        }
        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CardView card;
        TextView message, date, core, rate;
        ProgressBar progress;

        ViewHolder(View itemView) {
            super(itemView);
            card = (CardView) itemView;
            message = itemView.findViewById(R.id.main_item_message);
            date = itemView.findViewById(R.id.main_item_date);
            core = itemView.findViewById(R.id.main_item_core);
            rate = itemView.findViewById(R.id.main_item_rate);
            progress = itemView.findViewById(R.id.main_item_progress);
        }
    }
}
