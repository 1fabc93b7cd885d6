/*
 * Drives the 1:1 question screen, whose inquiry and history tabs are fragments reached through the
 * activity's fields. The main case picks a question type and an order, writes a subject and body,
 * attaches a camera photo, and sends. It then checks the toast, the detail intent and the stored
 * question, lets the history reloads settle, and pauses and resumes to find the new question
 * listed before opening its detail. Two smaller cases cover the permission grant that leads to the
 * photo dialog, and picking a question type a second time.
 */
package com.galvetia.parecis.amore.obvora.activity.my.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.my.MyTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

import app.dialog.ListItem;
import app.my.main.QuestionFragment;

@RunWith(AppStart.LoopbackRunner.class)
public class QuestionActivityTest extends MyTestSupport {

    /**
     * Clicks the item at a position in the newest list dialog. populateItems is needed because
     * Robolectric builds no child views for a ListView on its own.
     */
    static void pick(int position) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.select_list);
        shadowOf(list).populateItems();
        list.getChildAt(position).findViewById(R.id.list_layout).performClick();
    }

    @Test
    public void anOrderQuestionWithAPhotoIsSentListedAndShown() throws Exception {
        ActivityController<QuestionActivity> controller = Robolectric.buildActivity(QuestionActivity.class).setup();
        QuestionActivity question = controller.get();
        QuestionFragment form = question.inquiryFragment;
        // The form is usable once its type list has loaded, which await takes as non-null.
        await(() -> form.typeList);
        question.findViewById(R.id.ll_select_type).performClick();
        // Type 0 makes the order row appear, as the last case checks.
        pick(0);
        question.findViewById(R.id.ll_select_item).performClick();
        RecyclerView orders = form.dialogView.findViewById(R.id.swipeMenuListView);
        // The order dialog lists two orders, and the second one is chosen.
        await(() -> orders.getChildCount() == 2);
        orders.getChildAt(1).findViewById(R.id.item).performClick();
        assertEquals("수분 크림", ((TextView) question.findViewById(R.id.question_order_name)).getText().toString());
        ((EditText) question.findViewById(R.id.qust_subject)).setText("깨진 용기");
        ((EditText) question.findViewById(R.id.comments_txt)).setText("받은 크림의 용기가 깨져 있었어요.");

        installCamera(question);
        question.findViewById(R.id.add_photo_img).performClick();
        pick(0);
        Intent capture = shadowOf(question).getNextStartedActivity();
        // The capture result carries no data and the fragment reads the file at photoPath, so the
        // file is written first.
        try (FileOutputStream photo = new FileOutputStream(form.photoPath)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo);
        }
        shadowOf(question).receiveResult(capture, Activity.RESULT_OK, null);

        question.findViewById(R.id.btn_registration).performClick();
        // Sending starts the detail screen at once, and its intent is kept for the end of the
        // case.
        Intent detail = next(question);
        assertEquals("1:1문의가 정상적으로 접수 되었습니다.", ShadowToast.getTextOfLatestToast());
        // Index 1 is the question just sent, after the one already stored.
        JsonObject sent = server.list("questions").get(1).getAsJsonObject();
        assertEquals("20261201000001", sent.get("caOrdNo").getAsString());
        assertEquals(1, sent.getAsJsonArray("atchCaImgList").size());

        // Sending reloads the history (its first page and, the list being short, the next): those
        // answers come in before the screen is left and resumed, as a user's pause would allow.
        for (int quiet = 0, seen = -1, tick = 0; quiet < 10 && tick < 1000; tick++, Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            int count = (int) server.log.stream().filter(line -> line.contains("getCuQustList")).count();
            quiet = count >= 4 && count == seen ? quiet + 1 : 0;
            seen = count;
        }

        // Back on the screen the history lists the waiting question above the answered one.
        controller.pause().resume();
        RecyclerView history = question.historyFragment.recyclerView;
        await(() -> history.getChildCount() > 0 && texts(history.getChildAt(0)).contains("깨진 용기"));
        // The new, unanswered question sorts first.
        assertTrue(texts(history.getChildAt(0)), texts(history.getChildAt(0)).startsWith("답변 대기중"));
        assertEquals(2, history.getAdapter().getItemCount());

        QuestionDetailActivity shown = open(QuestionDetailActivity.class, detail);
        await(() -> "깨진 용기".equals(((TextView) shown.findViewById(R.id.question_caQustTtl)).getText().toString()));
        assertEquals("주문번호 20261201000001", ((TextView) shown.findViewById(R.id.question_caOrdNo)).getText().toString());
        // 0 is View.VISIBLE, so the photo and the no-answer note both show.
        assertEquals(0, shown.findViewById(R.id.photo_img0).getVisibility());
        assertEquals(0, shown.findViewById(R.id.tv_null_ansrTxt).getVisibility());
    }

    @Test
    public void grantingThePhotoPermissionsOpensThePhotoChoice() throws Exception {
        QuestionActivity question = Robolectric.buildActivity(QuestionActivity.class).setup().get();
        await(() -> question.inquiryFragment.typeList);
        question.findViewById(R.id.add_photo_img).performClick();
        // The click asks for permissions instead of opening the dialog, and the request is kept so
        // it can be answered.
        ShadowActivity.PermissionsRequest asked = shadowOf(question).getLastRequestedPermission();
        installCamera(question);
        // The two zeros are PERMISSION_GRANTED, one per permission. The camera is installed first
        // so the dialog offers it.
        question.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {0, 0});
        ListView choice = ShadowDialog.getLatestDialog().findViewById(R.id.select_list);
        assertEquals("사진 찍기", ((ListItem) choice.getAdapter().getItem(0)).getText());
    }

    @Test
    public void thePickedQuestionTypeCanBePickedAgain() throws Exception {
        QuestionActivity question = Robolectric.buildActivity(QuestionActivity.class).setup().get();
        await(() -> question.inquiryFragment.typeList);
        question.findViewById(R.id.ll_select_type).performClick();
        pick(0);
        TextView type = question.findViewById(R.id.qust_tp_cd);
        // Type 0 brings up the order row.
        assertEquals(View.VISIBLE, question.findViewById(R.id.ll_select_item).getVisibility());

        type.performClick();
        // Clicking the chosen type reopens the dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        pick(2);
        assertEquals("회원정보 문의", type.getText().toString());
        // Type 2 is not tied to an order, so the order row hides again.
        assertEquals(View.GONE, question.findViewById(R.id.ll_select_item).getVisibility());
    }
}
