// Stand-in for NiceVideoPlayer (com.xiao.nicevideoplayer, an IjkPlayer-based player not on Maven Central):
// one clarity (definition) choice of a video.
package com.xiao.nicevideoplayer;

public class Clarity {
    public String grade;
    public String p;
    public String videoUrl;

    public Clarity(String grade, String p, String videoUrl) {
        this.grade = grade;
        this.p = p;
        this.videoUrl = videoUrl;
    }
}
