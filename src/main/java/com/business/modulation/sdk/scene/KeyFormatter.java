/*
 * Builds lookup keys from scene and subScene, each zero-padded to eight digits, optionally
 * followed by a free-form suffix.
 */
package com.business.modulation.sdk.scene;

public class KeyFormatter {

    public static String formatSceneKey(int scene, int subScene) {
        return String.format("%08d%08d", scene, subScene);
    }

    public static String formatKey(int scene, int subScene, String query) {
        return String.format("%08d%08d%s", scene, subScene, query);
    }
}
