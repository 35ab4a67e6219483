// Stand-in for B4A's runtime: only what this library calls.
package anywheresoftware.b4a;

import android.content.Context;

import java.util.Locale;

public class BA {
    public static Context applicationContext;
    public static String packageName;
    public static Locale cul = Locale.US;

    public final Context context;

    /**
     * Made by the app for an activity, as B4A's runtime does, before any library code runs.
     */
    public BA(Context context) {
        this.context = context;
        applicationContext = context.getApplicationContext();
        packageName = context.getPackageName();
    }

    public @interface ActivityObject {}
    public @interface Author { String value(); }
    public @interface ShortName { String value(); }
    public @interface Version { float value(); }
    public @interface Hide {}
    public @interface Pixel {}
}
