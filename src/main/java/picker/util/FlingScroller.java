/*
 * Computes fling and scroll motion. The static block precomputes position and time tables. The
 * constructor derives deceleration from screen density and friction. fling turns a start velocity
 * into a duration, a travel distance and an end point clamped to the given bounds. Both
 * startScroll and fling reset startTime and clear finished, and when flywheel is set, a fling
 * started while one is still running can add the earlier velocity.
 */
package picker.util;

import android.content.Context;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

@SuppressWarnings("unused")
public final class FlingScroller
{
    private static final int SCROLL_MODE = 0;
    private static final int FLING_MODE = 1;
    /**
     * Evaluates to about 2.358, so DECELERATION_RATE - 1 is about 1.358; fling uses both in its
     * exponents.
     */
    public static final float DECELERATION_RATE = (float) (Math.log(0.78) / Math.log(0.9));
    private static final float INFLEXION = 0.35f;
    private static final float G = 386.0878f;
    public static final float[] SPLINE_POSITION = new float[101];
    public static final float[] SPLINE_TIME = new float[101];

    static
    {
        // Fills both spline tables by bisection; the lower bounds carry over between samples.
        float xMin = 0f;
        float yMin = 0f;

        for (int i = 0, is = SPLINE_POSITION.length - 1; i < is; i++)
        {
            float alpha = i / 100f;

            float xMax = 1f;
            float x, coef, tx;

            while (true)
            {
                x = (xMax - xMin) / 2f + xMin;
                coef = x * 3f * (1f - x);
                tx = (x * 0.35000002F + (1f - x) * 0.175F) * coef + x * x * x;

                // Bisection stops once the curve is within 1e-5 of alpha; because alpha only
                // grows, the last solution stays a valid lower bound and the search range shrinks
                // with each sample.
                if (Math.abs(tx - alpha) < 1e-05) break;

                if (tx > alpha) xMax = x;
                else xMin = x;
            }

            // The x found feeds the other cubic, so each table maps alpha through one curve and
            // reads the result off the second.
            SPLINE_POSITION[i] = ((1f - x) * 0.5F + x) * coef + x * x * x;

            float yMax = 1f;
            float y, coefY, dy;

            while (true)
            {
                y = (yMax - yMin) / 2f + yMin;
                coefY = y * 3f * (1f - y);
                dy = ((1f - y) * 0.5F + y) * coefY + y * y * y;

                if (Math.abs(dy - alpha) < 1e-05) break;

                if (dy > alpha) yMax = y;
                else yMin = y;
            }

            SPLINE_TIME[i] = (y * 0.35000002F + (1f - y) * 0.175F) * coefY + y * y * y;
        }

        SPLINE_POSITION[SPLINE_POSITION.length - 1] = SPLINE_TIME[SPLINE_TIME.length - 1] = 1;
    }

    public final Interpolator interpolator;
    public int pendingCount;

    @SuppressWarnings("ConstantConditions")
    public FlingScroller(Context context, DecelerateInterpolator interpolator, boolean flywheel)
    {
        if (interpolator == null) this.interpolator = new ViscousFluidInterpolator();
        else this.interpolator = interpolator;

        // density * 160 gives pixels per inch (density 2 gives 320); flingDeceleration uses the
        // system scroll friction, while splineDeceleration uses the fixed 0.84.
        float ppi = context.getResources().getDisplayMetrics().density * 160f;
        flingDeceleration = ppi * G * ViewConfiguration.getScrollFriction();
        this.flywheel = flywheel;
        splineDeceleration = ppi * G * SURFACE_FRICTION;
    }

    public final float splineDeceleration;
    public final float flingDeceleration;
    public final float friction = ViewConfiguration.getScrollFriction();
    public int startX, currentX, maxX, startY, currentY, maxY, flingDistance, state, duration, currentIndex;
    public boolean finished = true;
    public float startXFloat, startYFloat, currentVelocity, invDuration, peakVelocity;

    public final void startScroll(int startX, int startY, int duration)
    {
        state = SCROLL_MODE;
        finished = false;
        this.duration = duration;
        startTime = AnimationUtils.currentAnimationTimeMillis();
        this.startX = 0;
        this.startY = 0;
        currentX = startX;
        currentY = startY;
        startXFloat = startX;
        startYFloat = startY;
        invDuration = 1f / this.duration;
    }

    public long startTime;
    public final boolean flywheel;
    static final float SURFACE_FRICTION = 0.84f;

    public final void fling(int startX, int startY, int velocityX, int velocityY, int maxX, int maxY)
    {
        if (flywheel && !finished)
        {
            float oldVel;

            if (state == FLING_MODE) oldVel = peakVelocity;
            else oldVel = currentVelocity - flingDeceleration * (int) (AnimationUtils.currentAnimationTimeMillis() - startTime) / 2000f;

            float dx = currentX - this.startX;
            float dy = currentY - this.startY;
            // If the current point equals the start, hyp is 0 and the unit vector is NaN; signum
            // of NaN never equals a real sign, so no velocity is added.
            float hyp = (float) Math.hypot(dx, dy);
            float ndx = dx / hyp;
            float ndy = dy / hyp;
            float oldVelocityX = ndx * oldVel;
            float oldVelocityY = ndy * oldVel;

            // The old velocity is added only when both axes point the same way as before; any sign
            // change means the new fling starts fresh.
            if (Math.signum(velocityX) == Math.signum(oldVelocityX) && Math.signum(velocityY) ==
              Math.signum(oldVelocityY))
            {
                velocityX += oldVelocityX;
                velocityY += oldVelocityY;
            }
        }

        state = FLING_MODE;
        finished = false;
        currentVelocity = (float) Math.hypot(velocityX, velocityY);
        // Duration is 1000 * ratio^(1 / (DECELERATION_RATE - 1)) with ratio = |velocity| * 0.35 /
        // (friction * splineDeceleration); a ratio of 1 gives 1000 ms, and zero velocity gives log
        // 0 and therefore 0 ms.
        duration = (int) (1000d * Math.exp(Math.log(Math.abs(currentVelocity) * INFLEXION / (friction * splineDeceleration)) /
          (DECELERATION_RATE - 1d)));
        startTime = AnimationUtils.currentAnimationTimeMillis();
        this.startX = startX;
        this.startY = startY;
        float coeffX = currentVelocity == 0 ? 1 : velocityX / currentVelocity;
        float coeffY = currentVelocity == 0 ? 1 : velocityY / currentVelocity;
        // Distance is friction * splineDeceleration * ratio^(DECELERATION_RATE /
        // (DECELERATION_RATE - 1)), an exponent near 1.736; a ratio of 1 gives exactly friction *
        // splineDeceleration pixels, and zero velocity gives 0.
        double totalDistance = friction * splineDeceleration * Math.exp(DECELERATION_RATE /
          (DECELERATION_RATE - 1d) * Math.log(Math.abs(currentVelocity) * INFLEXION / (friction * splineDeceleration)));
        flingDistance = (int) (Math.signum(currentVelocity) * totalDistance);
        this.maxX = maxX;
        this.maxY = maxY;
        currentX = this.startX + (int) Math.round(coeffX * totalDistance);
        currentX = Math.min(currentX, this.maxX);
        currentX = Math.max(currentX, 0);
        currentY = this.startY + (int) Math.round(coeffY * totalDistance);
        currentY = Math.min(currentY, this.maxY);
        currentY = Math.max(currentY, 0);
    }
}
