package android.support.v7.internal.widget;

import android.content.Context;
import android.support.v7.a.a;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The root of the compat bar's window decor: the bar above the activity's content.
 */
public class ActionBarOverlayLayout extends LinearLayout {
   private a a;

   public ActionBarOverlayLayout(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public void setActionBar(a actionBar) {
      this.a = actionBar;
   }
}
