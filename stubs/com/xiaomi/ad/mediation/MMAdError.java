// Stand-in for the Xiaomi ad mediation SDK, which no registry serves: an ad service, not rebuilt.
package com.xiaomi.ad.mediation;

/** Stand-in: why a load or a show failed. */
public class MMAdError {

    public final int errorCode;
    public final String errorMessage;

    public MMAdError(int errorCode) {
        this(errorCode, null);
    }

    public MMAdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return "MMAdError(" + errorCode + ", " + errorMessage + ")";
    }
}
