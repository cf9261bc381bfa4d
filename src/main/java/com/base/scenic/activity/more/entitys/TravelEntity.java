package com.base.scenic.activity.more.entitys;

import java.io.Serializable;
import java.util.List;

/** A travel article of an asset list: its title and its content blocks. */
public class TravelEntity implements Serializable {
    private String title;
    private String type;
    private int see;
    private List<TravelBean> content;

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getSee() {
        return see;
    }

    public void setSee(int see) {
        this.see = see;
    }

    public List<TravelBean> getContent() {
        return content;
    }
}
