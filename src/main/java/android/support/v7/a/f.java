package android.support.v7.a;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.view.ViewGroup;

import com.melbenex.memojiz.R;

/**
 * Base activity with an action bar on every API level: the platform bar from API 14, and below it
 * the compat bar (q) over a window decor of its own.
 */
public class f extends Activity implements b {
   private a a;

   // Returns this activity's bar, made once.
   public a e() {
      if(this.a == null) {
         this.a = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH?new t(this, this):new q(this, this);
      }

      return this.a;
   }

   @Override
   public void setContentView(int layoutResID) {
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
         super.setContentView(layoutResID);
         return;
      }

      // Below API 14 the layout goes into the content frame of the decor that holds the bar.
      super.setContentView(R.layout.abc_action_bar_decor);
      this.getLayoutInflater().inflate(layoutResID, (ViewGroup)this.findViewById(R.id.action_bar_activity_content));
      this.a = new q(this, this);
   }

   @Override
   public void onConfigurationChanged(Configuration newConfig) {
      super.onConfigurationChanged(newConfig);
      if(this.a instanceof q) {
         ((q)this.a).a(newConfig);
      }

   }
}
