/*
 * Runs a search screen that first shows the recent-search fragment and loads shortcut entries from
 * a separately built Retrofit API. Submitting a keyword, either typed or through applyKeyword,
 * goes through performSearch. performSearch logs a tracking event, saves the word to recent
 * searches and shows results in one container. It reuses a results fragment already shown there
 * and only replaces the container otherwise. A task posted 500 ms after creation and a leave hook
 * handle the soft keyboard.
 */
package com.galvetia.parecis.amore.obvora.activity.search;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.BeautyQAPI;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.parse.search.model.SearchShortcutDTO;

import app.search.SearchRecentFragment;
import app.fragment.search.SearchTabFragment;
import app.search.adapter.SearchShortcutAdapter;
import app.search.listener.SearchBackListener;
import app.search.listener.SearchClearListener;
import app.search.listener.SearchEditorActionListener;
import app.search.listener.SearchKeyboardHider;
import app.search.listener.SearchResultCallback;
import app.search.listener.SearchSubmitListener;
import app.search.listener.SearchTextWatcher;
import app.ui.databinding.SearchBindingBase;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.DebugLog;
import app.util.TrackerHelper;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;
import io.ralvotro.mpm.network.MPMInterceptor;
import io.ralvotro.mpm.network.OkHttpConnectionWrapper;

import okhttp3.OkHttpClient;

import java.util.ArrayList;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SearchActivity extends AppCompatActivity implements View.OnClickListener {

	public SearchBindingBase binding;
	/**
	 * Intent extra "ACTION", passed as-is in the search click event; null when absent.
	 */
	public String action;
	public SearchShortcutAdapter searchAdapter;
	public ArrayList<SearchShortcutDTO> shortcuts = new ArrayList<>();

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/search/SearchActivity", "onClick");
		IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/search/SearchActivity", "onClick");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
		super.onCreate(savedInstanceState);
		action = getIntent().getStringExtra("ACTION");
		binding = DataBindingUtil.setContentView(this, R.layout.activity_search);
		binding.clearButton.setOnClickListener(new SearchBackListener(this));
		binding.searchButton.setOnClickListener(new SearchClearListener(this));
		FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
		fm.replace(R.id.fragment_search_container, SearchRecentFragment.newInstance());
		fm.commit();
		binding.searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
		binding.backButton.setOnClickListener(new SearchSubmitListener(this));
		binding.searchEdit.addTextChangedListener(new SearchTextWatcher(this));
		binding.recentLayout.setVisibility(View.GONE);
		loadShortcuts();
		// Runs the keyboard task 500 ms after creation, on the thread that called onCreate.
		new Handler().postDelayed(new SearchKeyboardHider(this), 500);
		IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
	}

	@Override
	public void onPause() {
		super.onPause();
		DebugLog.log("xxxxxx  onPause  "+ AppUtils.isKeyboardShown(binding.shortcutLayout));
	}

	@Override
	public void onResume() {
		IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
		super.onResume();
		DebugLog.log("xxxxxx  onResume  "+AppUtils.isKeyboardShown(binding.shortcutLayout));
		IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
	}

	@Override
	public void onStart() {
		IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
		super.onStart();
		IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
	}

	@Override
	public void onUserLeaveHint() {
		DebugLog.log("xxxxxx  onUserLeaveHint  "+AppUtils.isKeyboardShown(binding.shortcutLayout));
		// Hides the soft keyboard before the user leaves the app.
		AppUtils.hideKeyboard(this);
		super.onUserLeaveHint();
	}

	public void applyKeyword(String keyword) {
		binding.searchEdit.setText(keyword);
		// Puts the cursor after the last character; a null keyword would fail here.
		binding.searchEdit.setSelection(keyword.length());
		binding.recentLayout.setVisibility(View.GONE);
		AppPrefs.addRecentSearchWord(keyword);
		performSearch(keyword);
	}

	public final void loadShortcuts() {
		// Uses the locally built API instead of NetworkModule, and gets the shortcut list as an
		// array.
		new AsyncCall<SearchShortcutDTO[]>().enqueue(createApi().cntsPrdSearchInfo(), new SearchResultCallback(this), getSupportFragmentManager());
	}


	public final boolean isSearchTextValid() {
		// Trimming makes an input of spaces only count as empty, which shows the toast and returns
		// false.
		String keyword = binding.searchEdit.getText().toString().trim();
		if (!TextUtils.isEmpty(keyword)) {
			return true;
		} else {
			AppUtils.showStyledToast(this, "검색어를 입력해 주세요.");
			return false;
		}
	}

	public void performSearch(String word) {
		TrackerHelper.sendClickEvent("검색", "etc", "검색", action, word);
		// Blocks repeated taps on backButton for 1000 ms so one submit cannot start several
		// searches.
		AppUtils.disableClickTemporarily(binding.backButton, 1000);
		binding.recentLayout.setVisibility(View.GONE);
		AppPrefs.addRecentSearchWord(word);
		Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_search_container);
		// When the results fragment is already in the container, it only receives the new word;
		// otherwise, for example when the recent-search fragment from onCreate is shown, the
		// container is replaced with a new results fragment.
		if (fragment instanceof SearchTabFragment){
			((SearchTabFragment)fragment).setSearchWord(word);
		} else {
			FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
			fm.replace(R.id.fragment_search_container, SearchTabFragment.newInstance(word));
			fm.commit();
		}
		AppUtils.hideKeyboard(this);
	}

	/**
	 * Each call builds a new OkHttp client wrapped for monitoring and a new Retrofit instance. The
	 * base URL comes from the "obvora.image.url" system property, with a fixed default when it is
	 * unset.
	 */
	public final BeautyQAPI createApi(){
		OkHttpClient.Builder builder = new OkHttpClient.Builder();
		OkHttpConnectionWrapper.wrap(builder);
		builder.addNetworkInterceptor(new MPMInterceptor());
		Retrofit.Builder APIbuilder = new Retrofit.Builder();
		APIbuilder.baseUrl(System.getProperty("obvora.image.url", "https://image.shop.example/"));
		APIbuilder.addConverterFactory(GsonConverterFactory.create());
		APIbuilder.client(builder.build());
		BeautyQAPI retrofitAPI = APIbuilder.build().create(BeautyQAPI.class);
		return retrofitAPI;
	}
}
