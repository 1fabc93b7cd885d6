/*
 * Form for adding or editing one delivery address, held in a single InnerMemberDlplDTO and sent to
 * the server. INPUT_TYPE "TYPE_M" means edit: the DTO is read from an extra keyed by this class's
 * full name and prefills the form; any other value, or no extra, starts add mode with a new DTO.
 * The address comes back from a CustomWebview started with request 9000. Request messages are
 * loaded from the server into messageOptions and picked through an option dialog. On save,
 * fillMemberDlplFromForm copies the form into memberDlpl before an insert or update call is
 * queued, while delete sends only dlplSn.
 */
package com.galvetia.parecis.amore.obvora.activity.market;

import androidx.appcompat.app.AppCompatActivity;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.market.detail.model.SelectOptionModel;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.InnerMemberDlplDTO;
import com.galvetia.parecis.amore.obvora.webview.CustomWebview;

import app.market.listeners.DeliveryMessageCallback;
import app.market.listeners.MarketAddressInputWatcher;
import app.market.listeners.MarketAddressResultCallback;
import app.market.listeners.MarketAddressSaveCallback;
import app.market.listeners.MarketAddressSubmitCallback;
import app.member.callbacks.UserInfo;
import app.util.DeviceName;
import app.util.FormatUtils;
import app.util.TrackerHelper;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <PRE>
 * 마켓 배송지 입력화면
 * </PRE>
 * @ref MarketAddressActivity.onClick
 */
public class MarketAddressInputActivity extends AppCompatActivity implements View.OnClickListener {
	public TextView saveButton;
	public TextView deleteButton;
	/**
	 * One MarketAddressInputWatcher instance is attached to the name and three phone fields, so
	 * typing in any of them can refresh the save button.
	 */
	public TextWatcher textWatcher;
	public TextView titleText;

	// 배송지 관련
	public EditText customerEdit; //고객성명
	public EditText phoneFirstEdit; //전화번호
	public EditText phoneMiddleEdit; //전화번호
	public EditText phoneLastEdit; //전화번호
	public EditText messageEdit; //요청사항
	public CheckBox saveCheckBox; //기본배송지 설정
	public TextView addressText; //주소
	public TextView messageText; //요청사항 리스트
	public LinearLayout addressLayout; // 주소 검색시 보여줄 주소 레이아웃
	/**
	 * The one object all edits flow into: onActivityResult writes the searched address into it,
	 * checkbox clicks write bscsDlplYn, and fillMemberDlplFromForm writes the rest before a
	 * request.
	 */
	public InnerMemberDlplDTO memberDlpl; // 본인에 대한 배송지 정보
	/**
	 * Comes from INPUT_CHECK_TYPE and is applied to the checkbox only in add mode; edit mode uses
	 * the stored bscsDlplYn instead.
	 */
	public boolean saveChecked = false;

