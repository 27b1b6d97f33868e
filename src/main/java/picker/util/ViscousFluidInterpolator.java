package picker.util;

import android.view.animation.Interpolator;

import app.util.PreferenceAccess;
/**
 * Viscous-fluid interpolator; {@link FlingScroller} uses it when no
 * interpolator is given.
 * <p>
 *     Интерполятор «вязкой жидкости»; {@link FlingScroller} использует его,
 *     если интерполятор не задан.
 * </p>
 */
public final class ViscousFluidInterpolator implements Interpolator
{
    /**
     * scale makes viscousFluid(1) map to exactly 1, so offset = 1 - scale * viscousFluid(1) is
     * zero up to float rounding.
     */
    public static final float scale, offset;

    static { scale = 1f / viscousFluid(1); offset = 1f - scale * viscousFluid(1); }

    public static float viscousFluid(float x)
    {
        // Stretches the input by 8, so inputs below 0.125 take the first branch.
        x *= 8f;

        if (x < 1f)
        {
            x -= 1f - (float) Math.exp(-x);
        }
        else
        {
            x = PreferenceAccess.scaleOffset(1f, (float) Math.exp(1f - x), 0.63212055F, 0.36787945F);
        }

        return x;
    }

    @Override public final float getInterpolation(float in)
    {
        float output;
        in = scale * viscousFluid(in);
        // offset is added only to positive results, so 0 and negative inputs pass through
        // unshifted.
        if (in > 0) output = in + offset;
        else output = in;

        return output;
    }
}
