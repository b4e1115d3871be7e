// Stand-in for Material's AnimationUtils.lerp: the int fraction of the way from start to end.
package interpolation;

public final class Interpolation {
    public static int lerp(int start, float fraction, int end) {
        return start + Math.round(fraction * (end - start));
    }
}
