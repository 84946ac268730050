package com.dradazo.Beans;

/**
 * One menu tile: photo is a drawable resource id, name the label shown under it.
 */
public class listview_data {
    public int photo;
    public String name;

    public listview_data(int photo, String name) {
        this.photo = photo;
        this.name = name;
    }

    public int getPhoto() {
        return photo;
    }

    public String getName() {
        return name;
    }
}
