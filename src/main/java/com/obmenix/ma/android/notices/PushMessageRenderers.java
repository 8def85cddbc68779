package com.obmenix.ma.android.notices;

import java.util.HashMap;
import java.util.Map;

/**
 * Container for push notification renderers
 */
public class PushMessageRenderers {
    /**
     * Keyed by the exact message class. The raw renderer type means the class-to-renderer match is
     * kept only by addRenderer's signature.
     */
    Map<Class<?>, PushMessageRenderer> renderers = new HashMap<>();

    /**
     * Add a renderer for a specific class of PushMessage
     *
     * @param clazz    the class to use this renderer for
     * @param renderer the renderer to use
     * @param <T>      The class extends PushMessage
     */
    public <T extends PushMessage> void addRenderer(Class<T> clazz, PushMessageRenderer<T> renderer) {
        // A second renderer for the same class replaces the first.
        renderers.put(clazz, renderer);
    }

    /**
     * Get the stored push message renderers
     *
     * @return a map of push message class to renderer
     */
    public Map<Class<?>, PushMessageRenderer> getRenderers() {
        // Returns the live map, so changes made by callers affect this container.
        return renderers;
    }
}
