/*
 * Drives an action bar built from views in the window's own layout. The constructor finds the bar,
 * context bar, container and optional split bar, then applies the home, tab and title settings; it
 * throws if the required views are absent. Whether the bar shows comes from three flags combined
 * by the static three-argument a. g(boolean) applies that result, calling d(boolean) or e(boolean)
 * only when the cached v changes. d() and e() set or clear the action-mode flag u, and c(boolean)
 * sets w, which forces slide animations. f(boolean) places the tab view at startup and again on
 * every configuration change.
 */
package android.support.v7.a;

import android.app.ActionBar;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v7.internal.widget.ActionBarContainer;
import android.support.v7.internal.widget.ActionBarContextView;
import android.support.v7.internal.widget.ActionBarOverlayLayout;
import android.support.v7.internal.widget.ActionBarView;
import android.support.v7.internal.widget.ScrollingTabContainerView;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;

class q extends a {
   /**
    * Main bar view; display options, title, icon, navigation mode and home button all read from or
    * write to it.
    */
   private ActionBarView h;
   private f d;
   private b x;
   private ActionBarContainer container;
   /**
    * Split action bar; may be null, so each use checks it first.
    */
   private ActionBarContainer j;
   /**
    * View that d(boolean) and e(boolean) slide and hide; it is the container when the layout has
    * no separate top bar.
    */
   private ViewGroup g;
   /**
    * Tab view that f(boolean) moves between the bar and the container; f(boolean) checks it for
    * null before setting visibility.
    */
   private ScrollingTabContainerView k;
   private Context context;
   private ActionBarContextView i;
   /**
    * s and t are the hidden-by-app and hidden-by-system inputs, u the forced-show-for-action-mode
    * input of the static three-flag a.
    */
   private boolean s;
   private boolean u;
   private boolean t;
   private int r = 0;
   private boolean n;
   final Handler handler = new Handler();
   private ArrayList l = new ArrayList();
   private int p;
   private int m = -1;
   private ArrayList o = new ArrayList();
   /**
    * Cache for b(); filled on the first call and returned afterwards.
    */
   private Context themedContext;
   private boolean q;
   /**
    * When true, d(boolean) and e(boolean) animate even if the caller passed false.
    */
   private boolean w;
   /**
    * Last visibility g(boolean) applied; it starts true to match a bar that is already on screen.
    */
   private boolean v = true;
   private ActionBarOverlayLayout e;

   public q(f activity, b callback) {
      this.d = activity;
      this.context = activity;
      this.x = callback;
      // Every other method dereferences h, g or container, so the lookup has to finish inside the
      // constructor.
      this.a(this.d);
   }

