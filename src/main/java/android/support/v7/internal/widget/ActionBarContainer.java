package android.support.v7.internal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Holds the compat bar and, when tabs are not embedded in it, the tab view below it.
 */
public class ActionBarContainer extends LinearLayout {
   private ScrollingTabContainerView a;

   public ActionBarContainer(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.setOrientation(VERTICAL);
   }

   public void setTabContainer(ScrollingTabContainerView tabView) {
      if(this.a != null) {
         this.removeView(this.a);
      }

      this.a = tabView;
      if(tabView != null) {
         this.addView(tabView);
      }

   }
}
