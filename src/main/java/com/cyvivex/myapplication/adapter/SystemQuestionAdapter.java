package com.cyvivex.myapplication.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvivex.myapplication.OnItemClickListener;
import com.cyvivex.myapplication.R;
import com.cyvivex.myapplication.bean.SystemQuestion;

import java.util.List;

/**
 * One row per system question, showing its text.
 */
public class SystemQuestionAdapter extends RecyclerView.Adapter<SystemQuestionAdapter.ViewHolder> {
    private List<SystemQuestion> list;
    private OnItemClickListener listener;

    public SystemQuestionAdapter(List<SystemQuestion> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        holder.question.setText(list.get(position).getQuestion());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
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
        TextView question;

        ViewHolder(View itemView) {
            super(itemView);
            question = (TextView) itemView;
        }
    }
}
