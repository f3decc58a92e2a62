// Stand-in for the launcher that AndroidX's ActivityResultRegistry gives a key (c.a.m.d_2).
package c.a.m;

import android.content.Intent;
import android.os.Bundle;

public class d_2 extends c_2<Intent> {

    private final e_2 registry;
    private final String key;
    private final c.a.m.h.c_2 contract;

    public d_2(e_2 registry, String key, c.a.m.h.c_2 contract) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    @Override
    public void a(Intent input, Bundle options) {
        registry.a(key, contract.a(input), options);
    }
}
