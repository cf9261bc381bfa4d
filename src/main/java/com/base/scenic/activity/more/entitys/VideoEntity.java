package com.base.scenic.activity.more.entitys;

/** A travel video: the name shown in the list and the address the player opens. */
public class VideoEntity {
    private String name;
    private String videoUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
