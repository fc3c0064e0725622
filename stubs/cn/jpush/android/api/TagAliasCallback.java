// Stand-in for the JPush client SDK: the alias callback type of JPushInterface.setAlias (never called back here).
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
