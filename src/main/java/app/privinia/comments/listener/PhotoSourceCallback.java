/*
 * Turns a row picked in the photo source dialog into either a camera launch through the activity
 * or a gallery pick intent started for a result.
 */
package app.privinia.comments.listener;

import android.content.Intent;
import android.provider.MediaStore;

import com.galvetia.parecis.amore.obvora.activity.my.privinia.PriviNiaCommentsActivity;

import app.dialog.ListSelectDialog;

/**
 * Choice from the photo source list: row 0 opens the camera, row 1 the gallery picker. Both
 * results come back to the activity's onActivityResult under its camera and gallery codes.
 */
public class PhotoSourceCallback implements ListSelectDialog.OnItemSelectListener {
    public final PriviNiaCommentsActivity activity;

    public PhotoSourceCallback(PriviNiaCommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelect(String text, int position) {
        // Only the row index matters and the row text is ignored, so any index other than 0 or 1
        // does nothing.
        switch (position) {
            case 0:
                activity.openCamera();
                break;
            case 1:
                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // Limits the picker to images of any format.
                photoPickerIntent.setType("image/*");
                activity.startActivityForResult(photoPickerIntent, activity.requestGalleryCode);
                break;
        }
    }
}
