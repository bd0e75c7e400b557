package com.selrorex.model.events;

/**
 * Server-side events. This build sends none.
 */
public interface IEventsUseCase {
}
