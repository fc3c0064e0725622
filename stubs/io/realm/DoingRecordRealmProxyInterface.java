// Stand-in for the interface that Realm's annotation processor generates for
// com.melsarix.social.util.prompt.DoingRecord (the processor can't run here): the accessors that the model implements.
package io.realm;

public interface DoingRecordRealmProxyInterface {
    public boolean realmGet$download();
    public String realmGet$id();
    public String realmGet$image();
    public String realmGet$interval();
    public String realmGet$localPath();
    public String realmGet$src();
    public String realmGet$title();
    public void realmSet$download(boolean download);
    public void realmSet$id(String id);
    public void realmSet$image(String image);
    public void realmSet$interval(String interval);
    public void realmSet$localPath(String localPath);
    public void realmSet$src(String src);
    public void realmSet$title(String title);
}
