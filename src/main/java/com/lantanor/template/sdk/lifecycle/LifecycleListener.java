/*
 * Callbacks that LifecycleRegistry forwards by id for resume, pause, destroy and the card resume
 * and pause events.
 */
package com.lantanor.template.sdk.lifecycle;

public interface LifecycleListener {
    void onResume();
    void onPause();
    void onDestroy();
    void onCardResume();
    void onCardPause();
}
