// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

/**
 * Unset get throws IllegalStateException, unlike NeoForge's NullPointerException.
 */
public class DeferredHolder<R, T extends R> implements Supplier<T> {
    T value;

    @Override
    public T get() {
        if (value == null) throw new IllegalStateException("DeferredRegister not registered yet");
        return value;
    }
}
