/*
 * Finishes a care food save started from the registration screen. On success it stores a
 * CARE_FOOD_KEY preference, closes any open main screen and restarts the flow through the router.
 * The stored value is the inverse of the agreeYn given at construction, and the error callbacks do
 * nothing.
 */
package app.greeting.listeners;

import android.content.Intent;

import com.galvetia.parecis.amore.obvora.activity.greating.GreatingCounsellorRegister;
import com.galvetia.parecis.amore.obvora.activity.greating.GreatingMainActivity;
import com.galvetia.parecis.amore.obvora.activity.greating.GreatingRouter;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.greating.CareFoodMain;

import org.jetbrains.annotations.NotNull;

import app.util.AppPrefs;

public final class CareFoodSaveCallback implements AsyncCallback<CareFoodMain> {

   public final GreatingCounsellorRegister register;

   public final String agreeYn;

   public CareFoodSaveCallback(GreatingCounsellorRegister register, String agreeYn) {
      this.register = register;
      this.agreeYn = agreeYn;
   }

   @Override
   public void onSuccess(CareFoodMain response) {
      // Inverts the flag: "N" stores "Y" and any other value stores "N". A null agreeYn throws
      // here, before the preference is written or any screen changes.
      if (agreeYn.equals("N")) {
         AppPrefs.setString("CARE_FOOD_KEY", "Y");
      } else {
         AppPrefs.setString("CARE_FOOD_KEY", "N");
      }

      // Closes the main screen if one was opened (the router may have come here first).
      GreatingMainActivity act = GreatingMainActivity.Companion.getInstance();
      if (act != null) act.finish();
      // The router is started from the registration screen before that screen finishes, so the
      // launch still has a live context.
      Intent intent = new Intent(register, GreatingRouter.class);
      register.startActivity(intent);
      register.finish();
   }

   @Override
   public void onHttpError(int i) {

   }

   @Override
   public void onError(CareFoodMain response) {
   }

   @Override
   public void onFailure(@NotNull Throwable t) {

   }

}
