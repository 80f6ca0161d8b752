package android.support.v7.internal.widget;

import android.content.Context;
import android.widget.HorizontalScrollView;

/**
 * The row of the bar's navigation tabs.
 */
public class ScrollingTabContainerView extends HorizontalScrollView {
   public ScrollingTabContainerView(Context context) {
      super(context);
   }
}
