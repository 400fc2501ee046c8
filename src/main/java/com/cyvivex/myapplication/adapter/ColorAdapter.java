/*
 * Gives each inflated item its colour int as background; taps reach the listener through
 * ItemAdapter.
 */
package com.cyvivex.myapplication.adapter;

import android.view.View;

import com.cyvivex.myapplication.R;

import java.util.List;

/**
 * One swatch per colour int.
 */
public class ColorAdapter extends ItemAdapter<Integer> {

    public ColorAdapter(List<Integer> list) {
        super(list, R.layout.item_color);
    }

    @Override
    void bind(View view, Integer color) {
        view.setBackgroundColor(color);
    }
}
