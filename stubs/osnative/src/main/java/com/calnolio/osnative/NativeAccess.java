// Stand-in for the OS-native access layer, which no registry serves: it has displays only when
// the system property osnative.deviceScaling is set.
package com.calnolio.osnative;

import com.calnolio.osnative.functions.UIFunctions;

import java.util.Optional;

public final class NativeAccess {

    public enum Functions {
        UI
    }

    private NativeAccess() {
    }

    /**
     * The functions of the given kind, empty when the stand-in has no displays.
     */
    public static Optional<Object> get(Functions functions) {
        if (System.getProperty(UIFunctions.DEVICE_SCALING_PROPERTY) == null) return Optional.empty();
        return Optional.of(new UIFunctions());
    }

    /**
     * The functions of the given kind; throws NoSuchElementException where get is empty.
     */
    public static Object tryGet(Functions functions) {
        return get(functions).orElseThrow();
    }
}
