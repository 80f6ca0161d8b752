/*
 * Forwards the icon, home-as-up, home-button and themed-context calls straight to the platform
 * ActionBar, which it takes from the activity at construction.
 */
package android.support.v7.a;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

class t extends a {
   final Activity a;
   final ActionBar c;
   final b b;
   private ArrayList d = new ArrayList();

   public t(Activity activity, b callback) {
      // The public constructor always runs the home-button check.
      this(activity, callback, true);
   }

   t(Activity activity, b callback, boolean enableHome) {
      this.a = activity;
      this.b = callback;
      this.c = activity.getActionBar();
      // Enable the home button when the up indicator is already shown.
      if(enableHome && (this.a() & ActionBar.DISPLAY_HOME_AS_UP) != 0) {
         this.b(true);
      }

   }

   @Override
   public int a() {
      return this.c.getDisplayOptions();
   }

   @Override
   public void a(Drawable icon) {
      this.c.setIcon(icon);
   }

   @Override
   public void a(boolean enabled) {
      this.c.setDisplayHomeAsUpEnabled(enabled);
   }

   @Override
   public Context b() {
      return this.c.getThemedContext();
   }

   @Override
   public void b(boolean enabled) {
      this.c.setHomeButtonEnabled(enabled);
   }
}
