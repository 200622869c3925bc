// Stand-in for a particle system library (not served by any registry): takes the emitter settings so the code runs; it draws nothing.
package q2;

import android.app.Activity;
import android.view.View;

public class d_2 {

    public d_2(Activity activity, int maxParticles, int drawableRedId, long timeToLive) {
    }

    public d_2(Activity activity, int maxParticles, int drawableRedId, long timeToLive,
            int parentViewId) {
    }

    /** Sets the particles' speed range. */
    public d_2 v(float speedMin, float speedMax) {
        return this;
    }

    /** Sets the particles' acceleration and its angle in degrees. */
    public d_2 p(float acceleration, int angle) {
        return this;
    }

    /** Sets the particles' rotation speed. */
    public d_2 t(float rotationSpeed) {
        return this;
    }

    /** Sets how long the particles take to fade out. */
    public d_2 q(long fadeOutMillis) {
        return this;
    }

    /** Sets the particles' scale range. */
    public d_2 u(float scaleMin, float scaleMax) {
        return this;
    }

    /** One shot of numParticles from the emitter view; nothing is drawn. */
    public void n(View emitter, int numParticles) {
    }

    /** Continuous emission of particlesPerSecond from the emitter view; nothing is drawn. */
    public void i(View emitter, int particlesPerSecond) {
    }
}
