package android.support.v7.b;

import com.melbenex.memojiz.R;

/**
 * The compat bar's attributes.
 */
public final class c {
   public static final int actionBarWidgetTheme = R.attr.actionBarWidgetTheme;
}
