/*
 * Loads the counsellor list into the view pager of the counsellor list screen. When the screen
 * holds an agreement id to reopen, it selects that counsellor once the pages exist. Success builds
 * one fragment per entry tagged "B", installs a tab adapter, and then checks the screen's open
 * agreement id. A server error passes the response code to the router, while HTTP errors and
 * failures do nothing.
 */
package app.greeting.listeners;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.galvetia.parecis.amore.obvora.activity.greating.GreatingCounsellorList;
import com.galvetia.parecis.amore.obvora.activity.greating.GreatingRouter;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.greating.GreatingCounselorList;
import com.galvetia.parecis.amore.obvora.net.parse.greating.model.CounselorInfo;

import org.jetbrains.annotations.NotNull;

import app.adapter.TabFragmentAdapter;
import app.counsellor.ui.GreatingCounsellorFragment;

import java.util.ArrayList;
import java.util.List;

public final class CounsellorPagerLoaderB implements AsyncCallback<GreatingCounselorList> {

    public final GreatingCounsellorList counsellorList;

    public CounsellorPagerLoaderB(@NotNull GreatingCounsellorList counsellorList) {
        this.counsellorList = counsellorList;
    }

    @Override
    public void onSuccess(@NotNull GreatingCounselorList response) {
        List<CounselorInfo> dataList = response.getResponse();
        if (dataList == null) {
            throw new NullPointerException();
        }
        // The raw list holds the fragments in response order, so page i matches dataList entry i
        // for the adapter.
        ArrayList fragmentList = new ArrayList();
        for (int index = 0, count = dataList.size(); index < count; ++index) {
            fragmentList.add(GreatingCounsellorFragment.Companion.newInstance("B", dataList.get(index)));
        }
        FragmentManager fa = counsellorList.getSupportFragmentManager();
        TabFragmentAdapter adapter = new TabFragmentAdapter(fa, fragmentList);
        ViewPager viewPager = GreatingCounsellorList.getViewBinding(counsellorList).viewPager;
        viewPager.setAdapter(adapter);
        // Selection runs only after setAdapter, so the pages already exist when selectCounselor is
        // called. A null id skips the selection entirely.
        if (GreatingCounsellorList.getOpenAgreementId(counsellorList) != null) {
            GreatingCounsellorList list = counsellorList;
            String openAgreementId = GreatingCounsellorList.getOpenAgreementId(counsellorList);
            // The id is read a second time and checked again, so selectCounselor always receives a
            // non-null value.
            if (openAgreementId == null) {
                throw new NullPointerException();
            }
            list.selectCounselor(openAgreementId);
        }
    }

    @Override
    public void onError(@NotNull GreatingCounselorList response) {
        // The code from the error response is handed to the router, with this screen as the
        // starting context.
        String code = response.getCode();
        // The two trailing flags keep their defaults: navigate (finish this screen), no counsellor.
        GreatingRouter.Companion.navigate(counsellorList, code, 0, true, false);
    }

    @Override
    public void onHttpError(int i) {

    }

    @Override
    public void onFailure(@NotNull Throwable t) {

    }

}
