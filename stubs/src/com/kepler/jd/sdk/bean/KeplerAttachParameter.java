// Stand-in for JD Kepler SDK's com.kepler.jd.sdk.bean.KeplerAttachParameter (the SDK has no public coordinates).
package com.kepler.jd.sdk.bean;

/** Extra parameters passed along when Kepler opens a JD page. */
public class KeplerAttachParameter {
}
