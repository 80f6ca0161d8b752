package android.support.v7.a;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * The action bar of an f activity: the platform bar (t) from API 14, the compat bar (q) below.
 */
public abstract class a {
   // The display option bits, numbered as android.app.ActionBar's DISPLAY_*.
   public abstract int a();

   // Sets the icon shown in the home area.
   public abstract void a(Drawable icon);

   // Shows or hides the up indicator (DISPLAY_HOME_AS_UP).
   public abstract void a(boolean enabled);

   // A context themed for views shown in the bar.
   public abstract Context b();

   // Makes the home area clickable, so that it reaches onOptionsItemSelected as android.R.id.home.
   public abstract void b(boolean enabled);
}
