/*
 * Shows the text of each SystemQuestion in an item_question row; taps are reported through
 * ItemAdapter.
 */
package com.cyvivex.myapplication.adapter;

import android.view.View;
import android.widget.TextView;

import com.cyvivex.myapplication.R;
import com.cyvivex.myapplication.bean.SystemQuestion;

import java.util.List;

/**
 * One row per system question, showing its text.
 */
public class SystemQuestionAdapter extends ItemAdapter<SystemQuestion> {

    public SystemQuestionAdapter(List<SystemQuestion> list) {
        super(list, R.layout.item_question);
    }

    /**
     * The whole item view is cast to TextView, so the root of the item_question layout has to be a
     * TextView.
     */
    @Override
    void bind(View view, SystemQuestion question) {
        ((TextView) view).setText(question.getQuestion());
    }
}
