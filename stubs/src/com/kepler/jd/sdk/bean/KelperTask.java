// Stand-in for JD Kepler SDK's com.kepler.jd.sdk.bean.KelperTask (the SDK has no public coordinates).
package com.kepler.jd.sdk.bean;

/** Handle of a running Kepler open-page task. */
public class KelperTask {
}
