package com.valrolix.alephchamp.adapter;

import android.view.View;

/**
 * Interfaz para capturar el click
 */
public interface ClickListener{
    /**
     * position is the index of the touched item in the adapter's data.
     */
    void onClick(View view, int position);

    void onLongClick(View view,int position);
}
