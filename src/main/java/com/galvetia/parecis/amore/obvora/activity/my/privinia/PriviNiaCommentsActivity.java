/*
 * Screen for writing a new purchase review of a product, or editing an existing one, with comment
 * text and up to four photos. onCreate reads the product title and keys from the Intent; it closes
 * at once when prdSn is empty, and a non-empty prdRevwSn switches to edit mode, which loads the
 * existing review. Adding a photo runs from the add button to a permission check, then a
 * camera-or-gallery choice, then onActivityResult, which stores a scaled copy; addPhoto then puts
 * it in the first free slot and records its path in photoPaths. The registration button sends the
 * comment and every non-empty photoPaths entry as a multipart request, either an insert or an
 * update. Static accessors and call* bridges let the separate listener and callback classes reach
 * the views and methods here.
 */
package com.galvetia.parecis.amore.obvora.activity.my.privinia;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import CustomTextView.NotoMediumTextView;
import CustomTextView.NotoRegularTextView;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseMap;

import app.dialog.DialogHelper;
import app.privinia.comments.listener.CancelClickListener;
import app.privinia.comments.listener.CommentFocusListener;
import app.privinia.comments.listener.CommentTextWatcher;
import app.privinia.comments.listener.PhotoSourceCallback;
import app.privinia.comments.listener.ProdReviewCallback;
import app.privinia.comments.listener.ReviewImageTarget;
import app.privinia.comments.listener.ReviewSaveCallback;
import app.privinia.comments.listener.ReviewUpdateCallback;
import app.util.AppUtils;
import app.util.BitmapUtils;
import app.util.DebugLog;
import app.util.TrackerHelper;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Four photo slots exist, each a RelativeLayout plus a close button; a slot counts as free while
 * its layout is GONE.
 */
public class PriviNiaCommentsActivity extends AppCompatActivity implements android.view.View.OnClickListener {
    public EditText commentsTxt;
    public NotoRegularTextView commentsCount;
    /**
     * Starts grey and not clickable in onCreate; outside listeners reach it through
     * getRegistrationBtn.
     */
    public LinearLayout registrationBtn;
    public NotoMediumTextView goodsTitleView;
    public String goodsTitle;
    /**
     * Required: an empty value makes onCreate close the screen, and the value is sent with every
     * insert, update and detail request.
     */
    public String prdSn;
    /**
     * Non-empty means edit mode, which changes the title, the button label and the request that
     * registration sends.
     */
    public String prdRevwSn;
    /**
     * Only sent when a new review is inserted; updateReview does not use it.
     */
    public String caOdrNo;
    public Context context;
    public ImageView btnBack;
    /**
     * Absolute path of the temp file the camera writes into, set by createImageFile and read back
     * when the camera result arrives.
     */
    public String imagePath;
    public ImageView addPhotoImg;
    public RelativeLayout addPhotoLayout1;
    public RelativeLayout addPhotoLayout2;
    public RelativeLayout addPhotoLayout3;
    public RelativeLayout addPhotoLayout4;
    public ImageView addPhotoClose1;
    public ImageView addPhotoClose2;
    public ImageView addPhotoClose3;
    public ImageView addPhotoClose4;

    public final int requestGalleryCode = 1;
    /**
     * onActivityResult tests the literal 2 rather than this field, so both must keep the same
     * value.
     */
    public final int requestCameraCode = 2;
    /**
     * Indexes 0 to 3 match slots 1 to 4; null or "" marks an empty slot, and the close buttons
     * reset a slot to "" so uploads skip it.
     */
    public String[] photoPaths = new String[4];
    /**
     * Files saved from the existing photos that showPhotos loads, one per slot.
     */
    public String[] mReviewImageFileNames = new String[4];

    public static EditText getCommentsTxt(PriviNiaCommentsActivity activity) {
        return activity.commentsTxt;
    }

    public static NotoRegularTextView getCommentsCount(PriviNiaCommentsActivity activity) {
        return activity.commentsCount;
    }

    public static LinearLayout getRegistrationBtn(PriviNiaCommentsActivity activity) {
        return activity.registrationBtn;
    }

    public static NotoMediumTextView getGoodsTitleView(PriviNiaCommentsActivity activity) {
        return activity.goodsTitleView;
    }

    public static String[] getPhotoPaths(PriviNiaCommentsActivity activity) {
        return activity.photoPaths;
    }

    public static Context getContext(PriviNiaCommentsActivity activity) {
        return activity.context;
    }

