// Stand-in for the launcher that AndroidX's ActivityResultRegistry gives a key (c.a.m.d_2).
package c.a.m;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityOptionsCompat;

public class d_2 extends ActivityResultLauncher<Intent> {

    private final e_2 registry;
    private final String key;
    private final ActivityResultContracts.StartActivityForResult contract;

    public d_2(e_2 registry, String key, ActivityResultContracts.StartActivityForResult contract) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    @Override
    public void launch(Intent input, ActivityOptionsCompat options) {
        registry.a(key, contract.createIntent(registry.activity, input), options != null ? options.toBundle() : null);
    }

    @Override
    public void unregister() {
        registry.e(key);
    }

    @Override
    public ActivityResultContract<Intent, ?> getContract() {
        return contract;
    }
}
