// Test-only stand-in for an Android 16 class that Robolectric 4.18.1's ShadowWallpaperManager
// names in its fields and methods. Android SDK 35 (the one Robolectric runs here) has no such
// class, so without this empty one WallpaperManager cannot even load under the tests.
package android.app.wallpaper;

/**
 * Has no members and is final, so code can only name the type or make an empty instance.
 */
public final class WallpaperDescription {
}
