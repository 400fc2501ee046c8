/*
 * Callback that receives the adapter position of a tapped list item.
 */
package com.cyvivex.myapplication;

public interface OnItemClickListener {
    void onItemClick(int position);
}
