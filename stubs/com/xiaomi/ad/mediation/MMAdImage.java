// Stand-in for the Xiaomi ad mediation SDK, which no registry serves: an ad service, not rebuilt.
package com.xiaomi.ad.mediation;

/** Stand-in: one image of an ad. */
public class MMAdImage {

    private final String url;

    public MMAdImage(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
