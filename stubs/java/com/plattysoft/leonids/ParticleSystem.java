// Stand-in for the Leonids particle system library (not served by any registry): takes the emitter settings so the code runs; it draws nothing.
package com.plattysoft.leonids;

import android.app.Activity;
import android.view.View;

public class ParticleSystem {

    public ParticleSystem(Activity activity, int maxParticles, int drawableResId, long timeToLive) {
    }

    public ParticleSystem(Activity activity, int maxParticles, int drawableResId, long timeToLive,
            int parentViewId) {
    }

    public ParticleSystem setSpeedRange(float speedMin, float speedMax) {
        return this;
    }

    public ParticleSystem setAcceleration(float acceleration, int angle) {
        return this;
    }

    public ParticleSystem setRotationSpeed(float rotationSpeed) {
        return this;
    }

    /** Sets how long the particles take to fade out. */
    public ParticleSystem setFadeOut(long fadeOutMillis) {
        return this;
    }

    public ParticleSystem setScaleRange(float scaleMin, float scaleMax) {
        return this;
    }

    /** One shot of numParticles from the emitter view; nothing is drawn. */
    public void oneShot(View emitter, int numParticles) {
    }

    /** Continuous emission of particlesPerSecond from the emitter view; nothing is drawn. */
    public void emit(View emitter, int particlesPerSecond) {
    }
}
