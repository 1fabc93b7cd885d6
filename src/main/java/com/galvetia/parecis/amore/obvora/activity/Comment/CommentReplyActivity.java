/*
 * Shows the comment being replied to and collects the user's reply to it. The comment's author,
 * image, relative time and text come from the launching intent; a name prefix in the text is drawn
 * in colour. Pressing OK with non-empty input returns the reply text and the caller's position
 * with RESULT_OK. Pressing close hides the keyboard and returns RESULT_CANCELED. Each lifecycle
 * callback and click is wrapped in IMQAMpmAgent start and end calls so its duration is measured.
 */
package com.galvetia.parecis.amore.obvora.activity.Comment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.parecis.amore.obvora.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.comment.ReplyTextWatcher;
import app.comment.ReplyTouchHideListener;
import app.member.callbacks.UserInfo;
import app.util.RemainingTime;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

public class CommentReplyActivity extends AppCompatActivity implements View.OnClickListener {

	public ImageView myProfileImage;
	public EditText inputText;
	public TextView okButton;

	/**
	 * Static accessors that hand out the activity's input field and OK button to code that only
	 * holds the activity.
	 */
	public static EditText getInputText(CommentReplyActivity activty) {
		return activty.inputText;
	}

	public static TextView getOkButton(CommentReplyActivity activity) {
		return activity.okButton;
	}

	@Override
	public void finish() {
		super.finish();
		// Passing 0 for both animations after finishing removes the exit transition, so the screen
		// closes without animating.
		overridePendingTransition(0, 0);
	}

	@Override
	public void onClick(View v) {
		// startEvent and endEvent use the same class path and method name, so the two calls pair
		// up around the whole switch.
		IMQAMpmAgent.getInstance()
				.startEvent("com/galvetia/parecis/amore/obvora/activity/Comment/CommentReplyActivity", "onClick");
		switch (v.getId()){
			case R.id.btn_ok:
				// Empty input does nothing: no result is set and the screen stays open.
				if (!TextUtils.isEmpty(inputText.getText().toString())) {
					//返回到详情的一些数据
					Intent intent = new Intent();

					intent.putExtra("resultReply", inputText.getText().toString());
					// The position the caller sent is echoed back (0 if it was absent), so the
					// caller can match the reply to its list item.
					intent.putExtra("position", getIntent().getIntExtra("position", 0));

					this.setResult(Activity.RESULT_OK, intent);
					finish();
				}
				break;
			case R.id.btn_close:
				InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				// The soft keyboard is hidden before finishing so it does not stay up over the
				// screen that reappears.
				manager.hideSoftInputFromWindow(inputText.getWindowToken(), 0);

				this.setResult(Activity.RESULT_CANCELED);
				finish();
			default:
				break;
		}
		IMQAMpmAgent.getInstance()
				.endEvent("com/galvetia/parecis/amore/obvora/activity/Comment/CommentReplyActivity", "onClick");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comment_reply);

		//透明状态栏
		Window window = getWindow();
		// Clearing the translucent flag and letting the window draw the system bar background is
		// what allows the transparent colour below to take effect.
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(this.getColor(android.R.color.transparent));

		//获取传递的数据（评论），用来显示

		Intent intent = getIntent();

		ImageView commentImage = findViewById(R.id.comment_img);
		TextView commentName = findViewById(R.id.comment_name);
		TextView commentTime = findViewById(R.id.comment_time);
		TextView commentText = findViewById(R.id.comment_text);

		myProfileImage = findViewById(R.id.myProfileImg);
		okButton = findViewById(R.id.btn_ok);
		okButton.setOnClickListener(this);

		//编辑评论框
		inputText = findViewById(R.id.input_text);
		inputText.setHint(intent.getStringExtra("mbrNm") + "님께 답글 작성");
		inputText.requestFocus();

		//设置编辑评论框的输入监听
		ReplyTextWatcher replyTextWatcher = new ReplyTextWatcher(CommentReplyActivity.this);
		inputText.addTextChangedListener(replyTextWatcher);
		// The OK button starts unselected; onClick checks the text itself, so this state does not
		// decide whether a reply is returned.
		okButton.setSelected(false);

		View center_layout = findViewById(R.id.center_layout);
		center_layout.setOnTouchListener(new ReplyTouchHideListener(CommentReplyActivity.this));

		findViewById(R.id.btn_close).setOnClickListener(this);



		// 获取 时间 并转换好
		RemainingTime time = new RemainingTime(intent.getStringExtra("rgsDttm"));
		// The rgsDttm extra is turned into relative text by RemainingTime before it is shown.
		String timeSting = time.toRelativeString();

		Glide
				.with(this)
				.load(intent.getStringExtra("imgUrl"))
				.apply(new RequestOptions()
						.placeholder(R.drawable.img_my_profile_default_s))
				.into(commentImage);

		// The background shape is set and clipToOutline is enabled, so the loaded image is clipped
		// to that shape's outline.
		GradientDrawable drawable = (GradientDrawable) getDrawable(R.drawable.bg_popup_image);
		commentImage.setBackground(drawable);
		commentImage.setClipToOutline(true);


		String name = intent. getStringExtra("mbrNm");		//名字
		String commentHint = intent.getStringExtra("regrNm");		//显示的评论谁
		String commentStr = intent.getStringExtra("cmtCts");		//评论


		// A missing or empty regrNm becomes "", so the length checks below can run without a null
		// test.
		if (null == commentHint || commentHint.isEmpty()) {
			commentHint = "";
		}

		// Example: regrNm "Kim" and cmtCts "hello" give "Kim hello", and characters 0 to 3 ("Kim")
		// are coloured while the space and the comment keep the default colour.
		int fromIndex = commentHint.length();
		SpannableString string = null;
		if (commentHint.length() > 0) {
			string = new SpannableString(commentHint + " " + commentStr );
			ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#559cf6"));
			string.setSpan(colorSpan, 0, fromIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		} else {
			// With no prefix, the comment text is shown unchanged, with no coloured span.
			string = new SpannableString(commentStr);
		}

		commentName.setText(name);
		commentText.setText(string);
		commentTime.setText(timeSting);

		//用户头像Drawable
		myProfileImage.setBackground(new ShapeDrawable(new OvalShape()));
		// clipToOutline only exists from Lollipop on, so the oval clip is applied only on those
		// versions.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			myProfileImage.setClipToOutline(true);
		}

		// This loads the signed-in user's own image from UserInfo; icon_profile is shown until it
		// loads.
		Glide
				.with(this)
				.load(UserInfo.profileImgUrl)
				.apply(new RequestOptions()
						.placeholder(R.drawable.icon_profile))
				.into(myProfileImage);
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
}
