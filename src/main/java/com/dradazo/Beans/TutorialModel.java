package com.dradazo.Beans;

/**
 * Plain holder; fields stay null or 0 until a caller sets them.
 */
public class TutorialModel {
    public String name;
    public String link;

    public void setName(String name) {
        this.name = name;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }
}