    /**
     * Empty slots are dropped and the rest keep their slot order; for example {a, "", null, d}
     * becomes two parts, a then d, each sent under the form name "files" with its own file name.
     */
    public final void submitReview() {
        ArrayList<String> photosToUpload = new ArrayList<>();
        for (int index = 0; index < this.photoPaths.length; index++) {
            String path = this.photoPaths[index];
            if (path != null && path.length() != 0) {
                photosToUpload.add(this.photoPaths[index]);
            }
        }
        File[] fileArray = new File[photosToUpload.size()];
        MultipartBody.Part[] bodyParts = new MultipartBody.Part[photosToUpload.size()];
        for (int fileIndex = 0, count = photosToUpload.size(); fileIndex < count; fileIndex++) {
            fileArray[fileIndex] = new File(photosToUpload.get(fileIndex));
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), fileArray[fileIndex]);
            bodyParts[fileIndex] = MultipartBody.Part.createFormData("files", fileArray[fileIndex].getName(), requestFile);
            DebugLog.log("xxxxxxxxxx getName " + fileArray[fileIndex].getName());
        }
        // The comment, product number and order number go as separate text/plain parts next to the
        // photo parts.
        RequestBody prdRevwContent = RequestBody.create(MediaType.parse("text/plain"), this.commentsTxt.getText().toString());
        RequestBody prdSn = RequestBody.create(MediaType.parse("text/plain"), this.prdSn);
        RequestBody caOdrNo = RequestBody.create(MediaType.parse("text/plain"), this.caOdrNo);
        new AsyncCall<>().enqueue(NetworkModule.beautyQAPI(30000).reviewInsert(bodyParts, prdRevwContent, prdSn, caOdrNo), new ReviewSaveCallback(this), getSupportFragmentManager());
    }

    /**
     * Builds the same photo parts as submitReview, but sends prdRevwSn in place of caOdrNo and
     * calls reviewUpdate with ReviewUpdateCallback.
     */
    public final void updateReview() {
        ArrayList<String> photosToUpload = new ArrayList<>();
        for (int index = 0; index < this.photoPaths.length; index++) {
            String path = this.photoPaths[index];
            if (path != null && path.length() != 0) {
                photosToUpload.add(this.photoPaths[index]);
                DebugLog.log("xxxxxxxxxx getName " + this.photoPaths[index]);
            }
        }
        File[] fileArray = new File[photosToUpload.size()];
        MultipartBody.Part[] bodyParts = new MultipartBody.Part[photosToUpload.size()];
        for (int fileIndex = 0, count = photosToUpload.size(); fileIndex < count; fileIndex++) {
            fileArray[fileIndex] = new File(photosToUpload.get(fileIndex));
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), fileArray[fileIndex]);
            bodyParts[fileIndex] = MultipartBody.Part.createFormData("files", fileArray[fileIndex].getName(), requestFile);
            DebugLog.log("xxxxxxxxxx getName " + fileArray[fileIndex].getName());
        }
        RequestBody prdRevwContent = RequestBody.create(MediaType.parse("text/plain"), this.commentsTxt.getText().toString());
        RequestBody prdSn = RequestBody.create(MediaType.parse("text/plain"), this.prdSn);
        RequestBody prdRevwSn = RequestBody.create(MediaType.parse("text/plain"), this.prdRevwSn);
        new AsyncCall<>().enqueue(NetworkModule.beautyQAPI(30000).reviewUpdate(bodyParts, prdRevwContent, prdSn, prdRevwSn), new ReviewUpdateCallback(this), getSupportFragmentManager());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick or capture returns before any slot is touched.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Code 1 is the gallery branch below; code 2 is the camera, whose output is already at
        // imagePath; any other code is ignored.
        if (requestCode != 1) {
            if (requestCode != 2) {
                return;
            }
            try {
                // The current time in milliseconds names the scaled copy; the photo is added only
                // if the copy was saved and the source passes the 10 MB limit.
                String filePath = BitmapUtils.saveScaledImageFile(this.context, this.imagePath, System.currentTimeMillis() + "", 80, 2000);
                if (filePath != null && isFileSizeValid(this.imagePath)) {
                    addPhoto(filePath);
                    return;
                }
                return;
            } catch (Exception ex) {
                // a photo that cannot be processed is left out
                return;
            }
        }
        // A gallery result carries a content Uri, so it is first turned into a file path through
        // the media "_data" column.
        String imagePath = getPathFromUri(data.getData());
        try {
            String filePath2 = BitmapUtils.saveScaledImageFile(this.context, imagePath, System.currentTimeMillis() + "", 80, 2000);
            // As with the camera, the size limit is checked on the source file, not on the scaled
            // copy.
            if (filePath2 != null && isFileSizeValid(imagePath)) {
                addPhoto(filePath2);
            }
        } catch (Exception ex) {
            // a photo that cannot be processed is left out
        }
    }

    @Override
    public void onBackPressed() {
        // finish with a zero-duration transition closes the screen without an animation.
        super.onBackPressed();
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onClick(android.view.View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/my/privinia/PriviNiaCommentsActivity", "onClick");
        switch (v.getId()) {
            case R.id.add_photo_img: {
                requestPermissionsAndPick();
                break;
            }
            case R.id.add_photo_img_1_close: {
                // Each close button hides its slot, shows the add button again and clears the
                // path; because addPhoto fills the first GONE slot, the cleared slot is the next
                // one to be reused.
                this.addPhotoLayout1.setVisibility(View.GONE);
                this.addPhotoImg.setVisibility(View.VISIBLE);
                this.photoPaths[0] = "";
                break;
            }
            case R.id.add_photo_img_2_close: {
                this.addPhotoLayout2.setVisibility(View.GONE);
                this.addPhotoImg.setVisibility(View.VISIBLE);
                this.photoPaths[1] = "";
                break;
            }
            case R.id.add_photo_img_3_close: {
                this.addPhotoLayout3.setVisibility(View.GONE);
                this.addPhotoImg.setVisibility(View.VISIBLE);
                this.photoPaths[2] = "";
                break;
            }
            case R.id.add_photo_img_4_close: {
                this.addPhotoLayout4.setVisibility(View.GONE);
                this.addPhotoImg.setVisibility(View.VISIBLE);
                this.photoPaths[3] = "";
                break;
            }
            case R.id.btn_back: {
                finish();
                overridePendingTransition(0, 0);
                break;
            }
            case R.id.btn_registration: {
                // Edit mode sends an update of the existing review; otherwise a new review is
                // inserted.
                if (!TextUtils.isEmpty(this.prdRevwSn)) {
                    updateReview();
                    break;
                } else {
                    submitReview();
                    break;
                }
            }
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/my/privinia/PriviNiaCommentsActivity", "onClick");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_recommend_commnets);
        TrackerHelper.sendPageView("구매후기 작성", "Write your review");
        this.context = this;
        // Without an Intent every field falls back to "" except prdRevwSn, which stays null and so
        // leaves edit mode off.
        if (getIntent() != null) {
            this.goodsTitle = getIntent().getStringExtra("goodsTitle");
            this.prdSn = getIntent().getStringExtra("prdSn");
            this.caOdrNo = getIntent().getStringExtra("caOdrNo");
            this.prdRevwSn = getIntent().getStringExtra("prdRevwSn");
        } else {
            this.goodsTitle = "";
            this.prdSn = "";
            this.caOdrNo = "";
        }
        // An empty prdSn shows a toast and returns RESULT_OK; finish only schedules the close, so
        // the rest of onCreate still runs.
        if (TextUtils.isEmpty(this.prdSn)) {
            AppUtils.showStyledToast(this, "후기를 작성할 수 없습니다.");
            setResult(RESULT_OK, getIntent());
            finish();
            overridePendingTransition(0, 0);
        }
        this.btnBack = (ImageView) findViewById(R.id.btn_back);
        this.btnBack.setOnClickListener(this);
        this.goodsTitleView = (NotoMediumTextView) findViewById(R.id.goods_title);
        this.goodsTitleView.setText(this.goodsTitle);
        this.commentsTxt = (EditText) findViewById(R.id.comments_txt);
        this.commentsCount = (NotoRegularTextView) findViewById(R.id.comments_count);
        this.commentsTxt.addTextChangedListener(new CommentTextWatcher(this));
        this.commentsTxt.setOnFocusChangeListener(new CommentFocusListener(this));
        this.addPhotoImg = (ImageView) findViewById(R.id.add_photo_img);
        this.addPhotoImg.setOnClickListener(this);
        this.addPhotoLayout1 = (RelativeLayout) findViewById(R.id.add_photo_img_1);
        this.addPhotoLayout2 = (RelativeLayout) findViewById(R.id.add_photo_img_2);
        this.addPhotoLayout3 = (RelativeLayout) findViewById(R.id.add_photo_img_3);
        this.addPhotoLayout4 = (RelativeLayout) findViewById(R.id.add_photo_img_4);
        // All slots start hidden, so the first photo always goes into slot 1.
        this.addPhotoLayout1.setVisibility(View.GONE);
        this.addPhotoLayout2.setVisibility(View.GONE);
        this.addPhotoLayout3.setVisibility(View.GONE);
        this.addPhotoLayout4.setVisibility(View.GONE);
        this.addPhotoClose1 = (ImageView) findViewById(R.id.add_photo_img_1_close);
        this.addPhotoClose2 = (ImageView) findViewById(R.id.add_photo_img_2_close);
        this.addPhotoClose3 = (ImageView) findViewById(R.id.add_photo_img_3_close);
        this.addPhotoClose4 = (ImageView) findViewById(R.id.add_photo_img_4_close);
        this.addPhotoClose1.setOnClickListener(this);
        this.addPhotoClose2.setOnClickListener(this);
        this.addPhotoClose3.setOnClickListener(this);
        this.addPhotoClose4.setOnClickListener(this);
        this.registrationBtn = (LinearLayout) findViewById(R.id.btn_registration);
        this.registrationBtn.setOnClickListener(this);
        // The registration button starts grey and not clickable.
        this.registrationBtn.setBackgroundResource(R.color.color_cccccc);
        this.registrationBtn.setClickable(false);
        // In edit mode the title and button label change, and the existing review is requested so
        // its text and photos can be shown.
        if (!TextUtils.isEmpty(this.prdRevwSn)) {
            ((TextView) findViewById(R.id.title)).setText("구매후기 수정");
            ((TextView) findViewById(R.id.btn_registration_text)).setText("수정하기");
            loadReviewForEdit();
        }
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 111 matches the request made in requestPermissionsAndPick; the source dialog opens only
        // when every requested permission was granted.
        if (requestCode == 111) {
            if (allGranted(grantResults)) {
                showImageSourceDialog();
            } else {
                AppUtils.showStyledToast(this.context, "권한을 허용하셔야 서비스를 이용하실 수 있습니다.");
            }
        }
    }

    public static void callShowPhotos(PriviNiaCommentsActivity activity, List photoUrls) {
        activity.showPhotos(photoUrls);
    }

    /**
     * Creates a uniquely named JPEG in the app's external pictures directory and keeps its path in
     * imagePath, because the camera result Intent does not carry the path.
     */
    public final File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File image = File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        this.imagePath = image.getAbsolutePath();
        return image;
    }

    /**
     * Offers two choices, take a photo or pick from the photo library, and hands the selection to
     * PhotoSourceCallback.
     */
    public void showImageSourceDialog() {
        ArrayList<String> items = new ArrayList<>();
        items.add("사진 찍기");
        items.add("사진 보관함");
        DialogHelper.showListSelectDialog(this, items, new PhotoSourceCallback(this));
    }

    /**
     * The camera opens only when some app can handle the capture intent and the output file could
     * be created; otherwise nothing happens.
     */
    public void openCamera() {
        Intent takePictureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // no file to capture into, so the camera is not opened
            }
            if (photoFile != null) {
                // The FileProvider authority must match the provider declared for the app;
                // "output" is the extra key the capture app writes the full-size image to.
                Uri photoURI = FileProvider.getUriForFile(this, "com.galvetia.parecis.amore.obvora.fileprovider", photoFile);
                takePictureIntent.putExtra("output", photoURI);
                // Launches with request code 2, so onActivityResult takes the camera branch that
                // reads imagePath.
                startActivityForResult(takePictureIntent, this.requestCameraCode);
            }
        }
    }

    /**
     * Fetches the review being edited with the same product and review keys used by
     * MyReviewActivity.fetchReviewDetail, showing through the support FragmentManager.
     */
    public final void loadReviewForEdit() {
        Map<String, String> newMap = new HashMap<>();
        newMap.put("prdSn", this.prdSn);
        newMap.put("prdRevwSn", this.prdRevwSn);
        new AsyncCall<>().enqueue(NetworkModule.encryptBeautyQAPI().getOnceList(newMap), new ProdReviewCallback(this), getSupportFragmentManager());
    }

    public final void requestPermissionsAndPick() {
        // 0 is PERMISSION_GRANTED; if either permission is missing, both are requested together
        // under code 111.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != 0 || ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != 0) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE}, 111);
        } else {
            showImageSourceDialog();
        }
    }

    public static void callShowRewardDialog(PriviNiaCommentsActivity activity, ResponseMap dataRes) {
        activity.showRewardDialog(dataRes);
    }

    public static boolean allGranted(int[] grantResults) {
        // An empty results array, as when the permission request is cancelled, counts as not
        // granted.
        if (grantResults.length < 1) {
            return false;
        }
        // Any entry other than 0, meaning PERMISSION_GRANTED, fails the whole set.
        for (int result : grantResults) {
            if (result != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns null when the query gives no cursor or the cursor has no first row.
     */
    public final String getPathFromUri(Uri uri) {
        String[] projection = {"_data"};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) {
            return null;
        }
        // The cursor is closed in the finally block whether or not a row was read.
        try {
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow("_data")) : null;
        } finally {
            cursor.close();
        }
    }

    public final boolean isFileSizeValid(String filePath) {
        File imageFile = new File(filePath);
        // 10485760 bytes is 10 × 1024 × 1024, 10 MB; a missing file has length 0 and passes.
        if (imageFile.length() > 10485760L) {
            AppUtils.showStyledToast(this, "최대 첨부 용량을 초과하였습니다. (10MB)");
            return false;
        }
        return true;
    }

    public final void addPhoto(String filePath) {
        // 8 is View.GONE, so the first hidden slot takes the photo; for example, with slot 2
        // closed and slots 1, 3 and 4 showing, the photo goes to slot 2 and photoPaths[1]. With no
        // free slot nothing is stored.
        if (this.addPhotoLayout1.getVisibility() == 8) {
            this.addPhotoLayout1.setVisibility(View.VISIBLE);
            ImageView view = (ImageView) findViewById(R.id.add_photo_img_1_img);
            Glide.with(this.context).load(filePath).into(view);
            this.photoPaths[0] = filePath;
        } else if (this.addPhotoLayout2.getVisibility() == 8) {
            this.addPhotoLayout2.setVisibility(View.VISIBLE);
            ImageView view2 = (ImageView) findViewById(R.id.add_photo_img_2_img);
            Glide.with(this.context).load(filePath).into(view2);
            this.photoPaths[1] = filePath;
        } else if (this.addPhotoLayout3.getVisibility() == 8) {
            this.addPhotoLayout3.setVisibility(View.VISIBLE);
            ImageView view3 = (ImageView) findViewById(R.id.add_photo_img_3_img);
            Glide.with(this.context).load(filePath).into(view3);
            this.photoPaths[2] = filePath;
        } else if (this.addPhotoLayout4.getVisibility() == 8) {
            this.addPhotoLayout4.setVisibility(View.VISIBLE);
            ImageView view4 = (ImageView) findViewById(R.id.add_photo_img_4_img);
            Glide.with(this.context).load(filePath).into(view4);
            this.photoPaths[3] = filePath;
        }
        // 0 is View.VISIBLE; once all four slots show a photo, the add button is hidden.
        if (this.addPhotoLayout1.getVisibility() == 0 && this.addPhotoLayout2.getVisibility() == 0 && this.addPhotoLayout3.getVisibility() == 0 && this.addPhotoLayout4.getVisibility() == 0) {
            this.addPhotoImg.setVisibility(View.GONE);
        }
    }

    /**
     * Loads up to four image URLs into the slots in order; for example, six URLs show only the
     * first four. Each image is loaded as a bitmap with a placeholder into a ReviewImageTarget
     * that knows its slot index.
     */
    public final void showPhotos(List<String> photoUrls) {
        ImageView[] imageViews = {(ImageView) findViewById(R.id.add_photo_img_1_img), (ImageView) findViewById(R.id.add_photo_img_2_img), (ImageView) findViewById(R.id.add_photo_img_3_img), (ImageView) findViewById(R.id.add_photo_img_4_img)};
        View[] layouts = {this.addPhotoLayout1, this.addPhotoLayout2, this.addPhotoLayout3, this.addPhotoLayout4};
        int size = photoUrls.size();
        int limit = photoUrls.size() > 4 ? 4 : size;
        for (int index = 0; index < limit; index++) {
            layouts[index].setVisibility(View.VISIBLE);
            RequestBuilder<Bitmap> requestBuilder = Glide.with(this.context).asBitmap();
            requestBuilder.load(photoUrls.get(index));
            requestBuilder.apply(new RequestOptions().placeholder(R.mipmap.scrathpattern1)).into(new ReviewImageTarget(this, imageViews, index));
        }
        if (photoUrls.size() == 5) {
            this.addPhotoImg.setVisibility(View.GONE);
        }
    }

    public final void showRewardDialog(ResponseMap dataRes) {
        // The reward amount is read from the response's "saveClover" entry, which must be a String
        // or the cast throws, and is inserted as bold HTML into the dialog message.
        String messageBody = "후기 등록 보상 <b>" + (String) dataRes.getResponse().get("saveClover") + " 클로버</b>가\n지급되었습니다.";
        DialogHelper.showHtmlRedBtnDialog(getSupportFragmentManager(), "후기 등록 완료", messageBody, new CancelClickListener(this));
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }
}
