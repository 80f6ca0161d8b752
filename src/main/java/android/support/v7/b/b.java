/*
 * Re-exports four slide animation ids from the app's generated R.anim, so compat bar code can
 * refer to them through this package.
 */
package android.support.v7.b;

import com.melbenex.memojiz.R;

/**
 * The compat bar's animations.
 */
public final class b {
   public static final int abc_slide_in_bottom = R.anim.abc_slide_in_bottom;
   public static final int abc_slide_in_top = R.anim.abc_slide_in_top;
   public static final int abc_slide_out_bottom = R.anim.abc_slide_out_bottom;
   public static final int abc_slide_out_top = R.anim.abc_slide_out_top;
}
