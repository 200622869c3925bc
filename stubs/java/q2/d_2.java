// Stand-in for a particle system library (not served by any registry): keeps the emitter settings so the code runs; it draws nothing.
package q2;

import android.app.Activity;
import android.view.View;

public class d_2 {

    private final Activity activity;
    private final int maxParticles;
    private final int drawableResId;
    private final long timeToLive;
    private final int parentViewId;

    private float speedMin;
    private float speedMax;
    private float acceleration;
    private int accelerationAngle;
    private float rotationSpeed;
    private long fadeOutMillis;
    private float scaleMin = 1f;
    private float scaleMax = 1f;

    private View emitter;
    private int emitCount;

    public d_2(Activity activity, int maxParticles, int drawableRedId, long timeToLive) {
        this(activity, maxParticles, drawableRedId, timeToLive, android.R.id.content);
    }

    public d_2(Activity activity, int maxParticles, int drawableRedId, long timeToLive,
            int parentViewId) {
        this.activity = activity;
        this.maxParticles = maxParticles;
        this.drawableResId = drawableRedId;
        this.timeToLive = timeToLive;
        this.parentViewId = parentViewId;
    }

    /** Sets the particles' speed range. */
    public d_2 v(float speedMin, float speedMax) {
        this.speedMin = speedMin;
        this.speedMax = speedMax;
        return this;
    }

    /** Sets the particles' acceleration and its angle in degrees. */
    public d_2 p(float acceleration, int angle) {
        this.acceleration = acceleration;
        this.accelerationAngle = angle;
        return this;
    }

    /** Sets the particles' rotation speed. */
    public d_2 t(float rotationSpeed) {
        this.rotationSpeed = rotationSpeed;
        return this;
    }

    /** Sets how long the particles take to fade out. */
    public d_2 q(long fadeOutMillis) {
        this.fadeOutMillis = fadeOutMillis;
        return this;
    }

    /** Sets the particles' scale range. */
    public d_2 u(float scaleMin, float scaleMax) {
        this.scaleMin = scaleMin;
        this.scaleMax = scaleMax;
        return this;
    }

    /** One shot of numParticles from the emitter view (capped at maxParticles); nothing is drawn. */
    public void n(View emitter, int numParticles) {
        this.emitter = emitter;
        this.emitCount = Math.min(numParticles, maxParticles);
    }

    /** Continuous emission of particlesPerSecond from the emitter view; nothing is drawn. */
    public void i(View emitter, int particlesPerSecond) {
        this.emitter = emitter;
        this.emitCount = particlesPerSecond;
    }
}
