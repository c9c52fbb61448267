package android.app.wallpaper;

/**
 * Robolectric 4.18.1's WallpaperManager shadow names this SDK 36 class, which android-all 15
 * lacks (Robolectric issue 11520); this empty class lets WallpaperManager load.
 */
public final class WallpaperDescription {
}
