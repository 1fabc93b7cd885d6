/*
 * Shows the signed-in member's profile and lets the member change the profile photo, nickname,
 * basic info, password and default delivery address. onCreate binds the views and requests the
 * profile, and each network call hands this activity to a callback object. bindProfile and
 * updateDeliveryInfo write a ProfileData into the text views and keep it in profileData for later
 * clicks. A photo change passes a runtime permission check and then goes to either the gallery
 * (request 9002) or the camera (9003). The camera writes to a file whose path is kept in imagePath
 * and saved across recreation. The chosen image is decoded into pendingBitmap at a reduced sample
 * size, and the original file is uploaded as multipart. A nickname change is sent as RSA-encrypted
 * JSON, first to a duplicate check and, only on its success code, to the register endpoint.
 */
package com.galvetia.parecis.amore.obvora.activity.my.profile;

import CustomTextView.NotoMediumTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.market.MarketAddressActivity;
import com.galvetia.parecis.amore.obvora.activity.my.MemberInfoChangeActivity;
import com.galvetia.parecis.amore.obvora.net.RSA;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.InnerMemberDlplDTO;
import com.galvetia.parecis.amore.obvora.net.parse.my.profile.ProfileData;
import com.galvetia.parecis.amore.obvora.net.parse.my.profile.RegRegistMyProfile;
import com.galvetia.parecis.amore.obvora.net.request.EncodingRequestModel;

