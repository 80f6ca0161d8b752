package android.support.v7.internal.widget;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * The compat action bar: the home view with the icon, then the title. Display options use the bits
 * of android.app.ActionBar's DISPLAY_*.
 */
public class ActionBarView extends LinearLayout implements View.OnClickListener {
   private final ImageView a;
   private final TextView b;
   private int c;
   private ActionBarContextView d;
   private ScrollingTabContainerView e;
   private boolean f;

   public ActionBarView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.a = new ImageView(context);
      this.b = new TextView(context);
      this.b.setTextSize(18);
      this.setGravity(android.view.Gravity.CENTER_VERTICAL);
      this.addView(this.a);
      this.addView(this.b);
      this.setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_SHOW_TITLE);
   }

   public void setIcon(Drawable icon) {
      this.a.setImageDrawable(icon);
   }

   public void setTitle(CharSequence title) {
      this.b.setText(title);
   }

   public int getDisplayOptions() {
      return this.c;
   }

   public void setDisplayOptions(int options) {
      this.c = options;
      this.a.setVisibility((options & ActionBar.DISPLAY_SHOW_HOME) != 0?View.VISIBLE:View.GONE);
      this.b.setVisibility((options & ActionBar.DISPLAY_SHOW_TITLE) != 0?View.VISIBLE:View.GONE);
   }

   // A click on the home view reaches the activity as a menu item with id android.R.id.home.
   public void setHomeButtonEnabled(boolean enabled) {
      this.a.setOnClickListener(enabled?this:null);
      this.a.setClickable(enabled);
   }

   @Override
   public void onClick(View view) {
      MenuItem home = (MenuItem)Proxy.newProxyInstance(MenuItem.class.getClassLoader(), new Class[]{MenuItem.class}, new InvocationHandler() {
         @Override
         public Object invoke(Object proxy, Method method, Object[] args) {
            Class type = method.getReturnType();
            if(method.getName().equals("getItemId")) {
               return android.R.id.home;
            }

            return type == boolean.class?Boolean.FALSE:(type == int.class?0:(type == char.class?'\0':null));
         }
      });
      ((Activity)this.getContext()).onOptionsItemSelected(home);
   }

   public void setContextView(ActionBarContextView contextView) {
      this.d = contextView;
   }

   // Only one tab view sits in the bar at a time.
   public void setEmbeddedTabView(ScrollingTabContainerView tabView) {
      if(this.e != null) {
         this.removeView(this.e);
      }

      this.e = tabView;
      if(tabView != null) {
         this.addView(tabView);
      }

   }

   public void setCollapsable(boolean collapsable) {
      this.f = collapsable;
   }

   // Standard navigation: nothing sets list or tab navigation.
   public int getNavigationMode() {
      return ActionBar.NAVIGATION_MODE_STANDARD;
   }

   // Whether the bar is split; this decor has no split bar.
   public boolean i() {
      return false;
   }
}
