/*
 * Publish/subscribe hub: listeners are kept weakly in one static map under a string key, and a
 * dispatch calls every live listener whose key starts with the given prefix. NotifyListener
 * defines the callback. Dispatch also prunes entries whose listener was collected or is judged
 * dead, so registering does not keep a screen reachable.
 */
package app.notify;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class NotifyCenter {

    // 所有订阅的监听器
    private static final Map<String, WeakReference<NotifyListener>> listeners = new HashMap<>();

    /**
     * 注册Listener(消息接受者)
     *
     * @param notifyListener
     */
    public static void register(String key, String tag, NotifyListener notifyListener) {
        // The tag is appended with no separator, so register("home", "_a") stores under "home_a";
        // a null tag leaves the key as is.
        if (tag != null) {
            key = key + tag;
        }
        // A later registration under the same combined key replaces the earlier listener.
        listeners.put(key, new WeakReference<>(notifyListener));
    }

    /**
     * 反注册Listener
     */
    public static void unregister(String key, String tag) {
        if (tag != null) {
            key = key + tag;
        }
        listeners.remove(key);
    }

    /**
     * 发送消息给标识以key(+filter)开头的监听器
     *
     * @param key       监听器标识
     * @param eventName 事件标识
     * @param filter    追加到监听器标识后的过滤串
     * @param eventKey  状态标识
     * @param args      参数
     */
    public static void dispatch(String key, String eventName, String filter, String eventKey,
                                Bundle args) {
        // Matching is by prefix on key plus filter: with listeners "home_a", "home_ab" and
        // "home_b", filter "_a" reaches the first two, and no filter reaches all three.
        if (filter != null) {
            key += filter;
        }

        List<NotifyListener> targets = new ArrayList<>();
        Iterator<Map.Entry<String, WeakReference<NotifyListener>>> iterator = listeners.entrySet()
                .iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, WeakReference<NotifyListener>> next = iterator.next();
            WeakReference<NotifyListener> wr = next.getValue();
            if (wr != null) {
                NotifyListener listener = wr.get();
                // A collected referent or a listener that fails isListenerAlive is removed through
                // the iterator, the only removal that is legal in the middle of the loop.
                if (listener != null && isListenerAlive(listener)) {
                    String receiverID = next.getKey();
                    if (!TextUtils.isEmpty(receiverID) && !TextUtils.isEmpty(key) && receiverID.startsWith
                            (key)) {
                        // Listeners are notified after the loop, so one that registers or
                        // unregisters inside its callback does not disturb the iteration.
                        targets.add(listener);
                    }
                } else {
                    iterator.remove();
                }
            }
        }
        for (NotifyListener listener : targets) {
            listener.onNotify(eventName, filter, eventKey, args);
        }
    }

    /**
     * 判断监听器是否存活
     */
    private static boolean isListenerAlive(NotifyListener listener) {
        if (listener != null) {
            // Only an Activity, a View whose context is an Activity, or a Fragment attached to an
            // Activity can count as alive; any other listener type is pruned on the next dispatch.
            if (listener instanceof Activity) {
                return !((Activity) listener).isFinishing();
            }
            if (listener instanceof View) {
                View view = (View) listener;
                if (view.getContext() != null && view.getContext() instanceof Activity) {
                    return !((Activity) view.getContext()).isFinishing();
                }
            }
            if (listener instanceof Fragment) {
                Fragment fragment = (Fragment) listener;
                if (fragment.getActivity() != null) {
                    return !fragment.getActivity().isFinishing();
                }
            }
        }
        return false;
    }
}
