/*
 * Page i is element i of the caller's list, and the page count is that list's size. The fragments
 * are created by the caller, not by this adapter.
 */
package com.cyvivex.myapplication.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages over the fragments of the list it was given, in order.
 */
public class DetailPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> list;

    public DetailPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
