// Robolectric 4.18.1's wallpaper shadow names this newer framework class in its methods, and the
// SDK 35 framework lacks it; without it WallpaperManager cannot load under the host at all.
package android.app.wallpaper;

/**
 * The class stays empty because only its presence is needed for the class to load.
 */
public final class WallpaperDescription {
}
