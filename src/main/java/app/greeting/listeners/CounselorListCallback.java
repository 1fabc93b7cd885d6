/*
 * Fills the counsellor selection list from the server's counsellor list. On success, it builds one
 * CounsellorItemFragment per entry, with type "B" and the TYPE extra of the screen's intent. These
 * fragments go into a TabFragmentAdapter on the screen's view pager, and the response code becomes
 * the screen's message. On error, the code is sent to GreatingRouter for navigation and is also
 * set as the message.
 */
package app.greeting.listeners;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.galvetia.parecis.amore.obvora.activity.greating.GreatingRouter;
import com.galvetia.parecis.amore.obvora.activity.greating.GreatingSelCounsellorList;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.greating.GreatingCounselorList;
import com.galvetia.parecis.amore.obvora.net.parse.greating.model.CounselorInfo;

import app.adapter.TabFragmentAdapter;
import app.counsellor.ui.CounsellorItemFragment;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public final class CounselorListCallback implements AsyncCallback<GreatingCounselorList> {

    public final GreatingSelCounsellorList list;

    public CounselorListCallback(GreatingSelCounsellorList list) {
        this.list = list;
    }

    @Override
    public void onError(GreatingCounselorList response) {
        // A null response throws a NullPointerException through Intrinsics.throwNpe instead of
        // being skipped.
        if (response == null) {
            Intrinsics.throwNpe();
        }
        String code = response.getCode();
        Intrinsics.checkExpressionValueIsNotNull(code, "response!!.code");
        GreatingRouter.Companion.navigate(list, code, 0, false, true);
        // The same code is read a second time, this time for use as the message after navigation.
        String message = response.getCode();
        Intrinsics.checkExpressionValueIsNotNull(message, "response!!.code");
        list.setMessage(message);
    }

    @Override
    public void onSuccess(@NotNull GreatingCounselorList response) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        List<CounselorInfo> counselorInfoList = response.getResponse();
        // A success with no list body throws here, while an empty list gives an adapter with no
        // pages.
        if (counselorInfoList == null) {
            Intrinsics.throwNpe();
        }
        ArrayList<Fragment> pages = new ArrayList<>();
        // Pages follow the response order, so the first counsellor in the reply is the pager's
        // first page. When the TYPE extra is absent, getStringExtra returns null and that null is
        // passed on.
        for (CounselorInfo counselorInfo : counselorInfoList) pages.add(CounsellorItemFragment.Companion.newInstance("B", counselorInfo, list.getIntent().getStringExtra("TYPE")));

        FragmentManager supportFragmentManager = list.getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
        TabFragmentAdapter tabFragmentAdapter = new TabFragmentAdapter(supportFragmentManager, pages);
        ViewPager viewPager = list.getBinding().viewPager;
        Intrinsics.checkExpressionValueIsNotNull(viewPager, "binding.viewPager");
        viewPager.setAdapter(tabFragmentAdapter);

        String code = response.getCode();
        Intrinsics.checkExpressionValueIsNotNull(code, "response.code");

        list.setMessage(code);
    }

    @Override
    public void onFailure(@NotNull Throwable t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
    }

    @Override
    public void onHttpError(int statusCode) {

    }

}
