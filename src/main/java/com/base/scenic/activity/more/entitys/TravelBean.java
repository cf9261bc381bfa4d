package com.base.scenic.activity.more.entitys;

import java.io.Serializable;

/** One block of a travel article: type "1" is a picture whose address is ct, "2" a heading, any other type a paragraph. */
public class TravelBean implements Serializable {
    private String type;
    private String ct;

    public String getType() {
        return type;
    }

    public String getCt() {
        return ct;
    }
}
