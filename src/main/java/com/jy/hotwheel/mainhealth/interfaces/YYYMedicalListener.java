/*
 * Callback with one no-argument method, named for a medical click.
 */
package com.jy.hotwheel.mainhealth.interfaces;

public interface YYYMedicalListener {
    void onMedicalClick();
}
