/*
 * Loads the counsellors offered on the registration screen into its view pager and keeps the
 * chosen counsellor in step with it. On success it records the response code as the screen type,
 * preselects the first counsellor and builds one item fragment per entry, tagged "B" and "CHECK".
 * It then installs a tab adapter and attaches a CounselorPageChangeListener that updates the
 * chosen id on later page changes. On a server error only the type is set from the code, and HTTP
 * errors and failures do nothing.
 */
package app.greeting.listeners;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.galvetia.parecis.amore.obvora.activity.greating.GreatingCounsellorRegister;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.greating.GreatingCounselorList;
import com.galvetia.parecis.amore.obvora.net.parse.greating.model.CounselorInfo;

import org.jetbrains.annotations.NotNull;

import app.adapter.TabFragmentAdapter;
import app.counsellor.ui.CounsellorItemFragment;

import java.util.ArrayList;
import java.util.List;

public final class CounselorRegisterListCallback implements AsyncCallback<GreatingCounselorList> {

    public final GreatingCounsellorRegister register;

    public CounselorRegisterListCallback(@NotNull GreatingCounsellorRegister register) {
        super();
        this.register = register;
    }

    @Override
    public void onSuccess(@NotNull GreatingCounselorList response) {
        // The type is set before the list is checked, so it is recorded even when the list is
        // missing and the method then throws.
        register.setType(response.getCode());
        List<CounselorInfo> dataList = response.getResponse();
        if (dataList == null) {
            throw new NullPointerException();
        }
        // The first counsellor is selected up front because no page-change event fires for the
        // initial page; an empty list leaves the selection unset.
        if (!dataList.isEmpty()) {
            this.register.setCounselorId(dataList.get(0).getCnsrPrtnId());
        }
        ArrayList<Fragment> fragmentList = new ArrayList();
        for (int index = 0, count = dataList.size(); index < count; ++index) {
            fragmentList.add(CounsellorItemFragment.Companion.newInstance("B", dataList.get(index), "CHECK"));
        }
        FragmentManager fa = this.register.getSupportFragmentManager();
        TabFragmentAdapter adapter = new TabFragmentAdapter(fa, fragmentList);
        ViewPager viewPager = this.register.getBinding().viewPager;
        viewPager.setAdapter(adapter);

        // The listener receives this same dataList, so its positions line up with the adapter's
        // fragments. Each call to onSuccess attaches one more listener to the pager.
        this.register.getBinding().viewPager.addOnPageChangeListener(new CounselorPageChangeListener(this, dataList));
       
    }

    @Override
    public void onError(GreatingCounselorList response) {
        GreatingCounsellorRegister register = this.register;
        // A null response throws before the type is touched.
        if (response == null) {
            throw new NullPointerException();
        }
        String code = response.getCode();
        register.setType(code);
    }

    @Override
    public void onHttpError(int i) {

    }

    @Override
    public void onFailure(@NotNull Throwable t) {

    }

}
