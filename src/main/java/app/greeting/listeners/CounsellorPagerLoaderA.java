/*
 * Fills the view pager of the counsellor change screen from a counsellor list response. On success
 * it builds one counsellor fragment per entry, tagged "A", and wraps them in a tab adapter bound
 * to the screen's fragment manager. It then installs that adapter on the pager. On a server error
 * it hands the response code to the router, while HTTP errors and failures are ignored.
 */
package app.greeting.listeners;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.galvetia.parecis.amore.obvora.activity.greating.GreatingCounsellorChangeList;
import com.galvetia.parecis.amore.obvora.activity.greating.GreatingRouter;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.greating.GreatingCounselorList;
import com.galvetia.parecis.amore.obvora.net.parse.greating.model.CounselorInfo;

import org.jetbrains.annotations.NotNull;

import app.adapter.TabFragmentAdapter;
import app.counsellor.ui.GreatingCounsellorFragment;

import java.util.ArrayList;
import java.util.List;

public final class CounsellorPagerLoaderA implements AsyncCallback<GreatingCounselorList> {

    public final GreatingCounsellorChangeList counsellorList;

    public CounsellorPagerLoaderA(@NotNull GreatingCounsellorChangeList counsellorList) {
        this.counsellorList = counsellorList;
    }

    @Override
    public void onSuccess(@NotNull GreatingCounselorList response) {
        List<CounselorInfo> dataList = response.getResponse();
        // A missing list throws NullPointerException before the pager is touched. An empty list
        // installs an adapter with no pages.
        if (dataList == null) {
            throw new NullPointerException();
        }
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        for (int index = 0, count = dataList.size(); index < count; index++) {
            // Fragments keep the order of the response list, so page i shows dataList entry i.
            fragmentList.add(GreatingCounsellorFragment.Companion.newInstance("A", dataList.get(index)));
        }
        FragmentManager fa = counsellorList.getSupportFragmentManager();
        TabFragmentAdapter adapter = new TabFragmentAdapter(fa, fragmentList);
        ViewPager viewPager = counsellorList.getViewBinding().viewPager;
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onError(@NotNull GreatingCounselorList response) {
        // The code from the error response is passed to the router along with this screen, which
        // serves as the starting context for the navigation.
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
