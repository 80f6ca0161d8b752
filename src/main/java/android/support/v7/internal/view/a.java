package android.support.v7.internal.view;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

/**
 * The action bar policy for a context.
 */
public class a {
   private final Context a;

   private a(Context context) {
      this.a = context;
   }

   public static a a(Context context) {
      return new a(context);
   }

   // Tabs sit embedded in the bar on screens at least 480dp wide.
   public boolean d() {
      DisplayMetrics metrics = this.a.getResources().getDisplayMetrics();
      return metrics.widthPixels / metrics.density >= 480;
   }

   // The home button is enabled by default for apps that target below API 14.
   public boolean f() {
      return this.a.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.ICE_CREAM_SANDWICH;
   }
}