	// 요청사항 리스트 담아두기 적용
	public List<SelectOptionModel> messageOptions;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_address_input);

		if(getIntent().hasExtra("INPUT_TYPE")){
			if("TYPE_M".equals(getIntent().getStringExtra("INPUT_TYPE"))){
				// Edit mode depends on the caller putting the DTO under
				// MarketAddressInputActivity.class.getName().
				memberDlpl = (InnerMemberDlplDTO)getIntent().getSerializableExtra(MarketAddressInputActivity.class.getName());
			}else{
				memberDlpl = new InnerMemberDlplDTO();
			}
		}else{
			memberDlpl = new InnerMemberDlplDTO();
		}

		if(getIntent().hasExtra("INPUT_CHECK_TYPE")){
			// Falls back to false when the extra holds no boolean.
			saveChecked = getIntent().getBooleanExtra("INPUT_CHECK_TYPE", false);
		}

		// Runs after memberDlpl and saveChecked are set because the prefill code reads both.
		initViews();

		IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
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

	public final void loadDeliveryMessages(){
		// Unlike the save and delete calls, no fragment manager is passed to AsyncCall here;
		// DeliveryMessageCallback receives this activity.
		new AsyncCall<>().enqueue(NetworkModule.encryptBeautyQAPI().deliveryMessagelist(), new DeliveryMessageCallback(this));
	}

	public final void initViews(){
		TrackerHelper.sendPageView("마켓메인_주문하기_신규입력 배송지 정보", "prd");
		findViewById(R.id.btn_shipping_back).setOnClickListener(this); //뒤로가기
		findViewById(R.id.text_shipping_input_address).setOnClickListener(this); //주소 클릭시 웹뷰 호출(주소 조회)
		findViewById(R.id.layout_shipping_input_message).setOnClickListener(this); // 요청사항 메시지 클릭시 팝업 호출

		// 배송지 설정 관련
		titleText = (TextView)findViewById(R.id.title);
		addressLayout = (LinearLayout)findViewById(R.id.layout_shipping_input_address);
		customerEdit= (EditText)findViewById(R.id.edit_shipping_input_customer); //고객성명
		phoneFirstEdit = (EditText)findViewById(R.id.edit_shipping_input_phone_number_1); //연락처
		phoneMiddleEdit = (EditText)findViewById(R.id.edit_shipping_input_phone_number_2); //연락처
		phoneLastEdit = (EditText)findViewById(R.id.edit_shipping_input_phone_number_3); //연락처
		messageEdit = (EditText)findViewById(R.id.edit_shipping_input_message); //요청사항(신규입력으로 선택시 보여짐)
		saveCheckBox = (CheckBox)findViewById(R.id.check_shipping_input_save); //기본배송지 설정
		addressText = (TextView)findViewById(R.id.text_shipping_input_address);
		messageText = (TextView)findViewById(R.id.text_shipping_input_message);
		deleteButton = (TextView)findViewById(R.id.text_shipping_input_del); //삭제버튼
		deleteButton.setOnClickListener(this);
		saveButton = (TextView)findViewById(R.id.text_shipping_input_save); //저장버튼
		saveButton.setOnClickListener(this);

		//입력창들의 변화 체크 함으로써 저장버튼 색 변화주기위해
		textWatcher = new MarketAddressInputWatcher(this);

		customerEdit.addTextChangedListener(textWatcher);
		phoneFirstEdit.addTextChangedListener(textWatcher);
		phoneMiddleEdit.addTextChangedListener(textWatcher);
		phoneLastEdit.addTextChangedListener(textWatcher);

		findViewById(R.id.layout_shipping_check).setOnClickListener(this); //기본배송지 설정

		// Queued before the prefill below, so the message list may arrive after the form is
		// already shown.
		loadDeliveryMessages();

		if(getIntent().hasExtra("INPUT_TYPE") && "TYPE_M".equals(getIntent().getStringExtra("INPUT_TYPE"))){ // 수정일 경우
			titleText.setText("배송지 관리");
			customerEdit.setText(memberDlpl.dlvCustNm); //고객명
			// A stored number is split only when it has 10 or 11 characters; a 9- or 12-character
			// value leaves all three phone fields empty.
			if(!TextUtils.isEmpty(memberDlpl.dlvCustCellTphn) && memberDlpl.dlvCustCellTphn.length()>=10 && memberDlpl.dlvCustCellTphn.length()<12){ //전화번호
				String[] phoneNumbers = DeviceName.splitPhoneNumber(memberDlpl.dlvCustCellTphn);
				phoneFirstEdit.setText(phoneNumbers[0]);
				phoneMiddleEdit.setText(phoneNumbers[1]);
				phoneLastEdit.setText(phoneNumbers[2]);
			}
			saveCheckBox.setChecked("Y".equals(memberDlpl.bscsDlplYn));
			// Edit mode shows the base and detail address with market_order_user_address, while a
			// fresh search result is shown with market_order_address, which also includes the zip
			// code.
			addressText.setText(getString(R.string.market_order_user_address, memberDlpl.dlplBscsAddr, memberDlpl.dlplDtlAddr));

			// 요청사항
			if("04".equals(memberDlpl.caDlvMsgCd)){
				messageText.setText("직접입력");
				messageEdit.setVisibility(View.VISIBLE);
				messageEdit.setText(memberDlpl.dlvRqtrTxt);
			}else{
				if(TextUtils.isEmpty(memberDlpl.dlvRqtrTxt)){
					messageText.setText("배송 요청사항 선택");
				}else{
					messageText.setText(memberDlpl.dlvRqtrTxt);
				}
				messageEdit.setVisibility(View.GONE);
			}
			deleteButton.setVisibility(View.VISIBLE);
		}else { //추가일 경우
			titleText.setText("배송지 추가");
			// 앱에 등록된 전화번호가 존재하면 등록
			if (!TextUtils.isEmpty(UserInfo.phoneNumber) && UserInfo.phoneNumber.length() >= 10 && UserInfo.phoneNumber.length() < 12) {
				String[] phoneNumbers = DeviceName.splitPhoneNumber(UserInfo.phoneNumber);
				phoneFirstEdit.setText(phoneNumbers[0]);
				phoneMiddleEdit.setText(phoneNumbers[1]);
				phoneLastEdit.setText(phoneNumbers[2]);
			}
			deleteButton.setVisibility(View.GONE);
			saveCheckBox.setChecked(saveChecked);
		}
		// Sets the starting colour from the prefilled form; after this, typing through textWatcher
		// and address results in onActivityResult can change it.
		if(isFormValid()){ // 저장버튼 색상 관련
			saveButton.setBackgroundResource(R.drawable.bg_radius_ff555f);
		}else{
			saveButton.setBackgroundResource(R.drawable.bg_radius_cccccc);
		}
	}



	/**
	 * All six checks must pass. The address label and memberDlpl.dlplDtlAddr are both required, so
	 * in add mode the form stays invalid until an address search returns a detail address. The
	 * request message and default checkbox are not checked.
	 */
	public final boolean isFormValid() {
		if(FormatUtils.isEmptyOrNull(addressText.getText().toString())) return false;
		if(customerEdit.getText().length()==0) return false;
		if(phoneFirstEdit.getText().length()==0) return false;
		if(phoneMiddleEdit.getText().length()==0) return false;
		if(memberDlpl==null || TextUtils.isEmpty(memberDlpl.dlplDtlAddr)) return false;
		if(phoneLastEdit.getText().length()==0) return false;

		return true;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Only request 9000 (address search) is handled, and only on RESULT_OK.
		switch (requestCode) {
			case 9000:
				if (resultCode == Activity.RESULT_OK) {
					// Only zip, base and detail address are copied from the result, so fields such
					// as dlplSn and the message code keep their current values.
					InnerMemberDlplDTO dto = (InnerMemberDlplDTO)intent.getSerializableExtra(CustomWebview.class.getSimpleName());
					memberDlpl.dlplZip = dto.dlplZip;
					memberDlpl.dlplBscsAddr = dto.dlplBscsAddr;
					memberDlpl.dlplDtlAddr = dto.dlplDtlAddr;
					addressLayout.setVisibility(View.VISIBLE);
					addressText.setText(getString(R.string.market_order_address, memberDlpl.dlplZip, memberDlpl.dlplBscsAddr, memberDlpl.dlplDtlAddr));
					if(isFormValid()){
						saveButton.setBackgroundResource(R.drawable.bg_radius_ff555f);
					}else{
						saveButton.setBackgroundResource(R.drawable.bg_radius_cccccc);
					}
				}
				break;
		}
	}

	@Override
	public void onClick(View v) {
		IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/market/MarketAddressInputActivity", "onClick");
		switch (v.getId()) {
			case R.id.btn_shipping_back: //뒤로가기버튼
				finish();
				break;
			case R.id.text_shipping_input_address: //주소 검색 웹뷰화면 호출
				Intent webIntent = new Intent(this, CustomWebview.class);
				webIntent.putExtra("webUrl", "https://api.beautyshop.example/mw/my/get/search/address");
				startActivityForResult(webIntent, 9000);
				break;
			case R.id.layout_shipping_input_message:
				// The dialog receives both message views; fillMemberDlplFromForm later reads a
				// SelectOptionModel from messageText's tag.
				FormatUtils.showOptionDialog(this, messageOptions, messageText, messageEdit);

				break;
			case R.id.text_shipping_input_del: //삭제하기 버튼
				deleteAddress();
				break;
			case R.id.text_shipping_input_save: //저장하기 버튼
				// The same TYPE_M test as in onCreate decides between update and insert, so the
				// mode cannot change while the screen is open.
				if(getIntent().hasExtra("INPUT_TYPE") && "TYPE_M".equals(getIntent().getStringExtra("INPUT_TYPE"))){
					updateAddress();
				}else{
					insertAddress();
				}
				break;
			case R.id.layout_shipping_check:
			case R.id.check_shipping_input_save:
				// The checkbox is toggled by hand for row clicks, and bscsDlplYn is updated right
				// away; fillMemberDlplFromForm writes the same value again at save time.
				if(saveCheckBox.isChecked()){
					saveCheckBox.setChecked(false);
				}else{
					saveCheckBox.setChecked(true);
				}
				memberDlpl.bscsDlplYn = saveCheckBox.isChecked() ? "Y" : "N";
				break;
			default:
				break;
		}
		IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/market/MarketAddressInputActivity", "onClick");
	}

	public final void insertAddress(){
		if(!isFormValid()){ //폼을 다 채우지 않은 경우 동작하지 않음
			return;
		}

		fillMemberDlplFromForm();

		// Insert, update and delete each use a different callback class, each of which receives
		// this activity.
		new AsyncCall<>().enqueue(NetworkModule.encryptBeautyQAPI().insertMemberDlpl(memberDlpl), new MarketAddressResultCallback(MarketAddressInputActivity.this), getSupportFragmentManager());
	}

	public final void updateAddress(){

		if(!isFormValid()){ //폼을 다 채우지 않은 경우 동작하지 않음
			return;
		}

		fillMemberDlplFromForm();

		new AsyncCall<>().enqueue(NetworkModule.encryptBeautyQAPI().updateMemberDlpl(memberDlpl), new MarketAddressSubmitCallback(MarketAddressInputActivity.this), getSupportFragmentManager());
	}

	/**
	 * Builds the request body in place. The phone is the three parts joined with no separator,
	 * e.g. "010" + "1234" + "5678" gives "01012345678".
	 */
	public final void fillMemberDlplFromForm() {
		memberDlpl.dlvCustNm = customerEdit.getText().toString(); //고객명
		StringBuilder sb = new StringBuilder();
		sb.append(phoneFirstEdit.getText().toString());
		sb.append(phoneMiddleEdit.getText().toString());
		sb.append(phoneLastEdit.getText().toString());
		memberDlpl.dlvCustCellTphn = sb.toString(); //고객전화번호

		//요청사항
		SelectOptionModel model = (SelectOptionModel)messageText.getTag();

		//요청사항은 서버에서 내려받은 일부와 직접입력으로 두가지 경우가 있다
		if(model!=null &&  messageEdit.getVisibility() == View.VISIBLE){
			// The tag's model object itself is changed, so the typed text replaces that option's
			// message before it is copied.
			model.setMessage(messageEdit.getText().toString());
		}
		if(model!=null){
			memberDlpl.caDlvMsgCd = model.getCode();
			memberDlpl.dlvRqtrTxt = model.getMessage();
		}else if(TextUtils.isEmpty(memberDlpl.caDlvMsgCd)){
			// With no option chosen and no stored code, code "01" and its default message are sent
			// so the request never carries an empty request code.
			memberDlpl.caDlvMsgCd = "01";
			memberDlpl.dlvRqtrTxt = "배송 전 연락바랍니다.";
		}else if("04".equals(memberDlpl.caDlvMsgCd)){
			memberDlpl.dlvRqtrTxt = messageEdit.getText().toString();
		}
		memberDlpl.bscsDlplYn = saveCheckBox.isChecked() ? "Y" : "N";
	}


	public final void deleteAddress(){
		Map<String, String> params = new HashMap<String, String>();
		// Only the serial is sent. In add mode the delete button is hidden, so this normally runs
		// with an edited DTO.
		params.put("dlplSn", memberDlpl.dlplSn);

		new AsyncCall<>().enqueue(NetworkModule.encryptBeautyQAPI().deleteMemberDlpl(params), new MarketAddressSaveCallback(MarketAddressInputActivity.this), getSupportFragmentManager());

	}


	/**
	 * Static accessors give outside code access to a given instance's form state and views.
	 */
	public static boolean isInputValid(MarketAddressInputActivity activity) {
		return activity.isFormValid();
	}

	public static TextView getSaveButton(MarketAddressInputActivity activity) {
		return activity.saveButton;
	}

	public static TextView getMessageText(MarketAddressInputActivity activity) {
		return activity.messageText;
	}

	public static List getMessageOptions(MarketAddressInputActivity activity) {
		return activity.messageOptions;
	}

	/**
	 * Returns the list that was just assigned.
	 */
	public static List setMessageOptions(MarketAddressInputActivity activity, List messageOptions) {
		return activity.messageOptions = messageOptions;
	}

	public static InnerMemberDlplDTO getMemberDlpl(MarketAddressInputActivity activity) {
		return activity.memberDlpl;
	}
}
