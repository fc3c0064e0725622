/*
 * Zero-pads scene and subscene to eight digits each, so 12 and 3 give 0000001200000003, then
 * appends any tag.
 */
package app.util;

public class KeyFormat {

    public static String sceneKey(int scene, int subscene) {
        return String.format("%08d%08d", scene, subscene);
    }

    public static String sceneKeyWithTag(int scene, int subscene, String tag) {
        return String.format("%08d%08d%s", scene, subscene, tag);
    }
}
