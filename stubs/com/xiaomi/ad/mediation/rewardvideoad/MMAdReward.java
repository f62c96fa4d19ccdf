// Stand-in for the Xiaomi ad mediation SDK, which no registry serves: an ad service, not rebuilt.
package com.xiaomi.ad.mediation.rewardvideoad;

/** Stand-in: the reward that a reward video gives once it has played to the end. */
public class MMAdReward {
}