import app.member.callbacks.MyProfileCallback;
import app.member.callbacks.MyProfileCheckCallback;
import app.member.callbacks.MyProfileFetchCallback;
import app.member.callbacks.MyProfileRegisterCallback;
import app.member.callbacks.ProfileChoiceListener;
import app.member.callbacks.ProfileDismissListener;
import app.member.callbacks.ProfileEditClickListener;
import app.member.callbacks.ProfileInputWatcher;
import app.dialog.DialogHelper;
import app.util.AppUtils;
import app.util.BitmapUtils;
import app.util.DebugLog;
import app.util.TrackerHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.ralvotro.mpm.IMQAMpmAgent;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public class MyProfileActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set to this activity in onCreate; the permission checks use it both as a Context and, cast,
     * as the Activity that receives the permission result.
     */
    public Context context;

    // 프로필 사진
    public CircleImageView profileImage;

    // 카메라 변경 버튼
    public ImageView cameraButton;

    // 뒤로가기
    public ImageView backButton;

    // 기본정보 변경
    public LinearLayout infoChangeLayout;

    // 닉네임 변경
    public ImageView nicknameChangeButton;

    // 닉네임 텍스트
    public NotoMediumTextView nicknameText;

    // 닉네임 변경 Dialog
    public Dialog nicknameDialog;

    // 닉네임 변경 닉네임 입력 에러
    public TextView nicknameError;

    // 닉네임 변경 닉네임 입력
    public EditText nicknameInput;

    // 이름 텍스트
    public TextView nameText;

    // 국적/성별 텍스트
    public TextView nationGenderText;

    // 생년월일 텍스트
    public TextView birthText;

    // 휴대폰 번호 텍스트
    public TextView phoneText;

    // 이메일
    public TextView emailText;

    // 주소
    public TextView addressText;

    // 회원번호
    public TextView memberIdText;

    // 배송지 - 이름
    public TextView deliveryNameText;

    // 배송지 - 주소
    public TextView deliveryAddressText;

    // 배송지 - 전화번호
    public TextView deliveryPhoneText;

    // Uri
    public Uri imageUri;

    // 이미지 경로
    public String imagePath;

    // 이미지 파일
    public File imageFile;

    // 임시 비트맵
    public Bitmap pendingBitmap;

    /**
     * Holds the last profile from bindProfile or from MemberInfoChangeActivity; it stays null
     * until the first fetch is bound, so onClick checks it before reading the delivery DTO.
     */
    public ProfileData profileData;

    public Intent changeIntent;

    /**
     * Starts the camera app writing into a new file from createImageFile, and onActivityResult
     * handles the result under 9003 by reading that file through imagePath. If no camera activity
     * resolves or the file cannot be made, nothing happens and no message is shown.
     */
    public void launchCamera() {
        // 카메라 실행 Intent
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 실행 할 수 있을때만 해야함.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // 저장할 파일 객체
            File photoFile = null;
            // An IOException is swallowed and photoFile stays null, so the launch below is
            // skipped.
            try {
                // 임시로 사용할 파일의 경로를 생성
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority must match the FileProvider declared for the app; the camera app
                // receives a content URI instead of the raw file path.
                Uri photoURI = FileProvider.getUriForFile(this,
                        "com.galvetia.parecis.amore.obvora.fileprovider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // onActivityResult matches 9003 and then calls processCapturedImage.
                startActivityForResult(takePictureIntent, 9003);
            }
        }
    }

    // 닉네임 변경 다이얼로그 표시
    public void showNicknameDialog() {
        // A new Dialog is built on every call and kept in nicknameDialog so onNicknameSaved can
        // dismiss it after the server confirms.
        nicknameDialog = new Dialog(this);
        nicknameDialog.setContentView(R.layout.dialog_nickname_change);
        // The transparent window background lets the layout's own shape show; requireNonNull
        // throws if the dialog has no window.
        Objects.requireNonNull(nicknameDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        nicknameDialog.show();

        // The error view and the input are kept in fields because handleNicknameResponse,
        // checkNicknameDuplicate and registerProfile read them after this method returns.
        nicknameError = nicknameDialog.findViewById(R.id.input_nickname_error);
        // 버튼
        TextView closeButton = nicknameDialog.findViewById(R.id.btn_close);
        TextView saveButton = nicknameDialog.findViewById(R.id.btn_save);
        nicknameError.setVisibility(View.GONE);

        // 닉네임 입력창
        nicknameInput = nicknameDialog.findViewById(R.id.input_nickname);
        // Prefills the input with the displayed nickname, trimmed, and puts the cursor at its end;
        // for example "abc" gives selection 3.
        nicknameInput.setText(nicknameText.getText().toString().trim());
        nicknameInput.setSelection(nicknameText.getText().toString().trim().length());
        // The watcher receives this activity and the save button so it can react to every edit.
        nicknameInput.addTextChangedListener(new ProfileInputWatcher(this, saveButton));

        // 버튼에 다이얼로그 없애는 기능 추가
        closeButton.setOnClickListener(new ProfileDismissListener(this));
        saveButton.setOnClickListener(new ProfileEditClickListener(this));
    }

    /**
     * Runs from onCreate and again after the password screen (9006) or the address screen (9000)
     * returns, so the screen always shows a fresh server copy and not the cached profileData.
     */
    public void loadMyProfile() {
        // 나의정보 불러오기
        fetchMyProfile();
    }

    /**
     * Sends the trimmed nickname as {"mbrNickName": value} JSON, encrypted by
     * RSA.encryptRequestBody, to the duplicate-check endpoint. If encryption throws, the stack
     * trace is printed and the blank EncodingRequestModel created above is sent instead.
     */
    public final void checkNicknameDuplicate() {
        EncodingRequestModel requestModel = new EncodingRequestModel();
        Map<String, String> params = new HashMap<>();
        params.put("mbrNickName", nicknameInput.getText().toString().trim());
        try {
            requestModel = RSA.encryptRequestBody(new JSONObject(params).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        new AsyncCall<CommonResponse>().enqueue(NetworkModule.beautyQAPI().duplicateCheckNickName(requestModel), new MyProfileCheckCallback(this));

    }

    /**
     * The response goes to MyProfileFetchCallback, which receives this activity.
     */
    public final void fetchMyProfile(){
        new AsyncCall<ProfileData>().enqueue(NetworkModule.beautyQAPI().getMyProfile(), new MyProfileFetchCallback(this));
    }

    /**
     * Builds the same encrypted body as checkNicknameDuplicate but posts it to the register
     * endpoint; handleNicknameResponse calls this only after the duplicate check returns
     * SUC_PROC_0000.
     */
    public final void registerProfile(){
        EncodingRequestModel requestModel = new EncodingRequestModel();
        Map<String, String> params = new HashMap<>();
        params.put("mbrNickName", nicknameInput.getText().toString().trim());
        try {
            requestModel = RSA.encryptRequestBody(new JSONObject(params).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        new AsyncCall<RegRegistMyProfile>().enqueue(NetworkModule.beautyQAPI().registMyProfile(requestModel), new MyProfileCallback(this));
    }

    // 갤러리 권한체크
    public final void checkGalleryPermission() {
        // Runtime permissions exist from API 23 (M); below that they are granted at install, so
        // the gallery opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
            if (!hasPermissions(context, permissions)) {
                // Request code 8001 sends the member's answer to onRequestPermissionsResult, which
                // opens the gallery if it is granted.
                ActivityCompat.requestPermissions((Activity) context, permissions, 8001);
            } else {
                openGallery();
            }
        } else {
            openGallery();
        }
    }

    // 권한 체크 결과
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Each request asks for a single permission, so only grantResults[0] is read; an empty
        // array (an interrupted request) counts as a denial.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            // 8000 is the camera request from checkCameraPermission; a grant goes straight on to
            // launchCamera.
            case 8000: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    launchCamera();
                } else {
                    AppUtils.showStyledToast(context, "카메라 이용을 허용하셔야 서비스를 이용하실 수 있습니다.");
                }
                break;
            }
            case 8001: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGallery();
                } else {
                    AppUtils.showStyledToast(context, "저장소 이용을 허용하셔야 서비스를 이용하실 수 있습니다.");
                }
                break;
            }
        }
    }

    // 권한 체크
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                    return true;
                }
            }
        }
        return false;
    }

    // 권한 체크
    public final void checkCameraPermission() {
        // Same flow as checkGalleryPermission, using CAMERA and request code 8000.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = new String[]{Manifest.permission.CAMERA};
            if (!hasPermissions(context, permissions)) {
                ActivityCompat.requestPermissions((Activity) context, permissions, 8000);
            } else {
                launchCamera();
            }

        } else {
            launchCamera();
        }
    }

    // 사진 회전
    public final Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
        // postRotate turns the image about the origin, and createBitmap with filtering on builds a
        // new bitmap sized to the rotated bounds.
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }


    // 임시경로 생성
    public final File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("").format(new Date());
        // createTempFile adds a unique random part and the .jpg suffix after this prefix, so two
        // captures never share a file.
        String imageFileName = "JPEG_" + timeStamp + "_";
        // 이 부분이 실제 저장되는 물리적 경로이다.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The file is created in the app's external Pictures folder; an unwritable folder throws
        // IOException to launchCamera.
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Save a file path
        imagePath = image.getAbsolutePath();
        // imagePath is set before the camera starts so onSaveInstanceState can keep it if the
        // activity is destroyed while the camera runs.
        return image;
    }

    // 갤러리에서 스크롤해서 사용자가 사진선택하면
    public final void processPickedImage(Uri uri) {
        // Resize Bitmap
        // 팔레트에서 선택한 이미지의 경로를 얻어와서
        String picturePath = getPathFromUri(uri);
        // There is no path when the media query returns no row; then nothing is decoded or
        // uploaded.
        if (picturePath == null) {
            return;
        }
        // 프로필 이미지 뷰의 크기를 목표 사이즈로 지정함.
        int targetW = profileImage.getLayoutParams().width;
        // The target is the size declared in the view's layout params, in pixels, not its measured
        // size.
        int targetH = profileImage.getLayoutParams().height;
        // BitmapFactory.Options 객체를 생성해서 inJustDecodeBounds를 true로 설정
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        // inJustDecodeBounds를 true로 설정할 경우 압축된 이미지의 가로와 세로를 표시해주거나 비트맵을 생성하지 않음.
        bmOptions.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this decode allocates no pixels and only fills outWidth and
        // outHeight.
        BitmapFactory.decodeFile(picturePath, bmOptions);
        // photoW, photoH에 옵션의 가로, 세로 값을 가져온다.
        int photoW = bmOptions.outWidth;
        int photoH = bmOptions.outHeight;
        // Determine how much to scale down the image
        // 얻어온 사이즈와 사용자가 원하는 사이즈를 나눠서 축소 비율을 구함
        int scaleFactor = Math.min(photoW / targetW, photoH / targetH);
        // 사용자가 비트맵을 생성할 때 위 inJustDecodeBounds 값을 true로 설정했었지만 다시 false로 설정하고
        // 화면에 출력을 해야하므로 다시 false로 복원시킨다.
        bmOptions.inJustDecodeBounds = false;
        // inSampleSize의 값을 scaleFactor 값으로 설정해서 의미는 앞으로 이미지를 읽을 때
        // 이 사이즈만큼 메모리가 할당되는걸 허용하겠다는 의미이다.
        // 결론은.. 팔레트에서 선택한 이미지의 사이즈가 사용자가 원하는 사이즈보다 클 경우
        // 사용자가 보여질 이미지를 저장하기 위해서 이미지 사이즈 만큼 메모리를 할당하기 위한 기본구조세팅이라고 보면 될듯하다.
        bmOptions.inSampleSize = scaleFactor;
        // For example, a 4000x3000 photo and a 288x288 view give min(13, 10) = 10 as inSampleSize;
        // the decoder rounds that down to a power of two, 8, so it decodes at 500x375.
        bmOptions.inPurgeable = true;

        // pendingBitmap is kept for display once the upload answers; the upload itself sends the
        // original full-size file, not this scaled bitmap.
        pendingBitmap = BitmapUtils.decodeBitmap(picturePath, bmOptions);
        imageFile = new File(picturePath);

        uploadProfileImage(imageFile);
    }

    // 카메라로 찍은 사진을 사용할 경우
    public final void processCapturedImage() {
        // Resize Bitmap, 카메라로 찍은 이미지의 경로를 얻어와서
        String picturePath = imagePath;
        // 프로필 이미지 뷰의 크기를 목표 사이즈로 지정함.
        int targetW = profileImage.getLayoutParams().width;
        // Same sampling as processPickedImage, but the path is imagePath, set by createImageFile
        // or restored from saved state in onCreate.
        int targetH = profileImage.getLayoutParams().height;
        // BitmapFactory.Options 객체를 생성해서 inJustDecodeBounds를 true로 설정
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        // inJustDecodeBounds를 true로 설정할 경우 압축된 이미지의 가로와 세로를 표시해주거나 비트맵을 생성하지 않음
        bmOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picturePath, bmOptions);
        // photoW, photoH에 옵션의 가로, 세로 값을 가져온다.
        int photoW = bmOptions.outWidth;
        int photoH = bmOptions.outHeight;
        // Determine how much to scale down the image
        // 얻어온 사이즈와 사용자가 원하는 사이즈를 나눠서 축소 비율을 구함
        int scaleFactor = Math.min(photoW / targetW, photoH / targetH);
        // 사용자가 비트맵을 생성할 때 위 inJustDecodeBounds 값을 true로 설정했었지만 다시 false로 설정하고
        // 화면에 출력을 해야하므로 다시 false로 복원시킨다.
        bmOptions.inJustDecodeBounds = false;
        // inSampleSize의 값을 scaleFactor 값으로 설정해서 의미는 앞으로 이미지를 읽을 때
        // 이 사이즈만큼 메모리가 할당되는걸 허용하겠다는 의미이다.
        bmOptions.inSampleSize = scaleFactor;
        bmOptions.inPurgeable = true;
        // As in the gallery path, the scaled bitmap is kept only for display.
        pendingBitmap = BitmapUtils.decodeBitmap(picturePath, bmOptions);
        // The captured file is uploaded as written by the camera app.
        imageFile = new File(picturePath);

        // 카메라는 회전을 시키지 않아도됨.
        uploadProfileImage(imageFile);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The performance agent's start and end render markers bracket each lifecycle body, so the
        // span measured covers the work in between.
        IMQAMpmAgent.getInstance().startRender(this, io.ralvotro.core.dump.ActivityRenderData.CREATED);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);
        // Tracker 데이터 입력
        TrackerHelper.sendPageView("마이메인_마이프로필", "");
        // context must be set before any click reaches the permission checks, which use it.
        context = this;
        // 카메라 실행 중 화면이 다시 만들어졌으면 사진 경로 복원
        if (savedInstanceState != null)
            imagePath = savedInstanceState.getString("imagePath");

        // 뒤로
        backButton = findViewById(R.id.btn_back);
        // Every clickable view on this screen shares this activity's onClick, which dispatches on
        // the view id.
        backButton.setOnClickListener(this);

        // 기본정보 변경
        infoChangeLayout = findViewById(R.id.my_profile_info_change);
        infoChangeLayout.setOnClickListener(this);

        // 프로필 사진
        profileImage = findViewById(R.id.my_profile_imge);
        profileImage.setOnClickListener(this);

        // 카메라 변경 버튼
        cameraButton = findViewById(R.id.my_profile_camera_img);
        cameraButton.setOnClickListener(this);

        // 닉네임 변경
        nicknameChangeButton = findViewById(R.id.btn_nickname_change);
        nicknameChangeButton.setOnClickListener(this);

        // 닉네임 텍스트
        nicknameText = findViewById(R.id.my_nickname);

        // 이름 텍스트
        nameText = findViewById(R.id.my_profile_name);

        // 국적/성별 텍스트
        nationGenderText = findViewById(R.id.my_profile_nation_gender);

        // 생년월일 텍스트
        birthText = findViewById(R.id.my_profile_birth);

        // 휴대폰 번호 텍스트
        phoneText = findViewById(R.id.my_profile_phone);

        // 이메일
        emailText = findViewById(R.id.my_profile_email);

        // 주소
        addressText = findViewById(R.id.my_profile_address);

        // 회원번호
        memberIdText = findViewById(R.id.my_profile_id);

        // 배송지 이름
        deliveryNameText = findViewById(R.id.dlvCustNm);

        // 배송지 주소
        deliveryAddressText = findViewById(R.id.dlplAddr);

        // 배송지 전화번호
        deliveryPhoneText = findViewById(R.id.dlvCustCellTphn);

        // 기본배송지 변경
        findViewById(R.id.btn_address).setOnClickListener(this);

        // 비밀번호 변경
        findViewById(R.id.my_profile_password_change).setOnClickListener(this);

        //나의정보 불러오기
        loadMyProfile();

        // Closes the CREATED span opened at the top of onCreate, after the profile request has
        // been queued.
        IMQAMpmAgent.getInstance().endRender(this, io.ralvotro.core.dump.ActivityRenderData.CREATED);
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, io.ralvotro.core.dump.ActivityRenderData.RESUMED);
        super.onResume();
        IMQAMpmAgent.getInstance().endRender(this, io.ralvotro.core.dump.ActivityRenderData.RESUMED);
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, io.ralvotro.core.dump.ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, io.ralvotro.core.dump.ActivityRenderData.STARTED);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate; without the saved path, processCapturedImage would
        // have no file to read after a recreation.
        outState.putString("imagePath", imagePath);
    }

    @Override
    public void onClick(View view) {
        // The event markers wrap the whole switch, so the timing includes starting any dialog or
        // activity.
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/my/profile/MyProfileActivity", "onClick");
        switch (view.getId()) {
            // 뒤로
            case R.id.btn_back:
                finish(); // 액티비티 종료
                break;
            // 카메라 사진 변경
            case R.id.my_profile_camera_img:
                // The camera icon takes a new photo, and a tap on the photo itself picks one from
                // the gallery.
                checkCameraPermission();
                break;
            case R.id.my_profile_imge:
                checkGalleryPermission();
                break;
            // 닉네임 변경
            case R.id.btn_nickname_change:
                showNicknameDialog();
                break;
            // 기본정보 변경
            case R.id.my_profile_info_change:
                // The listener receives the tapped view. Case 9005 in onActivityResult opens
                // MemberInfoChangeActivity only when MOVE_ACTIVITY equals this layout's id.
                DialogHelper.showCertifiedDialog(getSupportFragmentManager(), new ProfileChoiceListener(MyProfileActivity.this, view));
                break;
            case R.id.my_profile_password_change:
                // On return, 9006 reloads the profile, but only when the result is RESULT_OK.
                startActivityForResult(new Intent(MyProfileActivity.this, PasswordChangeActivity.class), 9006);
                break;
            // 기본배송지 변경
            case R.id.btn_address:
                Intent intent = new Intent(MyProfileActivity.this, MarketAddressActivity.class);
                // CLASS_NAME carries this class's toString(), which is "class " followed by the
                // fully qualified name.
                intent.putExtra("CLASS_NAME", MyProfileActivity.class.toString());

                // Passes the current default address serial, or "0" when no profile or default
                // address has been loaded yet.
                if(profileData != null && profileData.getBscsDlplDto() != null){
                    intent.putExtra("", profileData.getBscsDlplDto().dlplSn);
                } else {
                    intent.putExtra("", "0");
                }

                // 9000 is checked outside the RESULT_OK block below, so the profile reloads even
                // if the address screen is cancelled.
                startActivityForResult(intent, 9000);
                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/my/profile/MyProfileActivity", "onClick");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Logs the request code, the result code and this class name for every result.
        DebugLog.log(requestCode + "  " + resultCode + "  " + MyProfileActivity.class.toString());
        // The cases inside read data, so they rely on the returned Intent being present.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 9002: // 파일 일때
                    imageUri = data.getData();
                    processPickedImage(imageUri);
                    break;
                case 9003://카메라 사진 일때 되돌아 왔을 때
                    processCapturedImage();
                    break;
                case 9004:
                    // MemberInfoChangeActivity returns the updated ProfileData, which is bound
                    // directly without a new fetch.
                    profileData = (ProfileData) data.getSerializableExtra("profileData");
                    bindProfile(profileData);
                    break;
                case 9005:
                    DebugLog.log(data.getIntExtra("MOVE_ACTIVITY", 0)+"");
                    // 기본정보 변경
                    if (R.id.my_profile_info_change == data.getIntExtra("MOVE_ACTIVITY", 0)) {
                        Intent infoChangeIntent = new Intent(MyProfileActivity.this, MemberInfoChangeActivity.class);
                        infoChangeIntent.putExtra("profileData", profileData);
                        startActivityForResult(infoChangeIntent, 9004);
                    }
                    break;
                case 9006:
                    loadMyProfile();
                    break;
            }
        }
        // Runs for any result code, so the address screen always causes a fresh fetch.
        if (requestCode == 9000)
            loadMyProfile();
    }

    // 갤러리 열기
    public void openGallery() {
        // Picks from image media, and onActivityResult handles the chosen URI under 9002.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType(MediaStore.Images.Media.CONTENT_TYPE);
        startActivityForResult(intent, 9002);
    }

    // 나의정보 보여주기
    public final void bindProfile(ProfileData profileData) {

        // Stored first so that later clicks and the info-change screen see the same data that is
        // displayed.
        this.profileData = profileData;

        // 프로필 이미지
        if (!(profileData.getMyDto().getMbrImgPathNm() == null || profileData.getMyDto().getMbrImgPathNm().length() == 0)) {
            // Loads the image URL at 96dp square with the default profile image as a placeholder;
            // with no URL the view keeps its current image.
            Glide.with(MyProfileActivity.this)
                    .load((profileData.getMyDto().getMbrImgPathNm()))
                    .apply(RequestOptions
                            .overrideOf(AppUtils.dpToPx(96), AppUtils.dpToPx(96)))
                    .apply(RequestOptions.placeholderOf(R.mipmap.my_profile_01))
                    .into(profileImage);
        }

        // 회원번호
        if (profileData.getIntgrMbrId() != null && profileData.getIntgrMbrId().length() > 0) {
            // With no id, the text from the layout is left as it is.
            memberIdText.setText(profileData.getIntgrMbrId());
        }

        // 닉네임
        if (profileData.getMyDto().getMbrNickName() == null || profileData.getMyDto().getMbrNickName().length() == 0) {
            // An empty or missing nickname falls back to the member's name.
            nicknameText.setText(profileData.getMbrName());
        } else {
            nicknameText.setText(profileData.getMyDto().getMbrNickName());
        }

        if (TextUtils.isEmpty(profileData.getMbrName())) {
            nameText.setText("-");
        } else {
            nameText.setText(profileData.getMbrName());
        }

        // 국적 성별 텍스트 처리
        String natinoGander = "";

        // "02" shows as foreigner and any other code as native; a sex code of "01" adds female and
        // "02" adds male. For example "02" and "01" give "(외국인, 여성)", and an unknown sex code
        // gives just "(내국인)".
        if (profileData.getNnfGbnCode().equals("02"))
            natinoGander += "외국인";
        else
            natinoGander += "내국인";

        if (profileData.getSexGbnCode().equals("01"))
            natinoGander += ", 여성";
        else if (profileData.getSexGbnCode().equals("02"))
            natinoGander += ", 남성";

        nationGenderText.setText("(" + natinoGander + ")");

        // 생년월일
        String birth = "" + profileData.getBirth();

        try {
            // Expects yyyyMMdd; for example "19900115" becomes "1990.01.15". A shorter string
            // throws StringIndexOutOfBoundsException, and the raw text is shown instead.
            String birthDay = birth.substring(0, 4) + "." + birth.substring(4, 6) + "." + birth.substring(6, 8);

            birthText.setText(birthDay);
        } catch (Exception e) {
            e.printStackTrace();
            birthText.setText(birth);
        }

        // 전화번호
        phoneText.setText(profileData.getHpNo());

        // 이메일
        if (TextUtils.isEmpty(profileData.getEmailAddr())) {
            // Shows "-" for a missing email.
            emailText.setText("-");
        } else {
            emailText.setText(profileData.getEmailAddr());
        }

        // 이메일
        if (TextUtils.isEmpty(profileData.getEmailAddr())) {
            emailText.setText("-");
        } else {
            emailText.setText(profileData.getEmailAddr());
        }

        // 주소
        if (TextUtils.isEmpty(profileData.getMainAddr()) && TextUtils.isEmpty(profileData.getDetailAddr())) {
            // Shows "-" only when both the main and detail address are empty; otherwise the two
            // parts fill the market_order_user_address format string.
            addressText.setText("-");
        } else {
            addressText.setText(getString(R.string.market_order_user_address, profileData.getMainAddr(), profileData.getDetailAddr()));
        }

        // 배송지 처리
        updateDeliveryInfo(profileData);
    }

    /**
     * Shows the profile's default delivery address. When getFscrDlplYn is empty, it uses a DTO
     * built from the member's own name, phone and address, with serial "0".
     */
    public final void updateDeliveryInfo(ProfileData profileData){
        InnerMemberDlplDTO deliveryInfo = profileData.getBscsDlplDto();

        if ("".equals(profileData.getFscrDlplYn())) {
            deliveryInfo = new InnerMemberDlplDTO();

            deliveryInfo.dlplSn = "0";

            deliveryInfo.dlvCustNm = profileData.getMbrName();
            deliveryInfo.dlvCustCellTphn = profileData.getHpNo();

            deliveryInfo.dlplBscsAddr = profileData.getMainAddr();
            deliveryInfo.dlplDtlAddr = profileData.getDetailAddr();
            deliveryInfo.dlplZip = profileData.getZipCode();
        }

        // With no DTO, or when the two address parts together are empty, shows the prompt and
        // hides the name and phone views.
        if (deliveryInfo == null
                || TextUtils.isEmpty(deliveryInfo.dlplBscsAddr + deliveryInfo.dlplDtlAddr)) {
            deliveryAddressText.setText("기본 배송지 정보가 없습니다.\n배송지를 설정해 주세요.");

            deliveryNameText.setVisibility(View.GONE);
            deliveryPhoneText.setVisibility(View.GONE);
        } else {
            deliveryNameText.setText(deliveryInfo.dlvCustNm);
            deliveryPhoneText.setText(deliveryInfo.dlvCustCellTphn);


            deliveryAddressText.setText(getString(R.string.market_order_user_address, deliveryInfo.dlplBscsAddr, deliveryInfo.dlplDtlAddr));

            deliveryNameText.setVisibility(View.VISIBLE);
            deliveryPhoneText.setVisibility(View.VISIBLE);
            // Makes the address view visible again; the other branch only changes its text and
            // never hides it.
            deliveryAddressText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles a CommonResponse: SUC_PROC_0000 clears the error and goes on to registerProfile. Any
     * other code shows the server message under the input, and the dialog stays open for another
     * try.
     */
    public final void handleNicknameResponse(CommonResponse response){
        if (response.getCode().equals("SUC_PROC_0000")) {
            nicknameError.setVisibility(View.GONE);
            registerProfile();
        } else {
            nicknameError.setVisibility(View.VISIBLE);
            nicknameError.setText(response.getMessage());
        }
    }

    public final void onNicknameSaved(RegRegistMyProfile registMyProfile){
        // An empty input leaves the displayed nickname unchanged, but the dialog still closes.
        if (nicknameInput.getText().toString().length() != 0)
            nicknameText.setText(nicknameInput.getText().toString());
        nicknameDialog.dismiss();
    }

    /**
     * Shows pendingBitmap, the scaled image decoded before the upload; a 0-degree rotation keeps
     * its orientation.
     */
    public final void applyRotatedBitmap(RegRegistMyProfile registMyProfile){
        // 화면에 보여주면 끝
        profileImage.setImageBitmap(rotateBitmap(pendingBitmap, 0));
    }

    /**
     * Asks the content resolver for the image's DATA column and returns that file path, or null
     * when the cursor is null or has no first row.
     */
    public final String getPathFromUri(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(contentUri, proj, null, null, null);
        if (cursor == null || !cursor.moveToFirst()) {
            return null;
        }
        return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
    }

    public final void uploadProfileImage(File file) {
        // Parsing any Media type file
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("files", file.getName(), requestBody);

        new AsyncCall<RegRegistMyProfile>().enqueue(NetworkModule.beautyQAPI().registMyProfileImg(fileToUpload), new MyProfileRegisterCallback(this), getSupportFragmentManager());
    }
}