   // Looks up the action bar views in the window decor layout.
   private void a(f activity) {
      // The overlay layout is optional; when present it is given this object.
      this.e = (ActionBarOverlayLayout)activity.findViewById(android.support.v7.b.f.action_bar_overlay_layout);
      if(this.e != null) {
         this.e.setActionBar(this);
      }

      this.h = (ActionBarView)activity.findViewById(android.support.v7.b.f.action_bar);
      this.i = (ActionBarContextView)activity.findViewById(android.support.v7.b.f.action_context_bar);
      this.container = (ActionBarContainer)activity.findViewById(android.support.v7.b.f.action_bar_container);
      this.g = (ViewGroup)activity.findViewById(android.support.v7.b.f.top_action_bar);
      if(this.g == null) {
         this.g = this.container;
      }

      // The split bar is not part of the required-view check, which is why later code tests it for
      // null.
      this.j = (ActionBarContainer)activity.findViewById(android.support.v7.b.f.split_action_bar);
      // g is not tested here because it already fell back to container.
      if(this.h == null || this.i == null || this.container == null) {
         throw new IllegalStateException(this.getClass().getSimpleName() + " can only be used " + "with a compatible window decor layout");
      }

      // Links the context bar to the main bar view.
      this.h.setContextView(this.i);
      this.p = this.h.i()?1:0;
      // Once DISPLAY_HOME_AS_UP is seen, n stays true; nothing in this class clears it.
      boolean homeAsUp = (this.h.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
      if(homeAsUp) {
         this.n = true;
      }

      android.support.v7.internal.view.a policy = android.support.v7.internal.view.a.a(this.context);
      // The home button is enabled when the policy allows it or DISPLAY_HOME_AS_UP is already set.
      this.b(policy.f() || homeAsUp);
      // Whether tabs are embedded comes from the d() result of the same object.
      this.f(policy.d());
      // The starting title is the one the host gave at construction.
      this.a(this.d.getTitle());
   }

   // The bar is shown when forced by action mode, or when neither hidden flag is set.
   private static boolean a(boolean hiddenByApp, boolean hiddenBySystem, boolean showingForMode) {
      // Example: (false, true, false) gives false, so the bar hides; (true, false, true) gives
      // true because action mode overrides both hidden flags.
      return showingForMode?true:(hiddenByApp?false:!hiddenBySystem);
   }

   // Places the tab container either embedded in the action bar or in its own container.
   private void f(boolean embedded) {
      // Exactly one host holds the tab view: the branch below clears the other one.
      this.q = embedded;
      if(!this.q) {
         this.h.setEmbeddedTabView(null);
         this.container.setTabContainer(this.k);
      } else {
         this.container.setTabContainer(null);
         this.h.setEmbeddedTabView(this.k);
      }

      // Tabs are visible only in tab navigation mode. The bar may collapse only when tabs sit in
      // their own container.
      boolean tabMode = this.c() == ActionBar.NAVIGATION_MODE_TABS;
      if(this.k != null) {
         if(tabMode) {
            this.k.setVisibility(View.VISIBLE);
         } else {
            this.k.setVisibility(View.GONE);
         }
      }

      // Example: tab navigation with non-embedded tabs lets the bar collapse; embedded tabs, or
      // any other mode, keep it fixed.
      this.h.setCollapsable(!this.q && tabMode);
   }

   /**
    * Acts only on a change. With v true and a computed result of hidden, v becomes false and
    * e(animate) runs once; a repeat call with the same flags does nothing.
    */
   private void g(boolean animate) {
      if(a(this.s, this.t, this.u)) {
         if(!this.v) {
            this.v = true;
            this.d(animate);
         }
      } else if(this.v) {
         this.v = false;
         this.e(animate);
      }

   }

   @Override
   public int a() {
      return this.h.getDisplayOptions();
   }

   // Sets the display option bits selected by the mask.
   public void a(int options, int mask) {
      int current = this.h.getDisplayOptions();
      // n is set whenever the mask covers home-as-up, even when the bit is being cleared.
      if((mask & ActionBar.DISPLAY_HOME_AS_UP) != 0) {
         this.n = true;
      }

      this.h.setDisplayOptions(current & ~mask | options & mask);
   }

   /**
    * Runs tab placement again with the value read afresh from the context.
    */
   public void a(Configuration configuration) {
      this.f(android.support.v7.internal.view.a.a(this.context).d());
   }

   @Override
   public void a(Drawable icon) {
      this.h.setIcon(icon);
   }

   public void a(CharSequence title) {
      this.h.setTitle(title);
   }

   @Override
   public void a(boolean enabled) {
      // Passes home-as-up as the mask so that no other display bit changes.
      this.a(enabled?ActionBar.DISPLAY_HOME_AS_UP:0, ActionBar.DISPLAY_HOME_AS_UP);
   }

   // Returns a context themed with the action bar widget theme, if one is set.
   @Override
   public Context b() {
      if(this.themedContext == null) {
         TypedValue value = new TypedValue();
         this.context.getTheme().resolveAttribute(android.support.v7.b.c.actionBarWidgetTheme, value, true);
         int resourceId = value.resourceId;
         // A resource id of 0 means the theme defines no widget theme, so the plain context is
         // used instead.
         if(resourceId != 0) {
            this.themedContext = new ContextThemeWrapper(this.context, resourceId);
         } else {
            // Storing the plain context as well keeps later calls from resolving the attribute
            // again.
            this.themedContext = this.context;
         }
      }

      return this.themedContext;
   }

   @Override
   public void b(boolean enabled) {
      this.h.setHomeButtonEnabled(enabled);
   }

   public int c() {
      return this.h.getNavigationMode();
   }

   /**
    * Turning animation off also cancels any slide in progress on the top and split bars.
    */
   public void c(boolean enabled) {
      this.w = enabled;
      if(!enabled) {
         this.g.clearAnimation();
         if(this.j != null) {
            this.j.clearAnimation();
         }
      }

   }

   /**
    * Forces the bar visible for action mode. Because g receives false, it animates only when w is
    * set.
    */
   void d() {
      if(!this.u) {
         this.u = true;
         this.g(false);
      }

   }

   // Shows the top and split bars, sliding them in when animation is on.
   public void d(boolean animate) {
      // Cancels a slide-out in progress so it cannot run on after the bar is shown.
      this.g.clearAnimation();
      // If the top bar is already visible, nothing changes, and that includes the split bar.
      if(this.g.getVisibility() != View.VISIBLE) {
         // Animation plays when c(true) was called or the caller asked for it.
         boolean useAnimation = this.f() || animate;
         if(useAnimation) {
            Animation slideIn = AnimationUtils.loadAnimation(this.context, android.support.v7.b.b.abc_slide_in_top);
            this.g.startAnimation(slideIn);
         }

         this.g.setVisibility(View.VISIBLE);
         if(this.j != null && this.j.getVisibility() != View.VISIBLE) {
            if(useAnimation) {
               Animation slideInBottom = AnimationUtils.loadAnimation(this.context, android.support.v7.b.b.abc_slide_in_bottom);
               this.j.startAnimation(slideInBottom);
            }

            this.j.setVisibility(View.VISIBLE);
            return;
         }
      }

   }

   /**
    * Drops the action-mode override and re-evaluates, animating only when w is set.
    */
   void e() {
      if(this.u) {
         this.u = false;
         this.g(false);
      }

   }

   // Hides the top and split bars, sliding them out when animation is on.
   public void e(boolean animate) {
      // Cancels a slide-in in progress before the bar hides.
      this.g.clearAnimation();
      // A bar that is already gone is left alone, split bar included.
      if(this.g.getVisibility() != View.GONE) {
         boolean useAnimation = this.f() || animate;
         if(useAnimation) {
            Animation slideOut = AnimationUtils.loadAnimation(this.context, android.support.v7.b.b.abc_slide_out_top);
            this.g.startAnimation(slideOut);
         }

         this.g.setVisibility(View.GONE);
         if(this.j != null && this.j.getVisibility() != View.GONE) {
            if(useAnimation) {
               Animation slideOutBottom = AnimationUtils.loadAnimation(this.context, android.support.v7.b.b.abc_slide_out_bottom);
               this.j.startAnimation(slideOutBottom);
            }

            this.j.setVisibility(View.GONE);
            return;
         }
      }

   }

   /**
    * Read by d(boolean) and e(boolean) to decide whether to animate.
    */
   boolean f() {
      return this.w;
   }
}
