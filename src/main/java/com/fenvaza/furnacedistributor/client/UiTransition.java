/*
 * Animates one float toward a target. When the target changes, update restarts the motion from the
 * current interpolated value, so reversing mid-way does not jump, and value blends from there over
 * the given milliseconds.
 */
package com.fenvaza.furnacedistributor.client;

final class UiTransition {
    private float from;
    private float target;
    private long started;
    private int duration;
    private boolean easeOut;

    void snap(float value) {
        this.target = value;
        this.from = value;
        this.duration = 0;
    }

    float update(float value, long now, int millis, boolean out) {
        if (millis == 0) {
            snap(value);
        } else if (value != target) {
            from = value(now);
            target = value;
            started = now;
            duration = millis;
            easeOut = out;
        }
        return value(now);
    }

    float value(long now) {
        if (duration == 0) return target;
        // Halfway through (progress 0.5), ease-out gives 1 - 0.125 = 0.875, while ease-in-out
        // gives 0.5.
        float progress = Math.clamp((float) (now - started) / duration, 0.0F, 1.0F);
        float inverse = 2.0F - 2.0F * progress;
        float eased = easeOut ? 1.0F - (1.0F - progress) * (1.0F - progress) * (1.0F - progress)
                : progress < 0.5F ? 4.0F * progress * progress * progress : 1.0F - inverse * inverse * inverse / 2.0F;
        return from + (target - from) * eased;
    }
}
