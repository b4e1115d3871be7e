package app.assets;

/**
 * Where a knot's picture lies under the assets.
 */
public final class AssetNames {
    private AssetNames() {
    }

    /** The path of the knot's picture, "" for a number that names no knot. */
    public static String getAssetName(int knotNumber) {
        if (knotNumber < 1 || knotNumber > 192) {
            return "";
        }
        return "bilder/knoten_" + knotNumber + ".png";
    }
}
