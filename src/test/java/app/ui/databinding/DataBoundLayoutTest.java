package app.ui.databinding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import com.galvetia.parecis.amore.obvora.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DataBoundLayoutTest {

    @Test
    public void bindingTakesTheLayoutsViewsByIdAndByTag() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.activity_greating_intro, null);
        View tagged = root.findViewWithTag("binding_1");

        GreetingBinding binding = new GreetingBinding(null, root);

        assertSame(root, binding.getRoot());
        assertSame(root, binding.infoLayout2);
        assertSame(tagged, binding.topLayout);
        assertNull(tagged.getTag());
        assertSame(root.findViewById(R.id.btn_back), binding.bgImage);
        assertSame(root.findViewById(R.id.greation_start), binding.greetingCard);
        assertTrue(binding.hasPendingBindings());
        binding.executePendingBindings();
        assertFalse(binding.hasPendingBindings());
    }
}
