/*
 * Static entry points that build a dialog fragment or a plain dialog, attach the caller's
 * listeners and show it. Each method creates a new instance through the dialog's factory, sets
 * listeners and flags such as cancelability, then calls show with a fragment tag. Short overloads
 * fill in empty titles or null listeners and pass on to a fuller variant. Tags matter for later
 * lookup: several unrelated dialogs here share the AlertDialogFragment class name as their tag,
 * and only the animation dialog has a matching dismiss helper. In each method that takes a
 * listener, the listener is set before show.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.dialog.option.OptionSelectDialog;
import app.dialog2.AlertDialogFragment;
import app.dialog2.AlertDialogHtmlRedBtnFragment;
import app.dialog2.AlertDialogRedBtnFragment;
import app.dialog2.AnimationDialogFragment;
import app.dialog2.ImageDialogFragment;
import app.dialog2.InviteFriendDialogFragment;
import app.dialog2.PermissionDialogFragment;

import com.galvetia.parecis.amore.obvora.activity.market.detail.model.SelectOptionModel;

import java.util.ArrayList;
import java.util.Map;

public class DialogHelper {
    /**
     * Callback for a confirm click that receives the clicked view; for the quiz dialog this is the
     * confirm button passed on by QuizConfirmClickListener.
     */
    public interface OnConfirmClickListener {
        void onClick(View alert);
    }

    /**
     * Callback for a cancel click, handed to the permission and invite-friend dialogs as their
     * dismiss or cancel listener.
     */
    public interface OnCancelClickListener {
        void onClick(View alert);
    }

    /**
     * Shows the animation dialog under the shared class-name tag, so dismissAnimationDialog can
     * later find and close it.
     */
    public static AnimationDialogFragment showDialogById(FragmentManager fm, int id) {
        return showDialogByIdTagged(fm, id, false);
    }

    /**
     * Shows a plain alert with no listener; the call chain ends in showAlertDialogWithTexts with
     * an empty button text.
     */
    public static void showAlertDialog(FragmentManager fm, String message) {
        showAlertDialogWithListener(fm, message, null);
    }

    /**
     * Shows the red-button message dialog with no listener, through showRedBtnDialog.
     */
    public static void showConfirmDialog(FragmentManager fm, String message) {
        showRedBtnDialog(fm, message, null);
    }

    /**
     * @param isDestroyDialog true이면 다이얼로그 인스턴스의 toString()을 태그로 사용한다.
     */
    public static AnimationDialogFragment showDialogByIdTagged(FragmentManager fm, int id, boolean isDestroyDialog) {
        // With isDestroyDialog true each instance gets its own tag, so dismissAnimationDialog,
        // which looks up the class name, will not find it; closing it needs the returned dialog or
        // its toString() passed to dismissDialogByTag. With false, a second call adds another
        // fragment under the same tag, and a tag lookup returns only one of them.
        AnimationDialogFragment dialog = AnimationDialogFragment.newInstance(id);
        if( isDestroyDialog ) {
            dialog.show(fm, dialog.toString());
        }
        else {
            dialog.show(fm, AnimationDialogFragment.class.getName());
        }
        return dialog;
    }

    /**
     * Like showRedBtnDialog but with setCancelable(false), so back press and touches outside the
     * dialog do not close it.
     */
    public static void showRedBtnDialogNoDismiss(FragmentManager fm, String message, AlertDialogRedBtnFragment.RedBtnConfirmListener listener) {
        AlertDialogRedBtnFragment dialog = AlertDialogRedBtnFragment.newMessageInstance(message);
        dialog.setListener(listener);
        dialog.setCancelable(false);
        dialog.show(fm, AlertDialogRedBtnFragment.class.getName());
    }

    /**
     * Dismisses the animation dialog shown under the class-name tag.
     */
    public static void dismissAnimationDialog(FragmentManager fm) {
        dismissDialogByTag(fm, AnimationDialogFragment.class.getName());
    }

    /**
     * Finds the fragment under the tag and dismisses it; nothing happens when none is found. The
     * cast requires that fragment to be an AnimationDialogFragment: a tag used here by another
     * dialog type, such as the AlertDialogFragment class name, would throw ClassCastException.
     */
    public static void dismissDialogByTag(FragmentManager fm, String tag) {
        AnimationDialogFragment animationDialogFragment = (AnimationDialogFragment) fm.findFragmentByTag(tag);
        if( animationDialogFragment != null ) {
            animationDialogFragment.dismiss();
        }
    }

    /**
     * Shows the permission dialog under a fixed string tag; the cancel listener is installed as
     * the dialog's dismiss listener.
     */
    public static void showPermissionDialog(FragmentManager fragmentManager, OnConfirmClickListener confirmClickListener,
                                            OnCancelClickListener cancelClickListener) {
        PermissionDialogFragment dialogPermissionFragment = PermissionDialogFragment.newInstance();
        dialogPermissionFragment.setConfirmListener(confirmClickListener);
        dialogPermissionFragment.setDismissListener(cancelClickListener);
        dialogPermissionFragment.show(fragmentManager, "DialogPermissionFragment");
    }

    /**
     * 옵션 선택 다이얼로그
     *
     * @param items        list 항목
     * @param itemListener 클릭 리스너
     */
    public static void showOptionSelectDialog(FragmentManager fragmentManager,
                                              ArrayList<SelectOptionModel> items, OptionSelectDialog.OptionSelectListener itemListener) {
        // A null or empty list shows nothing, and the listener is never called; otherwise the list
        // and the listener go into the factory rather than through setters.
        if (items != null && items.size() > 0) {
            OptionSelectDialog dialog = OptionSelectDialog.newInstance(items, itemListener);
            dialog.show(fragmentManager, OptionSelectDialog.class.getName());
        }
    }

    /**
     * 옵션 선택 다이얼로그
     *
     * @param items        list 항목
     * @param itemListener 클릭 리스너
     */
    public static void showOptionSelectDialogCancelable(FragmentManager fragmentManager,
                                              ArrayList<SelectOptionModel> items, OptionSelectDialog.OptionSelectListener itemListener, boolean cancelable) {
        // Same guard as showOptionSelectDialog, with cancelable passed to the factory; both
        // variants share the OptionSelectDialog class-name tag.
        if (items != null && items.size() > 0) {
            OptionSelectDialog dialog = OptionSelectDialog.newInstanceWithCancelable(items, itemListener, cancelable);
            dialog.show(fragmentManager, OptionSelectDialog.class.getName());
        }
    }


    /**
     * Position -1 matches no index in buildItemList, so the list opens with no row checked.
     */
    public static void showListSelectDialog(Context context, ArrayList<String> items, ListSelectDialog.OnItemSelectListener itemListener) {
        showListSelectDialogAt(context, items, itemListener, -1);
    }

    /**
     * Builds a plain Dialog through ListSelectDialog, so nothing is added to a FragmentManager;
     * position picks the row that starts checked.
     */
    public static void showListSelectDialogAt(Context context, ArrayList<String> items, ListSelectDialog.OnItemSelectListener itemListener, int position) {
        ListSelectDialog listDialog = new ListSelectDialog(context);
        listDialog.showItemsAt(items, itemListener, position);
    }

    public static void showAlertDialogWithListener(FragmentManager fm, String message, AlertDialogFragment.AlertConfirmListener listener) {
        // The button text is empty, so the dialog keeps its layout's own button label.
        showAlertDialogWithTexts(fm, message, "", listener);
    }

    /**
     * buttonText goes to the factory together with the message; the listener is set afterwards but
     * before show, so it is in place once the dialog is visible.
     */
    public static void showAlertDialogWithTexts(FragmentManager fm, String message, String buttonText, AlertDialogFragment.AlertConfirmListener listener) {
        AlertDialogFragment dialog = AlertDialogFragment.newInstance(message, buttonText);
        dialog.setListener(listener);
        dialog.show(fm, AlertDialogFragment.class.getName());
    }

    /**
     * Message-only red-button dialog under the AlertDialogRedBtnFragment class-name tag; unlike
     * showRedBtnDialogNoDismiss it does not call setCancelable.
     */
    public static void showRedBtnDialog(FragmentManager fm, String message, AlertDialogRedBtnFragment.RedBtnConfirmListener listener) {
        AlertDialogRedBtnFragment dialog = AlertDialogRedBtnFragment.newMessageInstance(message);
        dialog.setListener(listener);
        dialog.show(fm, AlertDialogRedBtnFragment.class.getName());
    }

    /**
     * Title-and-message variant of showRedBtnDialog, built with newInstance instead of
     * newMessageInstance.
     */
    public static void showRedBtnDialogWithTexts(FragmentManager fm, String title, String message, AlertDialogRedBtnFragment.RedBtnConfirmListener listener) {
        AlertDialogRedBtnFragment dialog = AlertDialogRedBtnFragment.newInstance(title, message);
        dialog.setListener(listener);
        dialog.show(fm, AlertDialogRedBtnFragment.class.getName());
    }

    /**
     * Shows the HTML red-button dialog under the AlertDialogRedBtnFragment class-name tag, the
     * same tag the plain red-button dialogs use, so a lookup by that tag cannot tell them apart.
     */
    public static void showHtmlRedBtnDialog(FragmentManager fm, String title, String message, AlertDialogHtmlRedBtnFragment.HtmlConfirmListener listener) {
        AlertDialogHtmlRedBtnFragment dialog = AlertDialogHtmlRedBtnFragment.newInstance(title, message);
        dialog.setListener(listener);
        dialog.show(fm, AlertDialogRedBtnFragment.class.getName());
    }

    /**
     * Passes the image list and the starting position to the fragment's factory; no listener is
     * attached.
     */
    public static void showImageDialog(FragmentManager fragmentManager, ArrayList<String> imageList, int position) {

        ImageDialogFragment fragment = ImageDialogFragment.newInstance(imageList, position);
        fragment.show(fragmentManager, ImageDialogFragment.class.getName());
    }


    /**
     * Empty title and no cancel listener; passes on to showAlertConfirmDialogWithCancel.
     */
    public static void showAlertConfirmDialog(FragmentManager fragmentManager, String message,
                                              AlertConfirmDialogFragment.OnConfirmListener confirmListener) {
        final String title ="";
        showAlertConfirmDialogWithCancel(fragmentManager, title, message, confirmListener, null);
    }

    /**
     * Same as showAlertConfirmDialog, but with the caller's title.
     */
    public static void showAlertConfirmDialogWithTitle(FragmentManager fragmentManager, String title, String message,
                                                       AlertConfirmDialogFragment.OnConfirmListener confirmListener) {
        showAlertConfirmDialogWithCancel(fragmentManager, title, message, confirmListener, null);
    }

    /**
     * Fullest confirm variant: both listeners are set before show, and the tag is the
     * AlertDialogFragment class name rather than this fragment's own.
     */
    public static void showAlertConfirmDialogWithCancel(FragmentManager fragmentManager, String title, String message,
                                                        AlertConfirmDialogFragment.OnConfirmListener confirmClickListener,
                                                        AlertConfirmDialogFragment.OnCancelListener cancelListener) {

        AlertConfirmDialogFragment dialogAlertConfirmFragment = AlertConfirmDialogFragment.newInstance(title, message);
        dialogAlertConfirmFragment.setConfirmListener(confirmClickListener);
        dialogAlertConfirmFragment.setCancelListener(cancelListener);
        dialogAlertConfirmFragment.show(fragmentManager, AlertDialogFragment.class.getName());
    }


    /**
     * Empty title and no cancel listener, through showConfirmRedDialogWithTitleCancel, which uses
     * newInstance and so passes no custom button texts.
     */
    public static void showConfirmRedDialog(FragmentManager fragmentManager, String message,
                                                      AlertConfirmRedDialogFragment.OnConfirmListener confirmClickListener) {
        final String title = "";
        showConfirmRedDialogWithTitleCancel(fragmentManager, title, message, confirmClickListener, null);
    }

    /**
     * Custom button texts with no cancel callback; cancelability is left unchanged, unlike
     * showConfirmRedDialogWithCancel.
     */
    public static void showConfirmRedDialogWithTexts(FragmentManager fragmentManager, String title, String message, String cancelText, String confirmText,
                                              AlertConfirmRedDialogFragment.OnConfirmListener confirmClickListener) {
        AlertConfirmRedDialogFragment dialogAlertConfirmRedFragment = AlertConfirmRedDialogFragment.newInstanceWithTexts(title, message, cancelText, confirmText);
        dialogAlertConfirmRedFragment.setConfirmListener(confirmClickListener);
        dialogAlertConfirmRedFragment.setCancelListener((AlertConfirmRedDialogFragment.OnCancelListener) null);
        dialogAlertConfirmRedFragment.show(fragmentManager, AlertConfirmRedDialogFragment.class.getName());
    }

    /**
     * Title variant with no cancel listener; it passes on to showConfirmRedDialogWithTitleCancel.
     */
    public static void showConfirmRedDialogWithTitle(FragmentManager fragmentManager, String title, String message,
                                                       AlertConfirmRedDialogFragment.OnConfirmListener confirmClickListener) {
        showConfirmRedDialogWithTitleCancel(fragmentManager, title, message, confirmClickListener, null);
    }

    /**
     * Custom button texts together with both the confirm and the cancel listener.
     */
    public static void showConfirmRedDialogWithCancel(FragmentManager fragmentManager, String title, String message, String cancelText, String confirmText,
                                                        AlertConfirmRedDialogFragment.OnConfirmListener confirmClickListener,
                                                        AlertConfirmRedDialogFragment.OnCancelListener cancelListener) {

        AlertConfirmRedDialogFragment dialogAlertConfirmRedFragment = AlertConfirmRedDialogFragment.newInstanceWithTexts(title, message, cancelText, confirmText);
        dialogAlertConfirmRedFragment.setConfirmListener(confirmClickListener);
        dialogAlertConfirmRedFragment.setCancelListener(cancelListener);
        // Unlike the shorter variants, this one calls setCancelable(false) before showing.
        dialogAlertConfirmRedFragment.setCancelable(false);
        dialogAlertConfirmRedFragment.show(fragmentManager, AlertConfirmRedDialogFragment.class.getName());
    }

    /**
     * This variant also always calls setCancelable(false); the boolean does not affect
     * cancelability but goes to setDismissOnConfirm.
     */
    public static void showConfirmRedDialogWithCancelable(FragmentManager fragmentManager, String title, String message, String cancelText, String confirmText,
                                                        AlertConfirmRedDialogFragment.OnConfirmListener confirmClickListener,
                                                        AlertConfirmRedDialogFragment.OnCancelListener cancelListener,
                                                        boolean isDismissOnConfirm) {

        AlertConfirmRedDialogFragment dialogAlertConfirmRedFragment = AlertConfirmRedDialogFragment.newInstanceWithTexts(title, message, cancelText, confirmText);
        dialogAlertConfirmRedFragment.setConfirmListener(confirmClickListener);
        dialogAlertConfirmRedFragment.setCancelListener(cancelListener);
        dialogAlertConfirmRedFragment.setCancelable(false);
        dialogAlertConfirmRedFragment.setDismissOnConfirm(isDismissOnConfirm);
        dialogAlertConfirmRedFragment.show(fragmentManager, AlertConfirmRedDialogFragment.class.getName());
    }

    /**
     * Title-and-message variant built with newInstance; cancelability is left unchanged.
     */
    public static void showConfirmRedDialogWithTitleCancel(FragmentManager fragmentManager, String title, String message,
                                                             AlertConfirmRedDialogFragment.OnConfirmListener confirmClickListener,
                                                             AlertConfirmRedDialogFragment.OnCancelListener cancelListener) {
        AlertConfirmRedDialogFragment dialogAlertConfirmRedFragment = AlertConfirmRedDialogFragment.newInstance(title, message);
        dialogAlertConfirmRedFragment.setConfirmListener(confirmClickListener);
        dialogAlertConfirmRedFragment.setCancelListener(cancelListener);
        dialogAlertConfirmRedFragment.show(fragmentManager, AlertConfirmRedDialogFragment.class.getName());
    }

    /**
     * Shorthand for showSelectDialogWithCancel with no cancel listener.
     */
    public static void showSelectDialog(FragmentManager fragmentManager, String title, String message,
                                        ArrayList<String> selectArray,
                                        AlertSelectDialogFragment.OnItemSelectedListener onItemSelectedListener) {
        showSelectDialogWithCancel(fragmentManager, title, message, selectArray, onItemSelectedListener, null);
    }

    /**
     * Passes the choices to the factory, sets the selection and cancel listeners, then shows the
     * dialog under the shared AlertDialogFragment class-name tag.
     */
    public static void showSelectDialogWithCancel(FragmentManager fragmentManager, String title, String message,
                                                  ArrayList<String> selectArray,
                                                  AlertSelectDialogFragment.OnItemSelectedListener onItemSelectedListener,
                                                  AlertSelectDialogFragment.OnCancelListener onCancelListener) {
        AlertSelectDialogFragment dialogAlertFragment = AlertSelectDialogFragment.newInstance(title, message, selectArray);
        dialogAlertFragment.setItemSelectListener(onItemSelectedListener);
        dialogAlertFragment.setCancelListener(onCancelListener);
        dialogAlertFragment.show(fragmentManager, AlertDialogFragment.class.getName());
    }

    /**
     * Message-only prize dialog with one listener, also under the AlertDialogFragment tag.
     */
    public static void showClvrPrizeDialog(FragmentManager fragmentManager, String message, ClvrPrizeAlertDialogFragment.ClvrPrizeListener listener) {
        ClvrPrizeAlertDialogFragment dialogAlertFragment = ClvrPrizeAlertDialogFragment.newInstance(message);
        dialogAlertFragment.setListener(listener);
        dialogAlertFragment.show(fragmentManager, AlertDialogFragment.class.getName());
    }

    /**
     * Takes no content arguments; only the listener is set.
     */
    public static void showCertifiedDialog(FragmentManager fragmentManager, CertifiedAlertDialogFragment.CertifiedSelectListener listener) {
        CertifiedAlertDialogFragment dialog = CertifiedAlertDialogFragment.newInstance();
        dialog.setListener(listener);
        dialog.show(fragmentManager, AlertDialogFragment.class.getName());
    }

    /**
     * Builds the quiz dialog from the map through QuizDialogFragment.newInstance, which reads keys
     * such as canYn and canNm. QuizConfirmClickListener calls the confirm listener after
     * dismissing the dialog. QuizDialogFragment overrides show to commit with state loss allowed,
     * so this call does not throw after the host has saved its state.
     */
    public static void showQuizDialog(FragmentManager fragmentManager, Map<String, String> quizData, OnConfirmClickListener confirmListener) {
        QuizDialogFragment dialogFragment = QuizDialogFragment.newInstance(quizData);
        dialogFragment.setConfirmListener(confirmListener);
        dialogFragment.show(fragmentManager, AlertDialogFragment.class.getName());
    }

    /**
     * Shows the invite dialog under its own fixed tag, with both confirm and cancel listeners.
     */
    public static void showInviteFriendDialog(FragmentManager fragmentManager,
                                              OnConfirmClickListener confirmClickListener, OnCancelClickListener cancelClickListener) {
        InviteFriendDialogFragment dialogFriendInvitationFragment = InviteFriendDialogFragment.newInstance();
        dialogFriendInvitationFragment.setConfirmListener(confirmClickListener);
        dialogFriendInvitationFragment.setCancelListener(cancelClickListener);
        dialogFriendInvitationFragment.show(fragmentManager, "DialogFriendInvitationFragment");
    }

    /**
     * Survey dialog with a confirm listener only.
     */
    public static void showSurveyDialog(FragmentManager fragmentManager, SurveyAlertDialogFragment.OnConfirmListener onConfirmListener) {
        SurveyAlertDialogFragment dialogFragment = SurveyAlertDialogFragment.newInstance();
        dialogFragment.setOnConfirmListener(onConfirmListener);
        dialogFragment.show(fragmentManager, AlertDialogFragment.class.getName());
    }
}
