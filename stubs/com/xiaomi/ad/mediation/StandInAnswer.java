// Stand-in for the Xiaomi ad mediation SDK, which no registry serves: an ad service, not rebuilt.
package com.xiaomi.ad.mediation;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Stand-in: what a loader's next load answers. By default a plain ad made for the request; a test
 * may set another answer (null included) or an error, for the next load only. The answer comes
 * posted on the main looper, as a network answer comes later.
 */
public final class StandInAnswer<A> {

    private boolean set;
    private A ad;
    private MMAdError error;

    public void answer(A ad) {
        set = true;
        this.ad = ad;
        error = null;
    }

    public void fail(MMAdError error) {
        set = true;
        ad = null;
        this.error = error;
    }

    public void post(MMAdConfig config, Supplier<A> plain, Consumer<A> loaded, Consumer<MMAdError> failed) {
        final MMAdError error = config.activity == null
                ? new MMAdError(-1, "the config names no activity") : set ? this.error : null;
        final A ad = set ? this.ad : plain.get();
        set = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                failed.accept(error);
            } else {
                loaded.accept(ad);
            }
        });
    }
}
