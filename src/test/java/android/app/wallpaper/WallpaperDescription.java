package android.app.wallpaper;

/** Test-only: a type that Robolectric's wallpaper shadow names but SDK 35 lacks. */
public final class WallpaperDescription {
}
