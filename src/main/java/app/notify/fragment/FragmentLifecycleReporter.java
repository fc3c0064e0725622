/*
 * Records each screen key's last lifecycle state, then broadcasts the change to NotifyCenter
 * listeners whose keys start with the screen key and after that to FragmentLifecycleNotifier
 * callbacks.
 */
package app.notify.fragment;

import android.os.Bundle;

import app.notify.NotifyCenter;

import java.util.HashMap;
import java.util.Map;

public class FragmentLifecycleReporter {
    // 状态: 1 进入, 2 离开, 3 销毁
    private static final Map<String, Integer> states = new HashMap<>();

    /**
     * Returns null for a key never reported; otherwise the last state written.
     */
    public static Integer getState(String key) {
        return states.get(key);
    }

    // 用户进入当前界面
    public static void reportEnter(String key) {
        // The state is stored before notifying, so a listener that calls getState during its
        // callback already sees the new value.
        states.put(key, 1);
        NotifyCenter.dispatch(key, "method_call_on_fragment_enter", null, null, new Bundle());
        FragmentLifecycleNotifier.dispatchEnter(key);
    }

    // 用户离开当前界面
    public static void reportLeave(String key) {
        states.put(key, 2);
        NotifyCenter.dispatch(key, "method_call_on_fragment_leave", null, null, new Bundle());
        FragmentLifecycleNotifier.dispatchLeave(key);
    }

    // 当前界面销毁
    public static void reportDestroy(String key) {
        states.put(key, 3);
        NotifyCenter.dispatch(key, "method_call_on_fragment_destory", null, null, new Bundle());
        FragmentLifecycleNotifier.dispatchDestroy(key);
    }
}
