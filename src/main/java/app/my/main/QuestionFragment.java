/*
 * Runs the screen for writing a customer question. The user picks a question type from a list
 * loaded from the server, picks an order when the type needs one, enters a subject and body,
 * attaches up to five photos, and submits everything as one multipart request. The chosen type and
 * order live in view tags and the photo paths in photoPaths, which validateForm, addPhoto, the
 * close buttons and submitQuestion all read or write. Attaching a photo runs checkPermissions,
 * then a source dialog, then a camera or gallery activity whose result is resized and placed in
 * the first free slot. Network replies arrive through callback objects that are handed this
 * fragment.
 */
package app.my.main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.my.order.OrderList;
import com.galvetia.parecis.amore.obvora.net.parse.my.order.RegOrderList;
import com.galvetia.parecis.amore.obvora.net.parse.my.order.OrderList.MyOrderList;
import com.galvetia.parecis.amore.obvora.net.parse.my.usercenter.ResponseCaQustTpCdList;

import app.dialog.DialogHelper;
import app.dialog.ListSelectDialog;
import app.usercenter.question.adapter.QuestionOrderAdapter;
import app.util.AppUtils;
import app.util.BitmapUtils;
import app.util.DebugLog;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import io.ralvotro.mpm.IMQAMpmAgent;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class QuestionFragment extends Fragment implements View.OnClickListener {

    /**
     * 질문 상세유형 목록
     */
    public List<ResponseCaQustTpCdList.CaQustDtlTpList> typeList;

    /**
     * 주문내역 목록
     */
    public List<OrderList.MyOrderList> orderList;

    /**
     * 주문내역 다이얼로그
     */
    public BottomSheetDialog orderDialog;

    /**
     * 제목
     */
    public EditText subjectInput;

    /**
     * 내용
     */
    public EditText commentsInput;

    /**
     * 입력 글자수
     */
    public TextView commentsCount;

    /**
     * 질문유형
     */
    public TextView typeText;

    /**
     * 첨부사진
     */
    public ImageView addPhotoButton;

    /**
     * 등록
     */
    public LinearLayout registerButton;

    /**
     * Order picker row, shown only when the chosen type's parent code is "0100" and hidden
     * otherwise.
     */
    public View selectItemView;

    /**
     * Placeholder row that is hidden once a type is chosen, at which point typeText is shown in
     * its place.
     */
    public View selectTypeView;

    /**
     * Its tag holds the selected MyOrderList, which validateForm and submitQuestion read; a null
     * tag means no order was chosen.
     */
    public View orderItem;

    public View orderText;

    /**
     * 사진 컨테이너
     */
    public RelativeLayout photoContainer1;
    public RelativeLayout photoContainer2;
    public RelativeLayout photoContainer3;
    public RelativeLayout photoContainer4;
    public RelativeLayout photoContainer5;

    /**
     * 사진 이미지 뷰
     */
    public ImageView photoImage1;
    public ImageView photoImage2;
    public ImageView photoImage3;
    public ImageView photoImage4;
    public ImageView photoImage5;

    /**
     * 사진 삭제 버튼
     */
    public ImageView photoClose1;
    public ImageView photoClose2;
    public ImageView photoClose3;
    public ImageView photoClose4;
    public ImageView photoClose5;

    /**
     * 주문내역 레이아웃
     */
    public View dialogView;

    /**
     * 첨부 사진
     */
    public String[] photoPaths = new String[5];
    /**
     * Absolute path of the last camera file made by createImageFile, used as the source image when
     * request code 2 comes back in onActivityResult.
     */
    public String photoPath;
    /**
     * Null or empty means orders have not been fetched yet, so tapping the order row requests page
     * 1 instead of reopening the dialog.
     */
    public QuestionOrderAdapter orderAdapter;

    /**
     * Sets an empty arguments bundle; nothing in this class reads arguments.
     */
    public static QuestionFragment newInstance() {
        QuestionFragment fragment = new QuestionFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Creates an empty .jpg in the app's external pictures directory. createTempFile inserts a
     * unique number between the JPEG_<timestamp>_ prefix and the suffix, so two shots in the same
     * second still get distinct names. The path is kept in photoPath because onActivityResult
     * reads it from there.
     */
    public final File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getActivity().
                getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        photoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * 첨부할 사진 선택 팝업 표시
     */
    public void showPhotoSourceDialog() {

        // The positions in this list are the which values handled below: 0 opens the camera, 1
        // opens the gallery.
        ArrayList<String> typeList = new ArrayList<>();
        typeList.add("사진 찍기");
        typeList.add("사진 보관함");

        DialogHelper.showListSelectDialog(getActivity(), typeList, new ListSelectDialog.OnItemSelectListener() {
            @Override
            public void onItemSelect(String text, int which) {
                switch (which) {
                    case 0: {
                        dispatchTakePicture();
                        break;
                    }
                    case 1: {
                        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        photoPickerIntent.setType("image/*");
                        // Request code 1 is handled in onActivityResult as a gallery pick.
                        startActivityForResult(photoPickerIntent, 1);
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/fragment/my/QuestionFragment",
                "onClick");
        // The clicked view is made unclickable here and handed to EnableClickRunnable one second
        // later, so fast repeat taps on the same view are not acted on in between.
        getActivity().findViewById(view.getId()).setClickable(false);
        switch (view.getId()) {
            case R.id.btn_registration: {

                // submitQuestion runs validateForm again and returns without sending when it
                // fails.
                submitQuestion();

                break;
            }
            case R.id.add_photo_img: {
                // The photo flow starts with the permission check, and the source dialog opens
                // only once both permissions are held.
                checkPermissions();
                break;

            }

            case R.id.add_photo_img_1_close: {
                // A cleared slot gets an empty path rather than null, and submitQuestion skips
                // both. The add button returns because at least one slot is now hidden.
                photoContainer1.setVisibility(View.GONE);
                addPhotoButton.setVisibility(View.VISIBLE);
                photoPaths[0] = "";
                break;
            }
            case R.id.add_photo_img_2_close: {
                photoContainer2.setVisibility(View.GONE);
                addPhotoButton.setVisibility(View.VISIBLE);
                photoPaths[1] = "";
                break;
            }
            case R.id.add_photo_img_3_close: {
                photoContainer3.setVisibility(View.GONE);
                addPhotoButton.setVisibility(View.VISIBLE);
                photoPaths[2] = "";
                break;
            }
            case R.id.add_photo_img_4_close: {
                photoContainer4.setVisibility(View.GONE);
                addPhotoButton.setVisibility(View.VISIBLE);
                photoPaths[3] = "";
                break;
            }
            case R.id.add_photo_img_5_close: {
                photoContainer5.setVisibility(View.GONE);
                addPhotoButton.setVisibility(View.VISIBLE);
                photoPaths[4] = "";
                break;
            }


            // The type text and the placeholder row open the same picker.
            case R.id.qust_tp_cd:
            case R.id.ll_select_type: {

                // 선택유형 팝업
                ArrayList<String> typeStringList = new ArrayList<>();
                // Until the type list has arrived, a tap builds no dialog.
                if (typeList != null) {
                    for (ResponseCaQustTpCdList.CaQustDtlTpList type : typeList) {
                        typeStringList.add(type.getCdNm());
                    }

                    DialogHelper.showListSelectDialog(getActivity(), typeStringList, new ListSelectDialog.OnItemSelectListener() {
                        @Override
                        public void onItemSelect(String text, int which) {
                            // 상품 선택 정보 유지
                            if (typeText.getTag() != null && ((ResponseCaQustTpCdList.CaQustDtlTpList) typeText.getTag()).getCd()
                                    .equals(typeList.get(which).getCd())) {

                            } else {
                                // Picking the type already in the tag (same code) changes nothing.
                                // Otherwise the tag is replaced, so validateForm and
                                // submitQuestion see the new type.
                                typeText.setText(typeList.get(which).getCdNm());
                                typeText.setTag(typeList.get(which));

                                typeText.setVisibility(View.VISIBLE);
                                selectTypeView.setVisibility(View.GONE);

                                // 상품 정보 불필요한 경우 표시하지 않음
                                if ("0100".equals(typeList.get(which).getParCd())) {

                                    // Types under parent "0100" need an order, so the order row is
                                    // shown, and validateForm then also requires an order tag.
                                    // Switching to another type hides the row, but any order tag
                                    // already set stays.
                                    selectItemView.setVisibility(View.VISIBLE);

                                } else {
                                    selectItemView.setVisibility(View.GONE);
                                }

                                // A new type can switch the order requirement on or off, so the
                                // button state is recomputed.
                                validateForm();

                            }
                        }
                    });
                }

                break;
            }
            case R.id.ll_select_item: {
                // 주문내역 팝업 표시
                if (orderAdapter == null || orderAdapter.getItemCount() <= 0) {
                    // Fetches the first page of orders and passes page 1 to OrderListCallback
                    // along with the reply.
                    requestOrderList(1);
                } else {
                    orderDialog.show();
                }
                break;

            }
        }

        // Posted on every path through the switch, including clicks that did nothing, so the view
        // disabled above is always handed back.
        new Handler().postDelayed(new EnableClickRunnable(this, view), 1000);
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/fragment/my/QuestionFragment",
                "onClick");
    }


    /**
     * Launches the camera only if some activity resolves the capture intent and the target file
     * could be created; otherwise it returns without any message. The camera writes to the
     * FileProvider URI for that file, and request code 2 brings the result to onActivityResult.
     */
    public void dispatchTakePicture() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                Uri photoURI = FileProvider.getUriForFile(getActivity(),
                        "com.galvetia.parecis.amore.obvora.fileprovider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

                startActivityForResult(takePictureIntent, 2);
            }
        }
    }

    /**
     * Camera and storage-read permissions must both be granted. If either is missing, both are
     * requested together under code 111, and onRequestPermissionsResult continues the flow.
     */
    public final void checkPermissions() {
        boolean storage_permiss = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;

        boolean camera_permiss = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;

        if (!storage_permiss || !camera_permiss) {
            String permissions[] = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
            };
            requestPermissions(permissions, 111);
        } else {
            showPhotoSourceDialog();
        }

    }

    public final void submitQuestion() {

        if (!validateForm()) {
            return;
        }

        // Paths are counted first so the File array has no gaps. For example, {"a", "", null, "d",
        // ""} gives photoCount 2 and photo becomes [a, d].
        int photoCount = 0;

        for (int i = 0; i < photoPaths.length; i++) {
            if (photoPaths[i] != null && photoPaths[i].length() != 0) {
                photoCount++;
            }
        }
        File[] photo = new File[photoCount];
        int fileIndex = 0;

        for (int i = 0; i < photoPaths.length; i++) {
            if (photoPaths[i] != null && photoPaths[i].length() != 0) {
                photo[fileIndex] = new File(photoPaths[i]);
                fileIndex++;
            }
        }

        MultipartBody.Part[] attaches = new MultipartBody.Part[photo.length];

        // Each photo is sent as a form part named "files" under its own file name.
        for (int i = 0; i < attaches.length; i++) {
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("image/*"), photo[i]);
            attaches[i] =
                    MultipartBody.Part.createFormData("files", photo[i].getName(), requestFile);
        }

        // With no order tag, the order number and serial are sent as empty strings.
        MyOrderList selectOrder = (MyOrderList) orderItem.getTag();

        String odrNo = "";
        String odrPrdSn = "";
        if (selectOrder != null) {
            odrNo = selectOrder.getOdrNo();
            odrPrdSn = selectOrder.getOdrPrdSn() + "";
        }

        // Not null here, because validateForm returned false when the type tag is unset.
        ResponseCaQustTpCdList.CaQustDtlTpList qustType = (ResponseCaQustTpCdList.CaQustDtlTpList) typeText.getTag();
        RequestBody odrNoBody = RequestBody.create(
                MediaType.parse("text/plain"), odrNo);

        RequestBody cdBody = RequestBody.create(
                MediaType.parse("text/plain"), qustType.getCd());

        RequestBody odrPrdSnBody = RequestBody.create(
                MediaType.parse("text/plain"), odrPrdSn);

        RequestBody subjectBody = RequestBody.create(
                MediaType.parse("text/plain"), subjectInput.getText().toString());

        RequestBody commentsBody = RequestBody.create(
                MediaType.parse("text/plain"), commentsInput.getText().toString());

        // QuestionSubmitCallback is given this fragment to handle the reply.
        new AsyncCall<>().enqueue(NetworkModule.beautyQAPI(30000).insertCuQustInfo(attaches, odrNoBody, cdBody, subjectBody, commentsBody, odrPrdSnBody), new QuestionSubmitCallback(QuestionFragment.this), getActivity().getSupportFragmentManager());
    }

    /**
     * Resets the register button to grey and unclickable, then enables it only when a type is
     * chosen, the body has at least 10 characters and the subject is not empty. Types under parent
     * "0100" also need an order tag. For example, a 9-character body keeps the button disabled
     * whatever else is filled in. Returns the same result it applied to the button.
     */
    public final boolean validateForm() {
        registerButton.setBackgroundResource(R.color.color_cccccc);
        registerButton.setClickable(false);
        boolean enable = false;
        ResponseCaQustTpCdList.CaQustDtlTpList type = (ResponseCaQustTpCdList.CaQustDtlTpList) typeText.getTag();
        if (type != null) {
            DebugLog.log(type.getCd() + "  " + type.getParCd());
            if (("0100").equals(type.getParCd())) {
                MyOrderList order = (MyOrderList) orderItem.getTag();
                if (order != null && commentsInput.getText().length() >= 10
                        && !TextUtils.isEmpty(subjectInput.getText().toString())) {
                    enable = true;
                }
            } else {
                if (commentsInput.getText().length() >= 10
                        && !TextUtils.isEmpty(subjectInput.getText().toString())) {
                    enable = true;
                }
            }

            if (enable) {
                registerButton.setBackgroundResource(R.color.color_ff555f);
                registerButton.setClickable(true);
            }
        }

        return enable;
    }

    /**
     * CategoryTypeCallback is given this fragment to handle the reply, and the type picker stays
     * empty until typeList is set.
     */
    public void loadQustTypes() {

        AsyncCall<ResponseCaQustTpCdList> call = new AsyncCall<>();
        call.enqueue(NetworkModule.encryptBeautyQAPI().getCaQustTpCdList(), new CategoryTypeCallback(QuestionFragment.this), getFragmentManager());

    }


    /**
     * 분류 상세 분류 리스트 저장
     */
    public List<ResponseCaQustTpCdList.CaQustDtlTpList> setTypeList(List<ResponseCaQustTpCdList.CaQustDtlTpList> list) {
        // Returns the list it stored.
        return typeList = list;
    }

    /**
     * The limit is 10 * 1024 * 1024 = 10,485,760 bytes. A file of exactly that size passes, while
     * one byte more shows the alert and returns false. A missing file has length 0 and passes.
     */
    public final boolean isFileSizeOk(String path) {
        File photoFile = new File(path);
        if (photoFile.length() > 10 * 1024 * 1024) {
            DialogHelper.showAlertDialog(getActivity().getSupportFragmentManager(), "이미지 개별 용량은 10MB 미만입니다.");
            return false;
        }

        return true;
    }


    /**
     * 요청한 권한이 모두 허용되었는지 확인
     */
    public static boolean allGranted(int[] grantResults) {
        // An empty result array counts as not granted.
        if (grantResults.length < 1) {
            return false;
        }
        for (int result : grantResults) {
            // 0 is PackageManager.PERMISSION_GRANTED, so any other value fails the check.
            if (result != 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            // 111 is the request code used in checkPermissions.
            case 111:
                if (allGranted(grantResults)) {
                    showPhotoSourceDialog();
                } else {
                    AppUtils.showStyledToast(getActivity(), "권한을 허용하셔야 서비스를 이용하실 수 있습니다.");
                }
                return;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == Activity.RESULT_OK) {

            // Defaults to the camera file path; the gallery case replaces it.
            String oriPath = photoPath;

            switch (requestCode) {
                case 1: {
                    // 앨범에서 고른 사진은 원본 경로를 구한 뒤 리사이징으로 이어짐
                    oriPath = getPathFromUri(data.getData());
                }
                case 2: {

                    // 사진 리사이징
                    try {

                        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                        // The resized copy is named with the current timestamp. The 10 MB check
                        // below is applied to the original at oriPath, and only the resized path
                        // is stored.
                        String scaledPath = BitmapUtils.saveScaledImageFile(getActivity(),
                                oriPath, timeStamp, 80, 2000);

                        // A null resized path, an oversized original, or any exception thrown
                        // above leaves the photo unattached.
                        if (scaledPath != null && isFileSizeOk(oriPath)) {
                            addPhoto(scaledPath);
                        }

                    } catch (Exception e) {

                    }

                    break;
                }
            }
        }
    }

    /**
     * Places the photo in the lowest-numbered hidden slot, shows it with Glide and records the
     * path at the matching index. Slots are not compacted: with three filled and slot 2 closed,
     * the next photo goes into slot 2. If no slot is hidden, the photo is not stored.
     */
    public final void addPhoto(String oriPath) {

        if (photoContainer1.getVisibility() == View.GONE) {
            photoContainer1.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(oriPath).into(photoImage1);
            photoPaths[0] = oriPath;
        } else if (photoContainer2.getVisibility() == View.GONE) {
            photoContainer2.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(oriPath).into(photoImage2);
            photoPaths[1] = oriPath;
        } else if (photoContainer3.getVisibility() == View.GONE) {
            photoContainer3.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(oriPath).into(photoImage3);
            photoPaths[2] = oriPath;
        } else if (photoContainer4.getVisibility() == View.GONE) {
            photoContainer4.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(oriPath).into(photoImage4);
            photoPaths[3] = oriPath;
        } else if (photoContainer5.getVisibility() == View.GONE) {
            photoContainer5.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(oriPath).into(photoImage5);
            photoPaths[4] = oriPath;
        }

        // The add button is hidden only once all five slots are visible.
        if (photoContainer1.getVisibility() == View.VISIBLE && photoContainer2.getVisibility() == View.VISIBLE && photoContainer3.getVisibility() == View.VISIBLE && photoContainer4.getVisibility() == View.VISIBLE && photoContainer5.getVisibility() == View.VISIBLE) {
            addPhotoButton.setVisibility(View.GONE);
        }

    }

    /**
     * Reads the file path column for the picked image. Returns null when the query gives no cursor
     * or no row, and onActivityResult then passes that null on to resizing.
     */
    public final String getPathFromUri(Uri contentUri) {

        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getActivity().getContentResolver().query(contentUri, proj, null, null, null);
        if (cursor == null || !cursor.moveToFirst()) {
            return null;
        }
        return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each lifecycle method here is wrapped in start and end render events of the monitoring
        // agent, keyed by the class name with dots replaced by slashes.
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(QuestionFragment.class.getName().replaceAll("\\.", "/"), "onCreateView");
        // Only inflates the layout; the views are bound in onViewCreated.
        View v = inflater.inflate(R.layout.fragment_question, container, false);
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(QuestionFragment.class.getName().replaceAll("\\.", "/"), "onCreateView");
        return v;
    }


    /**
     * Resets the form by clearing the body text and photo paths and dropping the order adapter so
     * the next order tap fetches again. It then detaches and reattaches this fragment, which
     * recreates its view, so onViewCreated rebinds every field and reloads the types.
     */
    public void close() {

        commentsInput.post(new Runnable() {
            @Override
            public void run() {
                commentsInput.setText("");
            }
        });
        photoPaths[0] = null;
        photoPaths[1] = null;
        photoPaths[2] = null;
        photoPaths[3] = null;
        photoPaths[4] = null;
        orderAdapter = null;

        FragmentTransaction t = getFragmentManager().beginTransaction();

        // Reordering is turned off on API 26 and above so the detach and attach run in the order
        // written.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            t.setReorderingAllowed(false);
        }

        t.detach(this);
        t.attach(this);
        t.commit();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        subjectInput = (EditText) view.findViewById(R.id.qust_subject);
        subjectInput.addTextChangedListener(new SubjectTextWatcher(this));
        subjectInput.setOnFocusChangeListener(new OnFocusClearListener(this));

        commentsInput = (EditText) view.findViewById(R.id.comments_txt);
        commentsCount = (TextView) view.findViewById(R.id.comments_count);
        commentsInput.addTextChangedListener(new CharCountWatcher(this));
        commentsInput.setOnFocusChangeListener(new OnFocusHintListener(this));

        typeText = (TextView) view.findViewById(R.id.qust_tp_cd);
        typeText.setOnClickListener(this);

        addPhotoButton = (ImageView) view.findViewById(R.id.add_photo_img);
        addPhotoButton.setOnClickListener(this);

        photoContainer1 = (RelativeLayout) view.findViewById(R.id.add_photo_img_1);
        photoContainer2 = (RelativeLayout) view.findViewById(R.id.add_photo_img_2);
        photoContainer3 = (RelativeLayout) view.findViewById(R.id.add_photo_img_3);
        photoContainer4 = (RelativeLayout) view.findViewById(R.id.add_photo_img_4);
        photoContainer5 = (RelativeLayout) view.findViewById(R.id.add_photo_img_5);

        // All five slots start hidden, so addPhoto fills slot 1 first.
        photoContainer1.setVisibility(View.GONE);
        photoContainer2.setVisibility(View.GONE);
        photoContainer3.setVisibility(View.GONE);
        photoContainer4.setVisibility(View.GONE);
        photoContainer5.setVisibility(View.GONE);

        photoImage1 = (ImageView) view.findViewById(R.id.add_photo_img_1_img);
        photoImage2 = (ImageView) view.findViewById(R.id.add_photo_img_2_img);
        photoImage3 = (ImageView) view.findViewById(R.id.add_photo_img_3_img);
        photoImage4 = (ImageView) view.findViewById(R.id.add_photo_img_4_img);
        photoImage5 = (ImageView) view.findViewById(R.id.add_photo_img_5_img);

        photoClose1 = (ImageView) view.findViewById(R.id.add_photo_img_1_close);
        photoClose2 = (ImageView) view.findViewById(R.id.add_photo_img_2_close);
        photoClose3 = (ImageView) view.findViewById(R.id.add_photo_img_3_close);
        photoClose4 = (ImageView) view.findViewById(R.id.add_photo_img_4_close);
        photoClose5 = (ImageView) view.findViewById(R.id.add_photo_img_5_close);

        photoClose1.setOnClickListener(this);
        photoClose2.setOnClickListener(this);
        photoClose3.setOnClickListener(this);
        photoClose4.setOnClickListener(this);
        photoClose5.setOnClickListener(this);

        registerButton = (LinearLayout) view.findViewById(R.id.btn_registration);
        registerButton.setOnClickListener(this);
        registerButton.setBackgroundResource(R.color.color_cccccc);
        // The button starts disabled, and only validateForm enables it.
        registerButton.setClickable(false);

        selectItemView = view.findViewById(R.id.ll_select_item);
        selectItemView.setVisibility(View.GONE);
        selectItemView.setOnClickListener(this);

        selectTypeView = view.findViewById(R.id.ll_select_type);
        selectTypeView.setSelected(false);
        selectTypeView.setOnClickListener(this);

        orderItem = view.findViewById(R.id.ll_order_item);

        orderText = view.findViewById(R.id.txt_order);

        // The order dialog's content is inflated once here and reused by every showOrderList call.
        dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_question_list, null);

        orderDialog = new BottomSheetDialog(getActivity());
        orderDialog.setContentView(dialogView);


        // design_bottom_sheet is the container that BottomSheetDialog creates. Its background is
        // replaced with the popup drawable, and its behavior starts collapsed and can be hidden.
        FrameLayout bottomSheet = (FrameLayout) orderDialog.findViewById(R.id.design_bottom_sheet);
        GradientDrawable gd = (GradientDrawable) getActivity().getDrawable(R.drawable.bg_popup_image);
        bottomSheet.setBackground(gd);

        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setState(behavior.STATE_COLLAPSED);
        behavior.setHideable(true);

        // Types are loaded each time the view is created, including after close.
        loadQustTypes();
    }

    /**
     * Builds a new adapter over the given orders on each call, wires the close button, the scroll
     * listener and the selection listener, then opens the dialog.
     */
    public void showOrderList(List<MyOrderList> orders) {

        ImageView close = (ImageView) dialogView.findViewById(R.id.btn_close);
        close.setOnClickListener(new DismissClickListener(this));

        RecyclerView orderListView = (RecyclerView) dialogView.findViewById(R.id.swipeMenuListView);
        orderAdapter = new QuestionOrderAdapter(getActivity(), orders);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        orderListView.setLayoutManager(llm);
        orderListView.addOnScrollListener(new OrderScrollListener(this, llm));
        orderListView.setAdapter(orderAdapter);

        orderAdapter.setListener(new OrderSelectListener(this));

        orderDialog.show();
    }


    /**
     * 주문내역 리스트 저장
     */
    public List<MyOrderList> setOrderList(List<MyOrderList> list) {
        return orderList = list;
    }


    public final void requestOrderList(int page) {

        AsyncCall<RegOrderList> call = new AsyncCall<>();
        // OrderListCallback receives the page number so it can handle the reply for that page.
        call.enqueue(NetworkModule.encryptBeautyQAPI().orderList(page, "M"), new OrderListCallback(QuestionFragment.this, page));
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(QuestionFragment.class.getName().replaceAll("\\.", "/"), "onResume");
        super.onResume();
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(QuestionFragment.class.getName().replaceAll("\\.", "/"), "onResume");
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(QuestionFragment.class.getName().replaceAll("\\.", "/"), "onStart");
        super.onStart();
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(QuestionFragment.class.getName().replaceAll("\\.", "/"), "onStart");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(QuestionFragment.class.getName().replaceAll("\\.", "/"), "onCreate");
        super.onCreate(savedInstanceState);
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(QuestionFragment.class.getName().replaceAll("\\.", "/"), "onCreate");
    }

}
