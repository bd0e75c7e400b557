package com.selrorex.model;

import android.support.annotation.NonNull;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps a use case's listeners; one may leave while they are told.
 */
public abstract class BaseUseCase<L> {
    protected final List<L> listeners = new CopyOnWriteArrayList<>();

    public void addListener(@NonNull L listener) {
        listeners.add(listener);
    }

    public void removeListener(@NonNull L listener) {
        listeners.remove(listener);
    }
}
