/*
 * Checks generated binding classes against two layouts. DataBindingUtil.inflate returns each
 * layout's binding, whose fields must be the very views findViewById returns and whose pending
 * bindings clear once executePendingBindings runs. The second layout includes another layout, and
 * that layout's own binding is reached through a field of the outer one.
 */
package app.ui.databinding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.galvetia.parecis.amore.obvora.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DataBoundLayoutTest {

    private static LayoutInflater inflater() {
        return LayoutInflater.from(RuntimeEnvironment.getApplication());
    }

    @Test
    public void inflateGivesTheLayoutsBindingWithItsViewsByIdAndByTag() {
        // No parent and attach false, so the root stays detached and is its own root view.
        GreetingBinding binding = DataBindingUtil.inflate(inflater(), R.layout.activity_greating_intro, null, false);

        View root = binding.getRoot();
        assertSame(root, binding.infoLayout2);
        // Field names differ from the ids, so these assertions pin which id each field holds.
        assertSame(root.findViewById(R.id.btn_back), binding.bgImage);
        assertSame(root.findViewById(R.id.greation_start), binding.greetingCard);
        // The binding_1 tag marks the view for the binding and is cleared once it is taken.
        assertSame(root, binding.topLayout.getRootView());
        assertNull(binding.topLayout.getTag());
        // A newly inflated binding has its first binding pass pending until executePendingBindings
        // runs.
        assertTrue(binding.hasPendingBindings());
        binding.executePendingBindings();
        assertFalse(binding.hasPendingBindings());
    }

    @Test
    public void includedLayoutGetsItsOwnBinding() {
        CertificationBinding binding = DataBindingUtil.inflate(inflater(), R.layout.activity_counsellor_payment_verify_cert, null, false);

        assertTrue(binding instanceof CertificationBindingImpl);
        TitleBarBaseBinding header = binding.includedHeader;
        assertSame(binding.getRoot().findViewById(R.id.btn_back), header.backButton);
        assertSame(header.getRoot(), binding.getRoot().findViewById(R.id.btn_back).getParent());
        assertTrue(binding.hasPendingBindings());
        binding.executePendingBindings();
        // Executing the outer binding also runs the included binding's pending bindings.
        assertFalse(header.hasPendingBindings());
    }
}
