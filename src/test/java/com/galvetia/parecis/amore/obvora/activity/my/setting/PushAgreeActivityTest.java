/*
 * Checks push consent. A stored "N" for type "04" leaves that box and the all-box unticked, while
 * other types show ticked. Ticking the event box saves "04" as "Y" and ticks the all-box.
 */
package com.galvetia.parecis.amore.obvora.activity.my.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.CheckBox;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.my.MyTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppStart.LoopbackRunner.class)
public class PushAgreeActivityTest extends MyTestSupport {

    @Test
    public void storedChoicesShowAndATickedTypeIsSaved() throws Exception {
        JsonObject choices = new JsonObject();
        choices.addProperty("04", "N");
        // This is set before the activity is built, so the screen loads the stored choice.
        member().add("pushAgm", choices);
        PushAgreeActivity push = Robolectric.buildActivity(PushAgreeActivity.class).setup().get();
        CheckBox event = push.findViewById(R.id.btn_event_check);
        CheckBox all = push.findViewById(R.id.btn_all_check);
        // A ticked quiz box marks the choices as loaded.
        await(() -> ((CheckBox) push.findViewById(R.id.btn_quiz_check)).isChecked());
        assertFalse(event.isChecked());
        // With one type off, the all-box stays off.
        assertFalse(all.isChecked());

        event.performClick();
        // Once every type is on, the all-box follows.
        await(all::isChecked);
        assertEquals("Y", member().getAsJsonObject("pushAgm").get("04").getAsString());
    }
}
