package com.norvalia.InterfaceLib;

import com.norvalia.BeansLib.TopupBean;

import java.util.ArrayList;

/**
 * Receives the top-up request list.
 */
public interface ItemListCallback {
    void run(ArrayList<TopupBean> items);
}
